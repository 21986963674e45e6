/*
 * Binds a row to two observable objects: a FrontsBean supplying name, download state and
 * selection, and an AppThemeBean supplying colours and the check image. The setters and the two
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then reads
 * the flags once and updates just the views those bits cover. Bits 0x1 and 0x2 mean the theme or
 * front object was replaced, 0x4 to 0x40 mark single fields, and 0x80 forces everything; flag
 * access is guarded by the instance lock.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingAdapters;

public class ItemFrontBindingImpl extends ItemFrontBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; mapBindings fills all four slots from the layout's binding
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemFrontBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemFrontBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the theme and 1 for the front. Slot 2 becomes downloadBadge,
        // slot 3 rightImage, slot 1 text3, and slot 0 is the root LinearLayout.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.downloadBadge.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightImage.setTag(null);
        this.text3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask executeBindings tests, so this one bit redraws every view.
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

    /**
     * Id 179 goes to setTheme and 102 to setFront; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (179 == variableId) {
            setTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else if (102 == variableId) {
            setFront((cn.obdavo.blecutter.data.bean.FrontsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean Theme) {
        updateRegistration(0, Theme);
        this.theme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    public void setFront(@Nullable cn.obdavo.blecutter.data.bean.FrontsBean Front) {
        // Slot 1 must match case 1 in onFieldChange, which routes this object's notifications to
        // onFrontChanged.
        updateRegistration(1, Front);
        this.front = Front;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
            case 1 :
                return onFrontChanged((cn.obdavo.blecutter.data.bean.FrontsBean) object, fieldId);
        }
        return false;
    }
    /**
     * Field 35 sets 0x4 (row background), 37 sets 0x8 (text colour) and 36 sets 0x10 (check
     * image); 0 means all properties and sets 0x1.
     */
    public final boolean onThemeChanged(cn.obdavo.blecutter.data.bean.AppThemeBean Theme, int fieldId) {
        if (fieldId == 0) {
            // all properties
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        else if (fieldId == 36) {
            // classifyThreeRightImg
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 66 sets 0x20, found only in the badge mask 0xa2, and 144 sets 0x40, found only in
     * 0xc2. A selection change therefore updates rightImage visibility without touching the badge
     * or the name.
     */
    public final boolean onFrontChanged(cn.obdavo.blecutter.data.bean.FrontsBean Front, int fieldId) {
        if (fieldId == 0) {
            // all properties
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 66) {
            // download
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 144) {
            // select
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int frontIsSelectViewVISIBLEViewINVISIBLE = 0;
        int frontIsDownloadViewINVISIBLEViewVISIBLE = 0;
        java.lang.String themeClassifyThreeBgColor = null;
        java.lang.String themeClassifyThreeTextColor = null;
        java.lang.String themeClassifyThreeRightImg = null;
        java.lang.String frontName = null;
        boolean frontIsDownload = false;
        boolean frontIsSelect = false;
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = this.theme;
        cn.obdavo.blecutter.data.bean.FrontsBean front = this.front;

        // Mask 0x9d joins all theme bits, so with only front bits set the theme reads are skipped.
        if ((dirtyFlags & 0x9dL) != 0) {
            if ((dirtyFlags & 0x85L) != 0) {
                    if (theme != null) {
                        // read theme.classifyThreeBgColor
                        themeClassifyThreeBgColor = theme.getClassifyThreeBgColor();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                    if (theme != null) {
                        // read theme.classifyThreeTextColor
                        themeClassifyThreeTextColor = theme.getClassifyThreeTextColor();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                    if (theme != null) {
                        // read theme.classifyThreeRightImg
                        themeClassifyThreeRightImg = theme.getClassifyThreeRightImg();
                    }
            }
        }
        // Mask 0xe2 does the same for the front; with dirtyFlags 0x40, only the select branch
        // runs.
        if ((dirtyFlags & 0xe2L) != 0) {
            if ((dirtyFlags & 0xa2L) != 0) {
                // A null front leaves frontIsDownload false, so the badge is VISIBLE;
                // frontIsSelect likewise stays false and rightImage is INVISIBLE.
                if (front != null) {
                    // read front.isDownload()
                    frontIsDownload = front.isDownload();
                }
                if((dirtyFlags & 0xa2L) != 0) {
                    // The badge is inverted: a downloaded item hides it as INVISIBLE, which keeps
                    // its layout space, and one not yet downloaded shows it.
                    if(frontIsDownload) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read front.isDownload() ? View.INVISIBLE : View.VISIBLE
                frontIsDownloadViewINVISIBLEViewVISIBLE = ((frontIsDownload) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }

            if ((dirtyFlags & 0x82L) != 0) {
                if (front != null) {
                    // read front.name
                    frontName = front.getName();
                }
            }

            if ((dirtyFlags & 0xc2L) != 0) {
                if (front != null) {
                    // read front.isSelect()
                    frontIsSelect = front.isSelect();
                }
                if((dirtyFlags & 0xc2L) != 0) {
                    // Selection maps directly: selected gives VISIBLE for the check image,
                    // otherwise INVISIBLE.
                    if(frontIsSelect) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read front.isSelect() ? View.VISIBLE : View.INVISIBLE
                frontIsSelectViewVISIBLEViewINVISIBLE = ((frontIsSelect) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            this.downloadBadge.setVisibility(frontIsDownloadViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.rightImage.setVisibility(frontIsSelectViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            BindingAdapters.setBackgroundColor(this.mboundView0, themeClassifyThreeBgColor);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // rightImage takes its visibility from front and its image URL from theme under
            // separate masks, so a theme image change does not alter whether it shows.
            BindingAdapters.setImageUrl(this.rightImage, themeClassifyThreeRightImg);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text3, frontName);
        }
        // text3 gets its text from front and its colour from theme, each set only when its own
        // mask matches.
        if ((dirtyFlags & 0x89L) != 0) {
            BindingAdapters.setTextColor(this.text3, themeClassifyThreeTextColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
