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
import cn.obdavo.blecutter.data.bean.SideBarBean;

import binding.BindingAdapters;

/**
 * Binds a side-bar letter. Both variables are observed: slot 0 the theme, slot 1 the bean, so a
 * change of the bean's letter or selection shows at once. Bits: 0x1 theme, 0x2 bean, 0x4 full
 * invalidation.
 */
public class ItemSideBarBindingImpl extends ItemSideBarBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemSideBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemSideBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.llContainer.setTag(null);
        this.tvLetter.setTag(null);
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
        if (179 == variableId) {
            setTheme((AppThemeBean) variable);
        }
        else if (86 == variableId) {
            setSideBar((SideBarBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
    public void setSideBar(@Nullable SideBarBean SideBar) {
        updateRegistration(1, SideBar);
        this.mSideBar = SideBar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
        AppThemeBean theme = mTheme;
        SideBarBean sideBar = mSideBar;
        boolean selected = sideBar != null && sideBar.isSelect();
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvLetter, sideBar != null ? sideBar.getFirstChar() : null);
        }
        if ((dirtyFlags & 0x7L) != 0 && theme != null) {
            BindingAdapters.setBackgroundColor(this.llContainer, theme.getSidebarBgColor());
            BindingAdapters.setTextColor(this.tvLetter, selected ? theme.getSidebarSelectColor() : theme.getSidebarDefaultColor());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
