/*
 * Styles a brand classification item from an observable AppThemeBean and shows a lock icon based
 * on a TypeItemBean. setTheme, setTypeItem and the theme's property callbacks each set one bit in
 * mDirtyFlags and request a rebind. executeBindings takes the bits under the lock and, mask by
 * mask, reads only the theme values whose bit is set, then applies them to llContent, tvTitle,
 * tvSubtitle and ivIcon. Only the theme is registered for change callbacks, so a change inside the
 * current type item shows only after setTypeItem is called again.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.R;

public class ItemClassifyBrandBindingImpl extends ItemClassifyBrandBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only ivBrandLogo is found by id; the other five views, including the root, are found
        // through binding tags.
        sViewsWithIds.put(R.id.ivBrandLogo, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout flRoot;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.ImageView ivIcon;

    public ItemClassifyBrandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: flRoot 0, llContent 1, tvSubtitle 2, tvTitle 3, ivIcon 4, ivBrandLogo 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemClassifyBrandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the observed theme.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        this.llContent = (android.widget.LinearLayout) bindings[1];
        this.llContent.setTag(null);
        this.ivIcon = (android.widget.ImageView) bindings[4];
        this.ivIcon.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is in every mask that executeBindings tests, so a full invalidate
                // reapplies every view property.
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
        if (179 == variableId) {
            setTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else if (102 == variableId) {
            // Variable id 102 is cast to TypeItemBean, so a value of another type under that id
            // throws ClassCastException.
            setTypeItem((cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean Theme) {
        // Registers the new theme in slot 0 so its property changes reach onChangeTheme.
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    public void setTypeItem(@Nullable cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean TypeItem) {
        // There is no updateRegistration call here, so field changes inside the type item are not
        // observed.
        this.mTypeItem = TypeItem;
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
                return onChangeTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTheme(cn.obdavo.blecutter.data.bean.AppThemeBean Theme, int fieldId) {
        // Field id 0 marks the whole theme dirty. Ids 38 to 41 and 178 each set the single bit for
        // one theme property, as listed in the flag mapping below, so only the views that use that
        // property are updated. Unknown ids return false and trigger nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 178) {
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
            // Copying and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // field currentTheme
        cn.obdavo.blecutter.data.bean.AppThemeBean currentTheme = mTheme;
        java.lang.String currentThemeClassifyTwoItemRadius = null;
        java.lang.String currentThemeThemeColor = null;
        // field currentTypeItem
        cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean currentTypeItem = mTypeItem;
        java.lang.String currentThemeClassifyTwoTextColor = null;
        int currentTypeItemIsLock = 0;
        boolean javaLangStringCurrentTypeItemIsLock1ToIntCurrentTypeItemIsLock1BooleanTrueBooleanFalse = false;
        int ivIconVisibility = 0;
        java.lang.String currentThemeClassifyTwoBgImg = null;
        java.lang.String currentThemeClassifyTwoItemColor = null;

        // Mask 0xfd is every bit except typeItem, so theme values are read only when something
        // theme-related or a full invalidate is pending. Each inner mask adds the bit of one
        // property to the theme and invalidate-all bits.
        if ((dirtyFlags & 0xfdL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {

                    if (currentTheme != null) {
                        // read currentTheme.themeColor
                        currentThemeThemeColor = currentTheme.getThemeColor();
                    }
            }
            // Radius and item color are read together because one adapter call takes both; a
            // change to either, bit 0x8 or 0x10, redraws the rounded background.
            if ((dirtyFlags & 0x99L) != 0) {

                    if (currentTheme != null) {
                        // read currentTheme.classifyTwoItemRadius
                        currentThemeClassifyTwoItemRadius = currentTheme.getClassifyTwoItemRadius();
                        // read currentTheme.classifyTwoItemColor
                        currentThemeClassifyTwoItemColor = currentTheme.getClassifyTwoItemColor();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (currentTheme != null) {
                        // read currentTheme.classifyTwoTextColor
                        currentThemeClassifyTwoTextColor = currentTheme.getClassifyTwoTextColor();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    if (currentTheme != null) {
                        // read currentTheme.classifyTwoBgImg
                        currentThemeClassifyTwoBgImg = currentTheme.getClassifyTwoBgImg();
                    }
            }
        }
        // Example: isLock 1 makes ivIcon VISIBLE. An isLock of 0 or 2, or a null type item (isLock
        // left at 0), gives GONE, which removes the icon from the layout.
        if ((dirtyFlags & 0x82L) != 0) {

                if (currentTypeItem != null) {
                    // read currentTypeItem.isLock
                    currentTypeItemIsLock = currentTypeItem.getIsLock();
                }

                // read (currentTypeItem.isLock) == (1)
                javaLangStringCurrentTypeItemIsLock1ToIntCurrentTypeItemIsLock1BooleanTrueBooleanFalse = (currentTypeItemIsLock) == (1);
                if((dirtyFlags & 0x82L) != 0) {
                    if(javaLangStringCurrentTypeItemIsLock1ToIntCurrentTypeItemIsLock1BooleanTrueBooleanFalse) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read (currentTypeItem.isLock) == (1) ? View.VISIBLE : View.GONE
                ivIconVisibility = javaLangStringCurrentTypeItemIsLock1ToIntCurrentTypeItemIsLock1BooleanTrueBooleanFalse ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // This adapter and the next one both target llContent; on a full rebind the background
        // image is applied first.
        if ((dirtyFlags & 0x85L) != 0) {
            binding.BindingAdapters.setBackgroundImage(this.llContent, currentThemeClassifyTwoBgImg);
        }
        if ((dirtyFlags & 0x99L) != 0) {
            binding.BindingAdapters.setRoundedBackground(this.llContent, currentThemeClassifyTwoItemColor, currentThemeClassifyTwoItemRadius);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.ivIcon.setVisibility(ivIconVisibility);
        }
        // tvTitle uses the theme color as both its text color and its border color.
        if ((dirtyFlags & 0xc1L) != 0) {
            binding.BindingAdapters.setTextColor(this.tvTitle, currentThemeThemeColor);
            binding.BindingAdapters.setBorderColor(this.tvTitle, currentThemeThemeColor);
        }
        // Example: a change to classifyTwoTextColor alone sets 0x20. That bit matches 0xfd and
        // 0xa1 but not 0xc1, 0x99 or 0x85, so only tvSubtitle's color is set again.
        if ((dirtyFlags & 0xa1L) != 0) {
            binding.BindingAdapters.setTextColor(this.tvSubtitle, currentThemeClassifyTwoTextColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): typeItem
        flag 2 (0x4L): theme.classifyTwoBgImg
        flag 3 (0x8L): theme.classifyTwoItemColor
        flag 4 (0x10L): theme.classifyTwoItemRadius
        flag 5 (0x20L): theme.classifyTwoTextColor
        flag 6 (0x40L): theme.themeColor
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): (typeItem.isLock) != (1)
        flag 9 (0x200L): (typeItem.isLock) == (1)
    flag mapping end*/
}
