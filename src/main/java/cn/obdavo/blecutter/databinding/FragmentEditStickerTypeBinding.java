/*
 * Holds the view references and theme state for the sticker-type edit screen. A subclass finds the
 * views, hands them to this constructor, and implements setTheme to store the theme and refresh
 * the left bar image.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

public abstract class FragmentEditStickerTypeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBarLeft;
    @NonNull
    public final ImageView ivBarRight;
    @NonNull
    public final RecyclerView rvStickerTypes;

    @Bindable
    public AppThemeBean mTheme;

    public FragmentEditStickerTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBarLeft, ImageView ivBarRight, RecyclerView rvStickerTypes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBarLeft = ivBarLeft;
        this.ivBarRight = ivBarRight;
        this.rvStickerTypes = rvStickerTypes;
    }

    /**
     * The implementing class stores the value in mTheme and schedules a rebind; assigning mTheme
     * directly skips both.
     */
    public abstract void setTheme(@Nullable AppThemeBean theme);
}
