package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;

/**
 * Base binding of layout_dialog_data_txt_progress: the text download's progress bar, count and percent.
 */
public abstract class LayoutDialogDataTxtProgressBinding extends ViewIdBinding {

    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvPercent;

    public LayoutDialogDataTxtProgressBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.ProgressBar progressBar
        , android.widget.TextView tvCount
        , android.widget.TextView tvPercent) {
        super(_bindingComponent, _root, 0, 0x0L);
        this.progressBar = progressBar;
        this.tvCount = tvCount;
        this.tvPercent = tvPercent;
    }
}
