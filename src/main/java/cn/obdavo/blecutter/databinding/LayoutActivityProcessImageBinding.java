package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;

/**
 * Holds the process-image screen's buttons, frame, image button and two image views, plus the
 * bindable theme and view model. Views are fixed at construction, and the two variables can be
 * replaced later.
 */
public abstract class LayoutActivityProcessImageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button firstButton;
    @NonNull
    public final android.widget.Button secondButton;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.ImageButton imageButton;
    @NonNull
    public final android.widget.ImageView previewImage;
    @NonNull
    public final android.widget.ImageView thumbnailImage;
    @Bindable
    public AppThemeBean mAppTheme;
    @Bindable
    public SharedDataViewModel mViewModel;

    /**
     * The views arrive already cast and are stored as given. _localFieldCount goes to the base
     * class unchanged.
     */
    public LayoutActivityProcessImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button firstButton
        , android.widget.Button secondButton
        , android.widget.FrameLayout frameLayout
        , android.widget.ImageButton imageButton
        , android.widget.ImageView previewImage
        , android.widget.ImageView thumbnailImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.frameLayout = frameLayout;
        this.imageButton = imageButton;
        this.previewImage = previewImage;
        this.thumbnailImage = thumbnailImage;
    }
}
