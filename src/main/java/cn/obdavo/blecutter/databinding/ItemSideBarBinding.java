package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.SideBarBean;

/**
 * View handles for one letter of the side bar. The letter and its selected state come from the
 * SideBarBean, the colours from the theme.
 */
public abstract class ItemSideBarBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final TextView tvLetter;

    @Bindable
    public AppThemeBean mTheme;
    @Bindable
    public SideBarBean mSideBar;

    public ItemSideBarBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llContainer, TextView tvLetter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContainer = llContainer;
        this.tvLetter = tvLetter;
    }

    public abstract void setTheme(@Nullable AppThemeBean theme);

    public abstract void setSideBar(@Nullable SideBarBean sideBar);
}
