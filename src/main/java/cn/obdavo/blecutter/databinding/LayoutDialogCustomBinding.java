package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout_dialog_custom: the title, the message and the cancel and confirm buttons.
 */
public abstract class LayoutDialogCustomBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView t3;
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.TextView tvContent;

    public LayoutDialogCustomBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView t3
        , android.widget.Button btnCancel
        , android.widget.Button btnConfirm
        , android.widget.TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.t3 = t3;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.tvContent = tvContent;
    }
}
