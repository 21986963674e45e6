/*
 * Binds the net-reset layout to a single observable theme bean, which styles the next button, the
 * back icon, the bar and the title. setTheme and the theme's property callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * reads only the getters whose masks intersect them, and applies the values through
 * BindingAdapters. The layout has no other variable, so setVariable accepts only the theme id.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.R;

import binding.BindingAdapters;

public class LayoutActivityJPrintNetResetBindingImpl extends LayoutActivityJPrintNetResetBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // container_top has an id but no binding expression, so it takes the last slot, 5, after
        // slots 0 to 4, which carry expressions; slot 5 goes to the superclass as ivHelp.
        sViewsWithIds.put(R.id.container_top, 5);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * 6 is the slot count, covering indices 0 to 5.
     */
    public LayoutActivityJPrintNetResetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LayoutActivityJPrintNetResetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the theme in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[5]
            );
        // Removes the binding markers from the mapped views now that mapBindings has found them.
        this.btnNext.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x400 is in every mask in executeBindings, so this forces a full re-read; assigning instead
     * of OR-ing drops finer bits, which that pass covers anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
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
     * 179 is the only variable id this layout knows; every other id returns false and changes
     * nothing.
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

    /**
     * Moves the property listener to the new theme and sets bit 0x1, which every mask contains, so
     * all themed views refresh. A null theme leaves every read value null.
     */
    public void setTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean Theme) {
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
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    /**
     * Gives each theme property its own bit. Example: fieldId 9 sets 0x200, which only the 0x601
     * mask contains, so only the next button's text color is re-read and applied. The 0x5c1 mask
     * for the button style lacks that bit, so the style is left alone. fieldId 0 sets 0x1 and
     * refreshes everything. Unknown ids return false.
     */
    public final boolean onThemeChanged(cn.obdavo.blecutter.data.bean.AppThemeBean Theme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 183) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * The snapshot is taken and the field zeroed under the lock, so changes made during this pass
     * schedule another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String themeTitleColor = null;
        java.lang.String themeButTextColor = null;
        java.lang.String themeBarImgLeft = null;
        java.lang.String themeButRadius = null;
        java.lang.String themeButtonBgPressedColor = null;
        java.lang.String themeButtonBgColor = null;
        java.lang.String themeButtonBgImg = null;
        java.lang.String themeThemeColor = null;
        java.lang.String themeBarImg = null;
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = mTheme;

        // 0x7ff covers all eleven bits, so any pending change reaches the read section, where
        // per-property masks decide which getters run.
        if ((dirtyFlags & 0x7ffL) != 0) {



                if ((dirtyFlags & 0x601L) != 0) {
                        if (theme != null) {
                            // read theme.butTextColor
                            themeButTextColor = theme.getButTextColor();
                        }
                }
                if ((dirtyFlags & 0x409L) != 0) {
                        if (theme != null) {
                            // read theme.barImgLeft
                            themeBarImgLeft = theme.getBarImgLeft();
                        }
                }
                // The three values go to one applyButtonStyle call, so a change to any of bits
                // 0x40, 0x80 or 0x100 re-reads all three.
                if ((dirtyFlags & 0x5c1L) != 0) {
                        if (theme != null) {
                            // read theme.butRadius
                            themeButRadius = theme.getButRadius();
                            // read theme.buttonBgPressedColor
                            themeButtonBgPressedColor = theme.getButtonBgPressedColor();
                            // read theme.buttonBgColor
                            themeButtonBgColor = theme.getButtonBgColor();
                        }
                }
                if ((dirtyFlags & 0x421L) != 0) {
                        if (theme != null) {
                            // read theme.buttonBgImg
                            themeButtonBgImg = theme.getButtonBgImg();
                        }
                }
                if ((dirtyFlags & 0x405L) != 0) {
                        if (theme != null) {
                            // read theme.barImg
                            themeBarImg = theme.getBarImg();
                        }
                }
                if ((dirtyFlags & 0x411L) != 0) {
                        if (theme != null) {
                            // read theme.titleColor
                            themeTitleColor = theme.getTitleColor();
                        }
                }
                if ((dirtyFlags & 0x403L) != 0) {
                        if (theme != null) {
                            // read theme.themeColor
                            themeThemeColor = theme.getThemeColor();
                        }
                }

        }
        // Every apply step uses the same mask as the read that set its value, so a view never
        // receives a default that was not read in this pass unless the theme is null.
        if ((dirtyFlags & 0x421L) != 0) {

            BindingAdapters.applyBackground(this.btnNext, themeButtonBgImg);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            BindingAdapters.applyTextColor(this.btnNext, themeButTextColor);
        }
        if ((dirtyFlags & 0x5c1L) != 0) {

            BindingAdapters.applyButtonStyle(this.btnNext, themeButtonBgColor, themeButtonBgPressedColor, themeButRadius);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            BindingAdapters.applyImageSource(this.ivBack, themeBarImgLeft);
        }
        if ((dirtyFlags & 0x403L) != 0) {

            BindingAdapters.applyThemeColor(this.mboundView1, themeThemeColor);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            BindingAdapters.applyBackground(this.mboundView1, themeBarImg);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            BindingAdapters.applyTextColor(this.titleView, themeTitleColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
