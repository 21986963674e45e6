package cn.obdavo.blecutter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.youth.banner.Banner;

import java.util.List;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.SharedDataBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;

import binding.BindingAdapters;

/**
 * Binds the main screen. Bits: 0x1 sharedState, 0x2 its LiveData, 0x4 the current bean, 0x8
 * showCutCount, 0x10 showMonthly, 0x20 historyList, 0x40 typeList, 0x80 theme; 0x100 stands for a
 * full invalidation. Local fields: 0 the bean, 1 the LiveData, 2 the theme.
 */
public class LayoutActivityMainBindingImpl extends LayoutActivityMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views without bound values are found by id, in slots 7 to 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.ivBluetooth, 7);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.ivSetting, 8);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tvHistory, 9);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tvFavorite, 10);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.swipeRefresh, 11);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tvEndTime, 12);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tvPointsTip, 13);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.noticeLayout, 14);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.noticeBanner, 15);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tvPanelTitle, 16);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.panelLayout, 17);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.adLayout, 18);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.adBanner, 19);
    }
    @NonNull
    public final LinearLayout mboundView0;
    // The top bar, in the theme's colour.
    @NonNull
    public final LinearLayout mboundView20;

    public LayoutActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public LayoutActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (SwipeRefreshLayout) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[14]
            , (Banner) bindings[15]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[18]
            , (Banner) bindings[19]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView20 = (LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.countLayout.setTag(null);
        this.tvBalance.setTag(null);
        this.tvUsed.setTag(null);
        this.monthlyLayout.setTag(null);
        this.rvType.setTag(null);
        this.rvHistory.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (160 == variableId) {
            setSharedState((SharedDataViewModel) variable);
        }
        else if (52 == variableId) {
            setShowCutCount((Boolean) variable);
        }
        else if (110 == variableId) {
            setTypeList((List<TypeItemBean>) variable);
        }
        else if (179 == variableId) {
            setTheme((AppThemeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSharedState(@Nullable SharedDataViewModel SharedState) {
        this.mSharedState = SharedState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    @Override
    public void setShowCutCount(@Nullable Boolean ShowCutCount) {
        this.mShowCutCount = ShowCutCount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setShowMonthly(@Nullable Boolean ShowMonthly) {
        this.mShowMonthly = ShowMonthly;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }
    @Override
    public void setHistoryList(@Nullable List<PartListBean> HistoryList) {
        this.mHistoryList = HistoryList;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }
    @Override
    public void setTypeList(@Nullable List<TypeItemBean> TypeList) {
        this.mTypeList = TypeList;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setTheme(@Nullable AppThemeBean Theme) {
        updateRegistration(2, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of the bean (its counts), the LiveData or the theme rebinds what reads it.
        long bit;
        switch (localFieldId) {
            case 0: bit = 0x4L; break;
            case 1: bit = 0x2L; break;
            case 2: bit = 0x80L; break;
            default: return false;
        }
        synchronized(this) {
                mDirtyFlags |= bit;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SharedDataViewModel sharedState = mSharedState;
        AppThemeBean theme = mTheme;

        if ((dirtyFlags & 0x107L) != 0) {
            LiveData<SharedDataBean> sharedData = sharedState != null ? sharedState.getSharedData() : null;
            // Registers the LiveData before reading it, so later values reach slot 1.
            updateLiveDataRegistration(1, sharedData);
            SharedDataBean bean = sharedData != null ? sharedData.getValue() : null;
            updateRegistration(0, bean);
            TextViewBindingAdapter.setText(this.tvBalance, String.valueOf(bean != null ? bean.getBalaqty() : 0L));
            TextViewBindingAdapter.setText(this.tvUsed, String.valueOf(bean != null ? bean.getUseqty() : 0L));
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.countLayout.setVisibility(ViewDataBinding.safeUnbox(mShowCutCount) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.monthlyLayout.setVisibility(ViewDataBinding.safeUnbox(mShowMonthly) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            BindingAdapters.setItems(this.rvHistory, mHistoryList);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            BindingAdapters.setItems(this.rvType, mTypeList);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            BindingAdapters.setBackgroundColor(this.mboundView0, theme != null ? theme.getMainBgColor() : null);
            BindingAdapters.setBackgroundImage(this.mboundView0, theme != null ? theme.getMainBgImg() : null);
            String labelTextColor = theme != null ? theme.getLabelTextColor() : null;
            BindingAdapters.setTextColor(this.tvBalance, labelTextColor);
            BindingAdapters.setTextColor(this.tvUsed, labelTextColor);
            BindingAdapters.setTextColor(this.tvEndTime, labelTextColor);
            String themeColor = theme != null ? theme.getThemeColor() : null;
            BindingAdapters.setTextColor(this.tvHistory, themeColor);
            BindingAdapters.setTextColor(this.tvFavorite, themeColor);
            BindingAdapters.setBackgroundColor(this.mboundView20, themeColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
