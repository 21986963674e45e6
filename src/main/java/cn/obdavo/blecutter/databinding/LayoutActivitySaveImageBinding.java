package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.imageeditlibrary.editimage.model.CreateImageBean;

import java.util.List;

/**
 * AI pictures screen: the generated images as a grid (rvSelect) or as one large preview with a
 * strip (layoutPreview, ivPreview, rvPreview), the two mode switches, and regenerate, add to
 * canvas and save.
 */
public abstract class LayoutActivitySaveImageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnAddToCanvas;
    @NonNull
    public final android.widget.Button btnRegenerate;
    @NonNull
    public final android.widget.FrameLayout layoutPreview;
    @NonNull
    public final android.widget.ImageButton ivSelectMode;
    @NonNull
    public final android.widget.ImageButton ivPreviewMode;
    @NonNull
    public final android.widget.ImageButton confirmCloseButton;
    @NonNull
    public final android.widget.ImageButton btnSave;
    @NonNull
    public final android.widget.ImageView ivPreview;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSelect;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPreview;
    @NonNull
    public final android.widget.TextView titleTextView;
    @Bindable
    public AppThemeBean mTheme;
    @Bindable
    public SharedDataViewModel mViewModel;
    @Bindable
    public List<CreateImageBean> mImageList;

    public LayoutActivitySaveImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnAddToCanvas
        , android.widget.Button btnRegenerate
        , android.widget.FrameLayout layoutPreview
        , android.widget.ImageButton ivSelectMode
        , android.widget.ImageButton ivPreviewMode
        , android.widget.ImageButton confirmCloseButton
        , android.widget.ImageButton btnSave
        , android.widget.ImageView ivPreview
        , androidx.recyclerview.widget.RecyclerView rvSelect
        , androidx.recyclerview.widget.RecyclerView rvPreview
        , android.widget.TextView titleTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddToCanvas = btnAddToCanvas;
        this.btnRegenerate = btnRegenerate;
        this.layoutPreview = layoutPreview;
        this.ivSelectMode = ivSelectMode;
        this.ivPreviewMode = ivPreviewMode;
        this.confirmCloseButton = confirmCloseButton;
        this.btnSave = btnSave;
        this.ivPreview = ivPreview;
        this.rvSelect = rvSelect;
        this.rvPreview = rvPreview;
        this.titleTextView = titleTextView;
    }

    public abstract void setImageList(@Nullable List<CreateImageBean> imageList);
    public abstract void setViewModel(@Nullable SharedDataViewModel viewModel);
    public abstract void setTheme(@Nullable AppThemeBean theme);
}
