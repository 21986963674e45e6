/*
 * Declares the views and theme property of a second print-help dialog binding: two buttons, a
 * close image button and the root layout. A subclass passes all of them in through this
 * constructor, and they are stored unchanged.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

public abstract class DialogPrintHelpJBinding extends ViewDataBinding {
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final LinearLayout rootLayout;
    @Bindable
    public AppThemeBean mTheme;

    public DialogPrintHelpJBinding(Object _bindingComponent, View _root, int _localFieldCount, Button firstButton, Button secondButton, ImageButton closeButton, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
    }

    /**
     * Concrete subclasses must implement this to accept a new theme, which may be null.
     */
    public abstract void setTheme(@Nullable AppThemeBean Theme);
}
