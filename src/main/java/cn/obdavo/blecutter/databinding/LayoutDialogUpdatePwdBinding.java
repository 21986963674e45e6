package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;

/**
 * Base binding of layout_dialog_update_pwd: the new password twice with cancel and confirm.
 */
public abstract class LayoutDialogUpdatePwdBinding extends ViewIdBinding {

    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.EditText etConfirmPassword;
    @NonNull
    public final android.widget.Button btnConfirm;

    public LayoutDialogUpdatePwdBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.Button btnCancel
        , android.widget.EditText etPassword
        , android.widget.EditText etConfirmPassword
        , android.widget.Button btnConfirm) {
        super(_bindingComponent, _root, 0, 0x0L);
        this.btnCancel = btnCancel;
        this.etPassword = etPassword;
        this.etConfirmPassword = etConfirmPassword;
        this.btnConfirm = btnConfirm;
    }
}
