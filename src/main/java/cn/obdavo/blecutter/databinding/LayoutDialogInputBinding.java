package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;

/**
 * Base binding of layout_dialog_input: a title, a hint and one input with cancel and confirm.
 */
public abstract class LayoutDialogInputBinding extends ViewIdBinding {

    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvHint;
    @NonNull
    public final android.widget.EditText etInput;
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.Button btnConfirm;

    public LayoutDialogInputBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.TextView tvTitle
        , android.widget.TextView tvHint
        , android.widget.EditText etInput
        , android.widget.Button btnCancel
        , android.widget.Button btnConfirm) {
        super(_bindingComponent, _root, 0, 0x0L);
        this.tvTitle = tvTitle;
        this.tvHint = tvHint;
        this.etInput = etInput;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }
}
