package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;

/**
 * Holds the process-image screen's picked image, upload button, result frame with its image and save button, and the add-to-canvas button, plus the
 * bindable theme and view model. Views are fixed at construction, and the two variables can be
 * replaced later.
 */
public abstract class LayoutActivityProcessImageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnUpload;
    @NonNull
    public final android.widget.Button btnAddToCanvas;
    @NonNull
    public final android.widget.FrameLayout layoutResult;
    @NonNull
    public final android.widget.ImageButton btnSave;
    @NonNull
    public final android.widget.ImageView ivResult;
    @NonNull
    public final android.widget.ImageView ivSelectImage;
    @Bindable
    public AppThemeBean mAppTheme;
    @Bindable
    public SharedDataViewModel mViewModel;

    /**
     * The views arrive already cast and are stored as given. _localFieldCount goes to the base
     * class unchanged.
     */
    public LayoutActivityProcessImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnUpload
        , android.widget.Button btnAddToCanvas
        , android.widget.FrameLayout layoutResult
        , android.widget.ImageButton btnSave
        , android.widget.ImageView ivResult
        , android.widget.ImageView ivSelectImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUpload = btnUpload;
        this.btnAddToCanvas = btnAddToCanvas;
        this.layoutResult = layoutResult;
        this.btnSave = btnSave;
        this.ivResult = ivResult;
        this.ivSelectImage = ivSelectImage;
    }
}
