/*
 * Binds a dialog layout with two buttons and a RecyclerView to an AppThemeBean and a list of
 * NsdServiceInfo. The setters, and property changes on the observed theme, OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock. It reads only the theme getters whose bits are set and passes the values through
 * BindingAdapters to both buttons and the service list. The bit layout is the flag mapping at the
 * end of the class; 0x80 is the all-bit, and every mask includes it.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import binding.BindingAdapters;

public class DialogJSearchBindingImpl extends DialogJSearchBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DialogJSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogJSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only slot 0, the theme, is ever
        // registered. From the mapped view array, slot 3 becomes primaryButton, slot 2
        // secondaryButton and slot 1 serviceList.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.serviceList.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first binding pass applies the theme and the list even if
        // no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x80 alone is enough because every mask in
                // executeBindings contains it.
                mDirtyFlags = 0x80L;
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
        // 179 goes to setAppTheme and 110 to setServices. Any other id returns false, telling the
        // caller this layout has no such variable. A wrongly typed object fails the cast with
        // ClassCastException.
        if (179 == variableId) {
            setAppTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else if (110 == variableId) {
            setServices((java.util.List<android.net.nsd.NsdServiceInfo>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean AppTheme) {
        // Registers the new theme as observed local field 0, so later property changes on it
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, AppTheme);
        this.mAppTheme = AppTheme;
        synchronized(this) {
            // 0x1 is in every theme mask, so a new theme object refreshes all theme-derived
            // values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    @Override
    public void setServices(@Nullable java.util.List<android.net.nsd.NsdServiceInfo> Services) {
        // No observer is registered for the list, so changes to its contents set no flag. Only
        // calling this setter rebinds the RecyclerView, through bit 0x2.
        this.mServices = Services;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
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
     * Each recognised fieldId sets the bit the flag mapping gives for one theme property. For
     * example, fieldId 9 sets 0x40, which only the 0xc1 mask contains, so only the text colours
     * are reapplied. Unknown ids set nothing and return false.
     */
    public final boolean onThemeChanged(cn.obdavo.blecutter.data.bean.AppThemeBean AppTheme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change that arrives while the views
        // are being updated then sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.obdavo.blecutter.data.bean.AppThemeBean appTheme = mAppTheme;
        java.lang.String appThemeButtonBgImg = null;
        java.lang.String appThemeButTextColor = null;
        java.lang.String appThemeButRadius = null;
        java.lang.String appThemeButtonBgPressedColor = null;
        java.lang.String appThemeButtonBgColor = null;
        java.util.List<android.net.nsd.NsdServiceInfo> services = mServices;

        // 0xfd is every bit except 0x2. A services-only change (flags 0x2) therefore skips all
        // theme reads, while 0x2 & 0x82 still refreshes the list.
        if ((dirtyFlags & 0xfdL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {
                // With a null theme the strings stay null, and the adapters below still run with
                // those nulls.
                if (appTheme != null) {
                    // read appTheme.butTextColor
                    appThemeButTextColor = appTheme.getButTextColor();
                }
            }
            // 0xb9 is 0x80|0x20|0x10|0x08|0x01: the whole theme, any of the three background
            // properties, or invalidate all. The three values are read together because one
            // setButtonBackground call takes all of them.
            if ((dirtyFlags & 0xb9L) != 0) {
                if (appTheme != null) {
                    // read appTheme.butRadius
                    appThemeButRadius = appTheme.getButRadius();
                    // read appTheme.buttonBgPressedColor
                    appThemeButtonBgPressedColor = appTheme.getButtonBgPressedColor();
                    // read appTheme.buttonBgColor
                    appThemeButtonBgColor = appTheme.getButtonBgColor();
                }
            }
            if ((dirtyFlags & 0x85L) != 0) {
                if (appTheme != null) {
                    // read appTheme.buttonBgImg
                    appThemeButtonBgImg = appTheme.getButtonBgImg();
                }
            }
        }
        // Each update block tests the same mask as its read block, so an adapter runs only when
        // its inputs were just read.
        if ((dirtyFlags & 0x85L) != 0) {

            BindingAdapters.setBackgroundImage(this.primaryButton, appThemeButtonBgImg);
            BindingAdapters.setBackgroundImage(this.secondaryButton, appThemeButtonBgImg);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            BindingAdapters.setTextColor(this.primaryButton, appThemeButTextColor);
            BindingAdapters.setTextColor(this.secondaryButton, appThemeButTextColor);
        }
        if ((dirtyFlags & 0xb9L) != 0) {

            BindingAdapters.setButtonBackground(this.primaryButton, appThemeButtonBgColor, appThemeButtonBgPressedColor, appThemeButRadius);
            BindingAdapters.setButtonBackground(this.secondaryButton, appThemeButtonBgColor, appThemeButtonBgPressedColor, appThemeButRadius);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            BindingAdapters.setServiceList(this.serviceList, services);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appTheme
        flag 1 (0x2L): services
        flag 2 (0x4L): appTheme.buttonBgImg
        flags 3-5 (0x8L, 0x10L, 0x20L): appTheme.buttonBgColor, buttonBgPressedColor and butRadius
        flag 6 (0x40L): appTheme.butTextColor
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
