package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.RechargesRecordBean;

import binding.BindingAdapters;

/**
 * Binds a recharge record row. The theme is observed in slot 0; the record is a plain bean and
 * is shown again only when set. Bits: 0x1 theme, 0x2 record, 0x4 full invalidation.
 */
public class ItemRechargeCordBindingImpl extends ItemRechargeCordBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemRechargeCordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemRechargeCordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.codeText.setTag(null);
        this.countText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (49 == variableId) {
            setCordData((RechargesRecordBean) variable);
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
    public void setCordData(@Nullable RechargesRecordBean CordData) {
        this.mCordData = CordData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setTheme(@Nullable AppThemeBean Theme) {
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RechargesRecordBean cordData = mCordData;
        AppThemeBean theme = mTheme;
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.codeText, cordData != null ? cordData.getCode() : null);
            TextViewBindingAdapter.setText(this.countText, cordData != null ? String.valueOf(cordData.getUseNum()) : null);
            TextViewBindingAdapter.setText(this.timeText, cordData != null ? cordData.getUseTime() : null);
        }
        if ((dirtyFlags & 0x5L) != 0 && theme != null) {
            BindingAdapters.setTextColor(this.codeText, theme.getRechargesListItem1Color());
            BindingAdapters.setTextColor(this.countText, theme.getRechargesListItem2Color());
            BindingAdapters.setTextColor(this.timeText, theme.getRechargesListItem3Color());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
