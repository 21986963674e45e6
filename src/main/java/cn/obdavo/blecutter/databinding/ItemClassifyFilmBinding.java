/*
 * Declares six view handles, each set once by the constructor, and four bindable values. An
 * implementing subclass stores those values through the four abstract setters.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;

/**
 * View handles for a film classification item with four bindable values: title text, theme, the
 * icon's corner radius (filmName) and part list.
 */
public abstract class ItemClassifyFilmBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivFilm;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvExtra;

    /**
     * These fields are public and writable; assigning one directly bypasses whatever the
     * implementing setter does.
     */
    @Bindable
    public String mTitle;
    @Bindable
    public AppThemeBean mTheme;
    @Bindable
    public PartListBean mPartList;
    /** Corner radius of the icon's background (BR customRadius). */
    @Bindable
    public String mFilmName;

    /**
     * Receives the six views in the order the subclass reads them from its binding array, and
     * passes _localFieldCount to ViewDataBinding unchanged.
     */
    public ItemClassifyFilmBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFilm, ImageView ivIcon, LinearLayout llContainer, TextView tvTitle, TextView tvSubtitle, TextView tvExtra) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFilm = ivFilm;
        this.ivIcon = ivIcon;
        this.llContainer = llContainer;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvExtra = tvExtra;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setFilmName(@Nullable String filmName);

    public abstract void setPartList(@Nullable PartListBean partList);

    public abstract void setTheme(@Nullable AppThemeBean theme);
}
