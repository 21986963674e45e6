package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.SetBean;

import binding.BindingAdapters;

/**
 * Binds a settings entry. The theme is observed in slot 0 (text colour); the entry is a plain
 * bean, set again when its mark changes. Bits: 0x1 theme, 0x2 entry, 0x4 full invalidation.
 */
public class ItemSetBindingImpl extends ItemSetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.itemLayout.setTag(null);
        this.iconImage.setTag(null);
        this.nameText.setTag(null);
        this.newText.setTag(null);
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
        if (145 == variableId) {
            setSetData((SetBean) variable);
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
    public void setSetData(@Nullable SetBean SetData) {
        this.mSetData = SetData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(145);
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
        SetBean setData = mSetData;
        AppThemeBean theme = mTheme;
        if ((dirtyFlags & 0x6L) != 0) {
            this.iconImage.setImageDrawable(setData != null ? setData.getIcon() : null);
            TextViewBindingAdapter.setText(this.nameText, setData != null ? setData.getName() : null);
            TextViewBindingAdapter.setText(this.newText, setData != null ? setData.getIsNew() : null);
        }
        if ((dirtyFlags & 0x5L) != 0 && theme != null) {
            BindingAdapters.setTextColor(this.nameText, theme.getSettTextColor());
            BindingAdapters.setTextColor(this.newText, theme.getSettTextColor());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
