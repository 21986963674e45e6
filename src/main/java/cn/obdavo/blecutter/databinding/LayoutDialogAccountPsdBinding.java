package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding of layout_dialog_account_psd: the password asked before account settings, with cancel and confirm.
 */
public abstract class LayoutDialogAccountPsdBinding extends ViewIdBinding {

    public abstract void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean appTheme);
    @Bindable
    public cn.obdavo.blecutter.data.bean.AppThemeBean mAppTheme;
    @NonNull
    public final android.widget.EditText etPsw;
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.Button btnConfirm;

    public LayoutDialogAccountPsdBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.EditText etPsw
        , android.widget.Button btnCancel
        , android.widget.Button btnConfirm) {
        super(_bindingComponent, _root, 1, 0x1L);
        this.etPsw = etPsw;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }
}
