/*
 * Applies an AppThemeBean to the launch screen: launchColor and launchImg go to the launch
 * layout's background, and initTextColor goes to the title and subtitle text. setAppTheme
 * registers for the bean's property changes, and onThemeChanged turns each change into one dirty
 * bit. executeBindings clears the bits under the lock, re-reads only the matching getters and
 * hands the strings to BindingAdapters. Bit 0x1 (whole bean) and bit 0x10 (full refresh) are in
 * every mask.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.R;

import binding.BindingAdapters;

public class LayoutActivityInitBindingImpl extends LayoutActivityInitBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 and 4 are found by id; slots 0 to 2 come from binding tags, which the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.initContentLayout, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }

    public LayoutActivityInitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, with slot 0 being the root launch layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutActivityInitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.launchLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask in executeBindings, so setting it alone re-applies
                // all three bindings.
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
        // 179 is the only variable this layout accepts; any other id returns false and changes
        // nothing.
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
        // Moves the change listener to the new bean under local id 0; null only removes the
        // previous one.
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
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the only registration, so other ids return false.
                return onThemeChanged((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    /**
     * For example, a launchImg change arrives as id 108 and sets 0x4. 0x4 matches 0x15 but not
     * 0x13 or 0x19, so only the background image is re-applied.
     */
    public final boolean onThemeChanged(cn.obdavo.blecutter.data.bean.AppThemeBean Theme, int fieldId) {
        // whole bean
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // launchColor
        else if (fieldId == 107) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // launchImg
        else if (fieldId == 108) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // initTextColor
        else if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step keeps a change made during this pass
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.obdavo.blecutter.data.bean.AppThemeBean appTheme = mAppTheme;
        java.lang.String androidStringAppThemeLaunchImg = null;
        java.lang.String androidStringAppThemeLaunchColor = null;
        java.lang.String androidStringAppThemeInitTextColor = null;

        // 0x1f is the union of all five bits; when the bean is null all three strings stay null
        // and null is passed to the adapters.
        if ((dirtyFlags & 0x1fL) != 0) {
                if (appTheme != null) {
                    // read appTheme.launchImg
                    if ((dirtyFlags & 0x15L) != 0) {
                        androidStringAppThemeLaunchImg = appTheme.getLaunchImg();
                    }
                    // read appTheme.launchColor
                    if ((dirtyFlags & 0x13L) != 0) {
                        androidStringAppThemeLaunchColor = appTheme.getLaunchColor();
                    }
                    // read appTheme.initTextColor
                    if ((dirtyFlags & 0x19L) != 0) {
                        androidStringAppThemeInitTextColor = appTheme.getInitTextColor();
                    }
                }
        }
        // When both are dirty, the colour is set on launchLayout before the image.
        if ((dirtyFlags & 0x13L) != 0) {
            BindingAdapters.setBackgroundColor(this.launchLayout, androidStringAppThemeLaunchColor);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            BindingAdapters.setBackgroundImage(this.launchLayout, androidStringAppThemeLaunchImg);
        }
        // One colour serves both text views.
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.setTextColor(this.titleText, androidStringAppThemeInitTextColor);
            BindingAdapters.setTextColor(this.subtitleText, androidStringAppThemeInitTextColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
