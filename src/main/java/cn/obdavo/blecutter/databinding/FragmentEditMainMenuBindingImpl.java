/*
 * Applies an AppThemeBean to five menu images and four background views. Each image gets its own
 * dirty bit, so a change to one theme image redraws only that view. setTheme registers the bean on
 * slot 0 and raises bit 0x1. Later property changes come through onFieldChange to onThemeChanged,
 * which maps six property ids to bits 0x2 through 0x40. executeBindings takes and clears the bits
 * under the object lock, reads the matching getters, then calls BindingAdapters for the same
 * masks.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingAdapters;

public class FragmentEditMainMenuBindingImpl extends FragmentEditMainMenuBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null, so all ten views are found by binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.view.View bgViewOne;
    @NonNull
    public final android.view.View bgViewTwo;
    @NonNull
    public final android.view.View bgViewThree;
    @NonNull
    public final android.view.View bgViewFour;

    public FragmentEditMainMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the container at 0, the five images at the odd slots 1, 3, 5, 7 and 9, and
        // the four background views at 2, 4, 6 and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentEditMainMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Images go to the base in bitmap, sticker, text, print, clear order, so print comes from
        // slot 9 and clear from slot 7.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            );
        // Every slot was found by tag, so each of the ten views has its tag cleared before
        // setRootTag.
        this.bitmapImage.setTag(null);
        this.stickerImage.setTag(null);
        this.textImage.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.bgViewOne = (android.view.View) bindings[2];
        this.bgViewOne.setTag(null);
        this.bgViewTwo = (android.view.View) bindings[4];
        this.bgViewTwo.setTag(null);
        this.bgViewThree = (android.view.View) bindings[6];
        this.bgViewThree.setTag(null);
        this.bgViewFour = (android.view.View) bindings[8];
        this.bgViewFour.setTag(null);
        this.printImage.setTag(null);
        this.clearImage.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial value of mDirtyFlags with 0x80 before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask below, so dropping other pending bits here still
                // reruns every read and adapter call.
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
        // Only id 179, the id setTheme announces, is accepted; anything else returns false.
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
        // Points the slot-0 listener at the new bean so that its property changes reach
        // onThemeChanged.
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            // 0x1 is in all six masks, so a new theme redraws everything; a null theme sends null
            // to every adapter.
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
    public final boolean onThemeChanged(cn.obdavo.blecutter.data.bean.AppThemeBean Theme, int fieldId) {
        // fieldId 0 raises the whole-bean bit. Ids 67, 189, 77, 78, 68 and 69 raise 0x2, 0x4, 0x8,
        // 0x10, 0x20 and 0x40 in turn, and any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 69) {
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
            // Clearing under the lock keeps changes that arrive mid-pass for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String editBitmapImgTheme = null;
        java.lang.String viewBgColorTheme = null;
        java.lang.String editStickerImgTheme = null;
        java.lang.String editTextImgTheme = null;
        java.lang.String editPrintImgTheme = null;
        java.lang.String editClearImgTheme = null;
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = mTheme;

        // 0xff spans all eight bits; when none is set, no getter is called.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 = 0x80 | 0x40 | 0x1, where bit 0x40 comes from fieldId 69. For example, fieldId
            // 68 sets 0x20, which hits only 0xa1, so only editClearImg is read and only clearImage
            // is redrawn.
            if (((dirtyFlags & 0xc1L) != 0) && (theme != null)) {
                    // read Theme.editPrintImg
                    editPrintImgTheme = theme.getEditPrintImg();
            }
            if (((dirtyFlags & 0x83L) != 0) && (theme != null)) {
                    // read Theme.editBitmapImg
                    editBitmapImgTheme = theme.getEditBitmapImg();
            }
            if (((dirtyFlags & 0x89L) != 0) && (theme != null)) {
                    // read Theme.editStickerImg
                    editStickerImgTheme = theme.getEditStickerImg();
            }
            if (((dirtyFlags & 0xa1L) != 0) && (theme != null)) {
                    // read Theme.editClearImg
                    editClearImgTheme = theme.getEditClearImg();
            }
            if (((dirtyFlags & 0x91L) != 0) && (theme != null)) {
                    // read Theme.editTextImg
                    editTextImgTheme = theme.getEditTextImg();
            }
            // 0x85 = 0x80 | 0x4 | 0x1, where bit 0x4 comes from fieldId 189.
            if (((dirtyFlags & 0x85L) != 0) && (theme != null)) {
                    // read Theme.viewBgColor
                    viewBgColorTheme = theme.getViewBgColor();
            }
        }
        // Each apply block uses the same mask as its read, so every adapter call is paired with a
        // fresh read when a theme is set.
        if ((dirtyFlags & 0x83L) != 0) {

            BindingAdapters.setImage(this.bitmapImage, editBitmapImgTheme);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            BindingAdapters.setImage(this.stickerImage, editStickerImgTheme);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            BindingAdapters.setImage(this.textImage, editTextImgTheme);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // All four background views take the single viewBgColor value and refresh together on
            // one bit.
            BindingAdapters.setBackgroundColor(this.bgViewOne, viewBgColorTheme);
            BindingAdapters.setBackgroundColor(this.bgViewTwo, viewBgColorTheme);
            BindingAdapters.setBackgroundColor(this.bgViewThree, viewBgColorTheme);
            BindingAdapters.setBackgroundColor(this.bgViewFour, viewBgColorTheme);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // These blocks run after the background views but depend on no other block, since each
            // uses only its own local.
            BindingAdapters.setImage(this.printImage, editPrintImgTheme);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            BindingAdapters.setImage(this.clearImage, editClearImgTheme);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): Theme.editBitmapImg
        flag 2 (0x4L): Theme.viewBgColor
        flag 3 (0x8L): Theme.editStickerImg
        flag 4 (0x10L): Theme.editTextImg
        flag 5 (0x20L): Theme.editClearImg
        flag 6 (0x40L): Theme.editPrintImg
        flag 7 (0x80L): null
    flag mapping end*/
}
