package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import binding.BindingAdapters;

/**
 * Applies AppThemeBean launch values to the start layout. Bits 0x2, 0x4 and 0x8 belong to
 * launchColor, launchImg and initTextColor, 0x1 stands for the whole theme and 0x10 for a full
 * invalidation.
 */
public class LayoutActivityStartBindingImpl extends LayoutActivityStartBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public LayoutActivityStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LayoutActivityStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.launchLayout.setTag(null);
        this.launchImage.setTag(null);
        this.versionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
            setAppTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean AppTheme) {
        updateRegistration(0, AppTheme);
        this.mAppTheme = AppTheme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        long bit;
        switch (fieldId) {
            case 0: bit = 0x1L; break;          // whole bean
            case 107: bit = 0x2L; break;        // launchColor
            case 108: bit = 0x4L; break;        // launchImg
            case 100: bit = 0x8L; break;        // initTextColor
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
        cn.obdavo.blecutter.data.bean.AppThemeBean appTheme = mAppTheme;
        if ((dirtyFlags & 0x13L) != 0) {
            BindingAdapters.setBackgroundColor(this.launchLayout, appTheme != null ? appTheme.getLaunchColor() : null);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            BindingAdapters.setImage(this.launchImage, appTheme != null ? appTheme.getLaunchImg() : null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.setTextColor(this.versionText, appTheme != null ? appTheme.getInitTextColor() : null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
