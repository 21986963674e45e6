package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;

/**
 * Base binding of layout_dialog_data_update_progress: the data update's progress bar, count and percent.
 */
public abstract class LayoutDialogDataUpdateProgressBinding extends ViewIdBinding {

    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvPercent;

    public LayoutDialogDataUpdateProgressBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.ProgressBar progressBar
        , android.widget.TextView tvCount
        , android.widget.TextView tvPercent) {
        super(_bindingComponent, _root, 0, 0x0L);
        this.progressBar = progressBar;
        this.tvCount = tvCount;
        this.tvPercent = tvPercent;
    }
}
