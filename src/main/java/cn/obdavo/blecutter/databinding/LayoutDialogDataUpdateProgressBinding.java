package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout_dialog_data_update_progress: the data update's progress bar, count and percent.
 */
public abstract class LayoutDialogDataUpdateProgressBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvPercent;

    public LayoutDialogDataUpdateProgressBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ProgressBar progressBar
        , android.widget.TextView tvCount
        , android.widget.TextView tvPercent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.tvCount = tvCount;
        this.tvPercent = tvPercent;
    }
}
