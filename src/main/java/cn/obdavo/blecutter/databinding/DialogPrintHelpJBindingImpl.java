/*
 * Applies an AppThemeBean to the two buttons in slots 1 and 2 through BindingAdapters, redrawing
 * only the button properties whose theme values changed. setTheme registers the bean on observable
 * slot 0 and raises bit 0x1. Later property changes of that bean come back through onFieldChange
 * to onThemeChanged, which turns each known property id into its own dirty bit. executeBindings
 * then takes and clears mDirtyFlags under the object lock. It reads only the getters whose masks
 * match, then calls only the adapters with those same masks.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.R;

import binding.BindingAdapters;

public class DialogPrintHelpJBindingImpl extends DialogPrintHelpJBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding tag are looked up by id: the close button goes to slot 3 and the
        // root layout to slot 4 of the five-slot array built below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 3);
        sViewsWithIds.put(R.id.rootLayout, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout container;

    public DialogPrintHelpJBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: slot 0 is the container, slots 1 and 2 are the two
        // buttons, and slots 3 and 4 hold the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogPrintHelpJBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observed-object slot, slot 0, which setTheme fills through
        // updateRegistration and onFieldChange reads back.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Tags are cleared only on the tag-found views in slots 0 to 2; the id-found views in
        // slots 3 and 4 are left as they are.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones, and this call replaces
        // that with 0x40 alone before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending bits are dropped. Nothing is lost,
                // because 0x40 is in every mask of executeBindings and the next pass reruns every
                // read and adapter call.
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
        boolean variableSet = true;
        // Only variable id 179 is accepted, the same id setTheme passes to notifyPropertyChanged;
        // any other id returns false and leaves the binding untouched.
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
        // Points the slot-0 listener at the new bean, so that bean's later property changes arrive
        // in onFieldChange with localFieldId 0.
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new theme refreshes every button property. With a
            // null theme every local stays null and each adapter is called with null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot, so any other localFieldId reports no change.
                return onThemeChanged((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    public final boolean onThemeChanged(cn.obdavo.blecutter.data.bean.AppThemeBean Theme, int fieldId) {
        // fieldId 0 means the whole bean changed and raises the same 0x1 bit as setTheme, so
        // everything is redrawn. Ids 11, 10, 12, 8 and 9 each raise one bit, and an unknown id
        // raises nothing and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // Ids 10, 12 and 8 (bits 0x4, 0x8 and 0x10) all lead to the same setButtonStyle call,
            // because that adapter takes the color, pressed color and radius together.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 9) {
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
            // Taking a snapshot and clearing under the lock means a property change that lands
            // while the adapters run sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String buttonBgPressedColorTheme = null;
        java.lang.String buttonBgImgTheme = null;
        java.lang.String butTextColorTheme = null;
        java.lang.String butRadiusTheme = null;
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = mTheme;
        java.lang.String buttonBgColorTheme = null;

        // 0x7f covers all seven bits; when none is set, no getter is called.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x5d = 0x40 | 0x10 | 0x8 | 0x4 | 0x1. For example, fieldId 12 sets 0x8, which
            // matches this mask but not 0x43 or 0x61, so only the three style values are read and
            // only setButtonStyle runs.
            if (((dirtyFlags & 0x5dL) != 0) && (theme != null)) {
                    // read Theme.buttonBgPressedColor
                    buttonBgPressedColorTheme = theme.getButtonBgPressedColor();
            }
            // 0x43 = 0x40 | 0x2 | 0x1; bit 0x2 comes from fieldId 11.
            if (((dirtyFlags & 0x43L) != 0) && (theme != null)) {
                    // read Theme.buttonBgImg
                    buttonBgImgTheme = theme.getButtonBgImg();
            }
            if (((dirtyFlags & 0x5dL) != 0) && (theme != null)) {
                    // read Theme.buttonBgColor
                    buttonBgColorTheme = theme.getButtonBgColor();
            }
            // 0x61 = 0x40 | 0x20 | 0x1; bit 0x20 comes from fieldId 9.
            if (((dirtyFlags & 0x61L) != 0) && (theme != null)) {
                    // read Theme.butTextColor
                    butTextColorTheme = theme.getButTextColor();
            }
            if (((dirtyFlags & 0x5dL) != 0) && (theme != null)) {
                    // read Theme.butRadius
                    butRadiusTheme = theme.getButRadius();
            }
        }
        // Each apply block tests the same mask as the reads feeding it, so an adapter never runs
        // on a value whose read was skipped while a theme was set.
        if ((dirtyFlags & 0x43L) != 0) {

            BindingAdapters.setBackgroundImage(this.firstButton, buttonBgImgTheme);
            BindingAdapters.setBackgroundImage(this.secondButton, buttonBgImgTheme);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            BindingAdapters.setTextColor(this.firstButton, butTextColorTheme);
            BindingAdapters.setTextColor(this.secondButton, butTextColorTheme);
        }
        if ((dirtyFlags & 0x5dL) != 0) {

            // All three style values go in one call, which is why they share one mask: a change to
            // any one rereads all three rather than passing null for the two unchanged ones.
            BindingAdapters.setButtonStyle(this.firstButton, buttonBgColorTheme, buttonBgPressedColorTheme, butRadiusTheme);
            BindingAdapters.setButtonStyle(this.secondButton, buttonBgColorTheme, buttonBgPressedColorTheme, butRadiusTheme);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): Theme.buttonBgImg
        flags 2-4 (0x4L, 0x8L, 0x10L): Theme.buttonBgColor, Theme.buttonBgPressedColor, Theme.butRadius
        flag 5 (0x20L): Theme.butTextColor
        flag 6 (0x40L): null
    flag mapping end*/
}
