package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;

import binding.BindingAdapters;

/**
 * Binds a row of the main type list; the grid tile and the model row use it too. Slot 0 observes
 * the theme. Bits: 0x1 theme, 0x2 type item, 0x4 full invalidation.
 */
public class ItemMainTypeBindingImpl extends ItemMainTypeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemMainTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemMainTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            );
        this.llContainer.setTag(null);
        this.ivIcon.setTag(null);
        this.tvName.setTag(null);
        this.ivLock.setTag(null);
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
        else if (102 == variableId) {
            setTypeItem((TypeItemBean) variable);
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
    public void setTypeItem(@Nullable TypeItemBean TypeItem) {
        this.mTypeItem = TypeItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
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
        AppThemeBean theme = mTheme;
        TypeItemBean typeItem = mTypeItem;
        if ((dirtyFlags & 0x5L) != 0 && theme != null) {
            BindingAdapters.setRoundBackground(this.llContainer, theme.getClassifyBgColor(), theme.getClassifyBgRadius());
            BindingAdapters.setBackgroundImage(this.llContainer, theme.getClassifyBgImg());
            BindingAdapters.setTextColor(this.tvName, theme.getClassifyTxColor());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The lock icon shows for a locked type (isLock 1).
            this.ivLock.setVisibility(typeItem != null && typeItem.getIsLock() == 1 ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
