/*
 * Declares the view fields and the theme property of a config dialog binding with one button and
 * two edit texts; a subclass supplies the views through this constructor and implements setTheme.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

public abstract class DialogLkConfigBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final EditText firstEditText;
    @NonNull
    public final EditText secondEditText;
    @Bindable
    public AppThemeBean mTheme;

    public DialogLkConfigBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirmButton, EditText firstEditText, EditText secondEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
    }

    public abstract void setTheme(@Nullable AppThemeBean Theme);
}
