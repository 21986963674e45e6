package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;

/**
 * Base binding of layout_dialog_forced_update: the title, the download button and its progress.
 */
public abstract class LayoutDialogForcedUpdateBinding extends ViewIdBinding {

    @NonNull
    public final android.view.View download;
    @NonNull
    public final android.widget.ProgressBar dlProgress;
    @NonNull
    public final android.widget.TextView title;

    public LayoutDialogForcedUpdateBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.view.View download
        , android.widget.ProgressBar dlProgress
        , android.widget.TextView title) {
        super(_bindingComponent, _root, 0, 0x0L);
        this.download = download;
        this.dlProgress = dlProgress;
        this.title = title;
    }
}
