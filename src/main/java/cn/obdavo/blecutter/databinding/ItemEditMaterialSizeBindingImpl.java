/*
 * Binds one row's colours to an AppThemeBean, so the row restyles itself when the theme object is
 * replaced or reports a changed field. setTheme and onThemeChanged only set bits in mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits and pushes only the
 * affected colours through BindingAdapters. Bit 0x1 means the theme object changed, 0x2 to 0x10
 * each mark one theme colour, and 0x20 forces a full rebind; every read and write of mDirtyFlags
 * is done under the instance lock.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingAdapters;
import cn.obdavo.blecutter.R;

public class ItemEditMaterialSizeBindingImpl extends ItemEditMaterialSizeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take the slots after the tagged ones, so img_vip lands in slot 4, and
        // mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.img_vip, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;

    public ItemEditMaterialSizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemEditMaterialSizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, holds the theme that setTheme registers; slot 1 becomes
        // rootLayout and slot 2 subtitleText.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings applies every colour, even before
        // a theme is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x20 alone is in every mask executeBindings
                // tests, so other pending bits would add nothing.
                mDirtyFlags = 0x20L;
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

    /**
     * Only id 179 is routed, to setTheme; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (179 == variableId) {
            setTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean Theme) {
        // Registering in slot 0 attaches the change listener to this theme, so its field
        // notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, Theme);
        this.theme = Theme;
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
                return onThemeChanged((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a notified field id into one dirty bit; for example id 109 sets 0x10, and
     * executeBindings then redraws only mboundView3. Field 0 means all properties and sets 0x1,
     * which every mask contains; unknown ids return false and mark nothing.
     */
    public final boolean onThemeChanged(cn.obdavo.blecutter.data.bean.AppThemeBean Theme, int fieldId) {
        if (fieldId == 0) {
            // all properties
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 118) {
            // materialSizeItemBgColor
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 35) {
            // classifyThreeBgColor
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 37) {
            // classifyThreeTextColor
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 109) {
            // lineColor
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing under the lock means a change arriving mid-pass sets fresh bits for
        // the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String themeClassifyThreeBgColor = null;
        java.lang.String themeClassifyThreeTextColor = null;
        java.lang.String themeLineColor = null;
        java.lang.String themeMaterialSizeItemBgColor = null;
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = this.theme;

        // Worked case: if only field 35 fired, dirtyFlags is 0x4; 0x4 & 0x25 is non-zero, so
        // rootLayout is repainted, while 0x23, 0x29 and 0x31 give zero and leave the other views
        // alone.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x25L) != 0) {
                // With a null theme each string stays null and null is handed to the adapter.
                if (theme != null) {
                    // read theme.classifyThreeBgColor
                    themeClassifyThreeBgColor = theme.getClassifyThreeBgColor();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (theme != null) {
                    // read theme.classifyThreeTextColor
                    themeClassifyThreeTextColor = theme.getClassifyThreeTextColor();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (theme != null) {
                    // read theme.lineColor
                    themeLineColor = theme.getLineColor();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (theme != null) {
                    // read theme.materialSizeItemBgColor
                    themeMaterialSizeItemBgColor = theme.getMaterialSizeItemBgColor();
                }
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {
            BindingAdapters.setBackgroundColor(this.mboundView0, themeMaterialSizeItemBgColor);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapters.setBackgroundColor(this.mboundView3, themeLineColor);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            BindingAdapters.setBackgroundColor(this.rootLayout, themeClassifyThreeBgColor);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            BindingAdapters.setTextColor(this.subtitleText, themeClassifyThreeTextColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
