package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding of layout_dialog_update: the update tip, its progress and done mark, update and cancel.
 */
public abstract class LayoutDialogUpdateBinding extends ViewIdBinding {

    public abstract void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean appTheme);
    @Bindable
    public cn.obdavo.blecutter.data.bean.AppThemeBean mAppTheme;
    @NonNull
    public final android.widget.Button btnUpdate;
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.view.View doneView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView tvTip;

    public LayoutDialogUpdateBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.Button btnUpdate
        , android.widget.Button btnCancel
        , android.view.View doneView
        , android.widget.ProgressBar progressBar
        , android.widget.TextView tvTip) {
        super(_bindingComponent, _root, 1, 0x1L);
        this.btnUpdate = btnUpdate;
        this.btnCancel = btnCancel;
        this.doneView = doneView;
        this.progressBar = progressBar;
        this.tvTip = tvTip;
    }
}
