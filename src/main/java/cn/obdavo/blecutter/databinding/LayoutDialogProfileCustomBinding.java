package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout_dialog_profile_custom: the title, the name input, cancel and confirm.
 */
public abstract class LayoutDialogProfileCustomBinding extends ViewDataBinding {

    public abstract void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean appTheme);
    @Bindable
    public cn.obdavo.blecutter.data.bean.AppThemeBean mAppTheme;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.Button cancelButton;
    @NonNull
    public final android.widget.Button confirmButton;
    @NonNull
    public final android.widget.EditText inputEditText;

    public LayoutDialogProfileCustomBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.Button cancelButton
        , android.widget.Button confirmButton
        , android.widget.EditText inputEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.inputEditText = inputEditText;
    }
}
