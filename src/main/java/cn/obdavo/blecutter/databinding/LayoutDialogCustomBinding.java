package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;

/**
 * Base binding of layout_dialog_custom: the title, the message and the cancel and confirm buttons.
 */
public abstract class LayoutDialogCustomBinding extends ViewIdBinding {

    @NonNull
    public final android.widget.TextView t3;
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.TextView tvContent;

    public LayoutDialogCustomBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.TextView t3
        , android.widget.Button btnCancel
        , android.widget.Button btnConfirm
        , android.widget.TextView tvContent) {
        super(_bindingComponent, _root, 0, 0x0L);
        this.t3 = t3;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.tvContent = tvContent;
    }
}
