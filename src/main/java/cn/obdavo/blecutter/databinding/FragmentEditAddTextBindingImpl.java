/*
 * Applies an AppThemeBean to the left bar image and the spinner through BindingAdapters. setTheme
 * registers the bean on slot 0 and raises bit 0x1. The bean's later property changes reach
 * onThemeChanged, which maps three property ids to one bit each. executeBindings takes and clears
 * the bits under the object lock, reads only the matching getters and calls only the matching
 * adapters. rightImage and editText get no theme calls here.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.R;

import binding.BindingAdapters;

public class FragmentEditAddTextBindingImpl extends FragmentEditAddTextBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The input field and the confirm image are found by id into slots 3 and 4. The base
        // constructor receives slot 4 as rightImage and slot 3 as editText.
        sViewsWithIds.put(R.id.et_text_input, 3);
        sViewsWithIds.put(R.id.iv_text_confirm, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout container;

    public FragmentEditAddTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the container, 1 is leftBarImage, 2 is the spinner, and 3 and 4 are the
        // two id-found views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentEditAddTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[3]
            );
        // Tags are cleared only on the three tag-found views in slots 0 to 2.
        this.leftBarImage.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.spinner.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x10 before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask, so this forces every read and adapter call on the
                // next pass, even though it drops any other pending bits.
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
        // Id 179 is the one setTheme announces; any other id is rejected with false.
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
        // Points the slot-0 listener at the new bean so that its property changes arrive in
        // onThemeChanged.
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            // Bit 0x1 is in all three masks. With a null theme every local stays null and each
            // adapter is called with null.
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
        // fieldId 0 raises 0x1, as setTheme does. Ids 3, 71 and 72 raise 0x2, 0x4 and 0x8, and any
        // other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 72) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps changes that land during the pass for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String barImgLeftTheme = null;
        java.lang.String editSpinnerDropImgTheme = null;
        java.lang.String editSpinnerFrameColorTheme = null;
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = mTheme;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 = 0x10 | 0x2 | 0x1. For example, fieldId 71 sets 0x4, which misses 0x13 and
            // 0x19 but hits 0x15, so only the drop image is read and only setSpinnerDropImage
            // runs.
            if (((dirtyFlags & 0x13L) != 0) && (theme != null)) {
                    // read Theme.barImgLeft
                    barImgLeftTheme = theme.getBarImgLeft();
            }
            if (((dirtyFlags & 0x15L) != 0) && (theme != null)) {
                    // read Theme.editSpinnerDropImg
                    editSpinnerDropImgTheme = theme.getEditSpinnerDropImg();
            }
            if (((dirtyFlags & 0x19L) != 0) && (theme != null)) {
                    // read Theme.editSpinnerFrameColor
                    editSpinnerFrameColorTheme = theme.getEditSpinnerFrameColor();
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            BindingAdapters.setImage(this.leftBarImage, barImgLeftTheme);
        }
        // The spinner gets two independent adapter calls on separate bits, so a drop-image change
        // leaves the frame color untouched, and the reverse.
        if ((dirtyFlags & 0x15L) != 0) {

            BindingAdapters.setSpinnerDropImage(this.spinner, editSpinnerDropImgTheme);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            BindingAdapters.setSpinnerFrameColor(this.spinner, editSpinnerFrameColorTheme);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): Theme.barImgLeft
        flag 2 (0x4L): Theme.editSpinnerDropImg
        flag 3 (0x8L): Theme.editSpinnerFrameColor
        flag 4 (0x10L): null
    flag mapping end*/
}
