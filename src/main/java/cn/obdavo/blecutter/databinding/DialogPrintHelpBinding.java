/*
 * Declares two buttons, a close image button and the theme property of a print-help dialog
 * binding; a subclass supplies the views through this constructor.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

public abstract class DialogPrintHelpBinding extends ViewDataBinding {
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final ImageButton closeButton;
    @Bindable
    public AppThemeBean mTheme;

    /**
     * Stores the views exactly as passed; the caller decides which mapped slot becomes which
     * field.
     */
    public DialogPrintHelpBinding(Object _bindingComponent, View _root, int _localFieldCount, Button firstButton, Button secondButton, ImageButton closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.closeButton = closeButton;
    }
}
