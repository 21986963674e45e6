package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.youth.banner.Banner;

import java.util.List;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;

/**
 * Base binding for the main screen: the type list, the cut history, the counts of the shared data,
 * the plan's end date, the notice and ad banners and the side panel. LayoutActivityMainBindingImpl
 * fills the lists and counts and applies the theme.
 */
public abstract class LayoutActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout countLayout;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvUsed;
    @NonNull
    public final LinearLayout monthlyLayout;
    @NonNull
    public final RecyclerView rvType;
    @NonNull
    public final RecyclerView rvHistory;
    @NonNull
    public final ImageView ivBluetooth;
    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final TextView tvHistory;
    @NonNull
    public final TextView tvFavorite;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvPointsTip;
    @NonNull
    public final LinearLayout noticeLayout;
    @NonNull
    public final Banner noticeBanner;
    @NonNull
    public final TextView tvPanelTitle;
    @NonNull
    public final LinearLayout panelLayout;
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final Banner adBanner;

    @Bindable
    public SharedDataViewModel mSharedState;
    @Bindable
    public Boolean mShowCutCount;
    @Bindable
    public Boolean mShowMonthly;
    @Bindable
    public List<PartListBean> mHistoryList;
    @Bindable
    public List<TypeItemBean> mTypeList;
    @Bindable
    public AppThemeBean mTheme;

    public LayoutActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout countLayout, TextView tvBalance, TextView tvUsed, LinearLayout monthlyLayout, RecyclerView rvType
        , RecyclerView rvHistory, ImageView ivBluetooth, ImageView ivSetting, TextView tvHistory, TextView tvFavorite
        , SwipeRefreshLayout swipeRefresh, TextView tvEndTime, TextView tvPointsTip, LinearLayout noticeLayout
        , Banner noticeBanner, TextView tvPanelTitle, LinearLayout panelLayout, LinearLayout adLayout, Banner adBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countLayout = countLayout;
        this.tvBalance = tvBalance;
        this.tvUsed = tvUsed;
        this.monthlyLayout = monthlyLayout;
        this.rvType = rvType;
        this.rvHistory = rvHistory;
        this.ivBluetooth = ivBluetooth;
        this.ivSetting = ivSetting;
        this.tvHistory = tvHistory;
        this.tvFavorite = tvFavorite;
        this.swipeRefresh = swipeRefresh;
        this.tvEndTime = tvEndTime;
        this.tvPointsTip = tvPointsTip;
        this.noticeLayout = noticeLayout;
        this.noticeBanner = noticeBanner;
        this.tvPanelTitle = tvPanelTitle;
        this.panelLayout = panelLayout;
        this.adLayout = adLayout;
        this.adBanner = adBanner;
    }

    @Nullable
    public List<TypeItemBean> getTypeList() {
        return mTypeList;
    }

    public abstract void setSharedState(@Nullable SharedDataViewModel sharedState);

    public abstract void setShowCutCount(@Nullable Boolean showCutCount);

    public abstract void setShowMonthly(@Nullable Boolean showMonthly);

    public abstract void setHistoryList(@Nullable List<PartListBean> historyList);

    public abstract void setTypeList(@Nullable List<TypeItemBean> typeList);

    public abstract void setTheme(@Nullable AppThemeBean theme);
}
