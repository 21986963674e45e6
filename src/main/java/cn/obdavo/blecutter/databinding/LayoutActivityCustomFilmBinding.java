/*
 * Declares the view handles for a film list screen (a SmartRefreshLayout, a RecyclerView and a
 * TabLayout) along with three bindable variables: the shared-data view model, a list of
 * PartListBean and a theme. The views are passed to the constructor once and stay fixed, while
 * setParts is left for a subclass to implement.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutActivityCustomFilmBinding 
        extends ViewDataBinding  {
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tagLayout;
    @Bindable
    public cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel mSharedData;
    /**
     * Bindable list of parts; it is null until it is first assigned.
     */
    @Bindable
    public java.util.List<cn.obdavo.blecutter.data.bean.dbBean.PartListBean> mPartList;
    @Bindable
    public cn.obdavo.blecutter.data.bean.AppThemeBean mTheme;

    public LayoutActivityCustomFilmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView, com.google.android.material.tabs.TabLayout tagLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.tagLayout = tagLayout;
    }

    /**
     * Abstract, so a concrete subclass decides how a new list is stored and rebound.
     */
    public abstract void setParts(@Nullable java.util.List<cn.obdavo.blecutter.data.bean.dbBean.PartListBean> partList);
}
