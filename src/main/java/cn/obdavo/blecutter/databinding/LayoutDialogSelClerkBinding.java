package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;

/**
 * Base binding of layout_dialog_sel_clerk: the clerk choice, its password, close, cancel and confirm.
 */
public abstract class LayoutDialogSelClerkBinding extends ViewIdBinding {

    @NonNull
    public final android.widget.Button btnClose;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.Spinner spClerk;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.LinearLayout layoutPassword;
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.Button btnConfirm;

    public LayoutDialogSelClerkBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.Button btnClose
        , android.widget.TextView tvTitle
        , android.widget.Spinner spClerk
        , android.widget.EditText etPassword
        , android.widget.LinearLayout layoutPassword
        , android.widget.Button btnCancel
        , android.widget.Button btnConfirm) {
        super(_bindingComponent, _root, 0, 0x0L);
        this.btnClose = btnClose;
        this.tvTitle = tvTitle;
        this.spClerk = spClerk;
        this.etPassword = etPassword;
        this.layoutPassword = layoutPassword;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }
}
