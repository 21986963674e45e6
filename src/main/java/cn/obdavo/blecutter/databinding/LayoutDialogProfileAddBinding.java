package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;

/**
 * Base binding of layout_dialog_profile_add: the title, the list of profiles to add, cancel and confirm.
 */
public abstract class LayoutDialogProfileAddBinding extends ViewIdBinding {

    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.Button cancelButton;
    @NonNull
    public final android.widget.Button confirmButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public LayoutDialogProfileAddBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.TextView titleText
        , android.widget.Button cancelButton
        , android.widget.Button confirmButton
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0, 0x0L);
        this.titleText = titleText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.recyclerView = recyclerView;
    }
}
