/*
 * Holds the views of a brand classification item plus the theme and type item that style it. The
 * implementing subclass supplies the views and the setters that store each value and request a
 * rebind.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;

public abstract class ItemClassifyBrandBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBrandLogo;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;

    @Bindable
    public AppThemeBean mTheme;
    @Bindable
    public TypeItemBean mTypeItem;

    public ItemClassifyBrandBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBrandLogo, TextView tvTitle, TextView tvSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBrandLogo = ivBrandLogo;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }

    /**
     * Only the theme setter is declared here; setTypeItem exists only on the implementing class.
     */
    public abstract void setTheme(@Nullable AppThemeBean theme);
}
