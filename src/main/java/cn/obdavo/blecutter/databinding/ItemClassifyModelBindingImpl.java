/*
 * Keeps a classify-model item's background, image and two text colours in step with a theme
 * observable. setTheme registers the theme in slot 0 and marks it dirty, and onChangeTheme turns
 * single property changes into their own bits. executeBindings then reads only the getters those
 * bits cover and hands the values to the binding adapters. Bit 0x40 is the full-rebind bit that
 * invalidateAll sets.
 */
package cn.obdavo.blecutter.databinding;

import android.util.SparseIntArray;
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

public class ItemClassifyModelBindingImpl extends ItemClassifyModelBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null map: every view is reached through binding tags, not resource ids.
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout mboundView0;

    public ItemClassifyModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: the root at 0, the two texts at 1 and 2 and the image at 3,
        // matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemClassifyModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by setTheme.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageView.setTag(null);
        this.nameText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask executeBindings tests (0x7d, 0x49, 0x45, 0x51, 0x61), so
                // this single bit refreshes every view.
                mDirtyFlags = 0x40L;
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
        // 179 selects the theme and 102 the type item; any other id returns false and changes
        // nothing.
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
        // Moves the property listener to the new theme so its changes reach onChangeTheme through
        // slot 0; with null, no theme is observed.
        updateRegistration(0, Theme);
        this.theme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    public void setTypeItem(@Nullable TypeItemBean typeItem) {
        this.typeItem = typeItem;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((AppThemeBean) object, fieldId);
        }
        return false;
    }
    // Marks the bindings that depend on the changed property of the theme
    public final boolean onChangeTheme(AppThemeBean Theme, int fieldId) {
        // fieldId 0 is handled like a new theme. Each other recognised id sets one bit that lies
        // in a single view mask: 35 gives 0x4 (background), 178 gives 0x8 (nameText colour and
        // tint), 37 gives 0x10 (countText colour), 36 gives 0x20 (image).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps bits set by a concurrent setter
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppThemeBean theme = this.theme;
        String themeColor = null;
        String classifyThreeBgColor = null;
        String classifyThreeRightImg = null;
        String classifyThreeTextColor = null;

        if ((dirtyFlags & 0x7dL) != 0) {


            if (((dirtyFlags & 0x49L) != 0)) {
                    // A null theme leaves every string null, and those nulls are passed on to the
                    // adapters.
                    if (theme != null) {
                        // read theme.themeColor
                        themeColor = theme.getThemeColor();
                    }
            }
            if (((dirtyFlags & 0x45L) != 0)) {
                    if (theme != null) {
                        // read theme.classifyThreeBgColor
                        classifyThreeBgColor = theme.getClassifyThreeBgColor();
                    }
            }
            // Example: a change to property 37 gives dirtyFlags 0x10; only the 0x51 check matches,
            // so just classifyThreeTextColor is read and only countText is recoloured.
            if (((dirtyFlags & 0x51L) != 0)) {
                    if (theme != null) {
                        // read theme.classifyThreeTextColor
                        classifyThreeTextColor = theme.getClassifyThreeTextColor();
                    }
            }
            if (((dirtyFlags & 0x61L) != 0)) {
                    if (theme != null) {
                        // read theme.classifyThreeRightImg
                        classifyThreeRightImg = theme.getClassifyThreeRightImg();
                    }
            }
        }
        // Each write uses the same mask as its read, so a value that was not read in this pass is
        // never written as null.
        if ((dirtyFlags & 0x45L) != 0) {
            BindingAdapters.setBackgroundColor(this.mboundView0, classifyThreeBgColor);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            BindingAdapters.loadImage(this.imageView, classifyThreeRightImg);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // themeColor sets both the tint and the text colour of nameText.
            BindingAdapters.setTintColor(this.nameText, themeColor);
            BindingAdapters.setTextColor(this.nameText, themeColor);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            BindingAdapters.setTextColor(this.countText, classifyThreeTextColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
