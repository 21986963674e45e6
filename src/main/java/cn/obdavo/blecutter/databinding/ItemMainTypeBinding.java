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
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;

/**
 * View handles for one row of the main screen's type list, one tile of its grid
 * (item_main_type_grid) or one model row (item_model). The adapter sets the name and the icon; the
 * theme gives the colours and background, and the type item the lock icon.
 */
public abstract class ItemMainTypeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final ImageView ivLock;

    @Bindable
    public AppThemeBean mTheme;
    @Bindable
    public TypeItemBean mTypeItem;

    public ItemMainTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llContainer, ImageView ivIcon, TextView tvName, ImageView ivLock) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContainer = llContainer;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.ivLock = ivLock;
    }

    public abstract void setTheme(@Nullable AppThemeBean theme);

    public abstract void setTypeItem(@Nullable TypeItemBean typeItem);
}
