/*
 * Applies a single AppThemeBean set through setAppTheme to the dialog's views. setAppTheme
 * registers the bean on observable slot 0 and raises bit 0x1, and the bean's later property
 * changes reach onThemeChanged through onFieldChange. onThemeChanged records each change in its
 * own bit. executeBindings takes and clears those bits under the object lock, calls only the
 * getters whose masks match, and applies the results through BindingAdapters using the same masks.
 * The constructor and invalidateAll force a full pass through bit 0x400, which every mask
 * contains.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingAdapters;

/**
 * Themes one btnConfirm, three edit fields and four labels from a single AppThemeBean. It tracks
 * eleven dirty bits, and each adapter call runs only when one of its own bits is set.
 */
public class DialogUserInfoBindingImpl extends DialogUserInfoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null, so every one of the nine views is found by its binding tag and none by
        // id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView labelOne;
    @NonNull
    public final android.widget.TextView labelTwo;
    @NonNull
    public final android.widget.TextView labelThree;
    @NonNull
    public final android.widget.TextView labelFour;

    public DialogUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8, one for each view field held by this class and its base.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public DialogUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: btnConfirm is slot 8, etName 7, etArtistName 3 and
        // etEmail 5. The labels fill the remaining slots 1, 2, 4 and 6, with the container at 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[7]
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[3]
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[5]
            );
        // All nine views came from tags, so each has its tag cleared before setRootTag marks the
        // root.
        this.btnConfirm.setTag(null);
        this.etName.setTag(null);
        this.etArtistName.setTag(null);
        this.etEmail.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.labelOne = (android.widget.TextView) bindings[1];
        this.labelOne.setTag(null);
        this.labelTwo = (android.widget.TextView) bindings[2];
        this.labelTwo.setTag(null);
        this.labelThree = (android.widget.TextView) bindings[4];
        this.labelThree.setTag(null);
        this.labelFour = (android.widget.TextView) bindings[6];
        this.labelFour.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x400 alone, so the first pass
        // covers everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment discards pending bits. That loses nothing, since 0x400 is in
                // every mask below and the next pass rereads and reapplies every value.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit raised by setAppTheme, onThemeChanged or invalidateAll is
            // still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 179 routes to setAppTheme, matching the id setAppTheme announces through
        // notifyPropertyChanged; any other id returns false.
        if (179 == variableId) {
            setAppTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean Theme) {
        // Moves the slot-0 listener to the new bean so that its own property changes reach
        // onThemeChanged.
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            // Bit 0x1 is in every mask, so swapping themes refreshes every view. A null theme
            // leaves every local null and passes null to each adapter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot, as reserved by the 1 passed to the base
                // constructor.
                return onThemeChanged((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    public final boolean onThemeChanged(cn.obdavo.blecutter.data.bean.AppThemeBean Theme, int fieldId) {
        // fieldId 0 marks the whole bean changed, using the same bit as setAppTheme. Each of the
        // other nine ids raises exactly one bit, and an unknown id raises nothing and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 104) {
            // Id 104 maps to bit 0x2, which only mask 0x403 contains, so it recolors just the four
            // labels.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 175) {
            // Ids 175 and 177 (bits 0x4 and 0x8) both fall in mask 0x40d, because setTextStyle
            // takes background color and radius together; changing either one rereads both.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 177) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 176) {
            // Id 176 maps to bit 0x10 and mask 0x411, so it changes only the text color of the
            // edit fields.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 11) {
            // Ids 11, 10, 12, 8 and 9 trigger the same button reads here as in
            // DialogPrintHelpJBindingImpl: 11 for the background image, 10, 12 and 8 for the style
            // trio, and 9 for the text color.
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a change that lands during the pass set new bits for
            // the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String textColorTheme = null;
        java.lang.String butTextColorTheme = null;
        java.lang.String textBgColorTheme = null;
        java.lang.String buttonBgPressedColorTheme = null;
        java.lang.String buttonBgImgTheme = null;
        java.lang.String buttonBgColorTheme = null;
        java.lang.String labelTextColorTheme = null;
        java.lang.String textRadiusTheme = null;
        java.lang.String butRadiusTheme = null;
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = mTheme;

        // 0x7ff spans every bit in use; when none is set, no getter is called.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 = 0x400 | 0x200 | 0x1. The btnConfirm text color refreshes on invalidateAll, on a
            // new theme, or on its own property bit.
            if (((dirtyFlags & 0x601L) != 0) && (theme != null)) {
                    // read Theme.butTextColor
                    butTextColorTheme = theme.getButTextColor();
            }
            // 0x411 = 0x400 | 0x10 | 0x1.
            if (((dirtyFlags & 0x411L) != 0) && (theme != null)) {
                    // read Theme.textColor
                    textColorTheme = theme.getTextColor();
            }
            // 0x40d = 0x400 | 0x8 | 0x4 | 0x1. For example, fieldId 177 sets 0x8. ANDed with 0x40d
            // that gives a nonzero result, while 0x411, 0x403, 0x421, 0x5c1 and 0x601 all give
            // zero. So only textBgColor and textRadius are read, and setTextStyle runs once per
            // edit field.
            if (((dirtyFlags & 0x40dL) != 0) && (theme != null)) {
                    // read Theme.textBgColor
                    textBgColorTheme = theme.getTextBgColor();
            }
            // 0x5c1 = 0x400 | 0x100 | 0x80 | 0x40 | 0x1. The three btnConfirm-style reads share it for
            // the same reason setButtonStyle takes all three at once.
            if (((dirtyFlags & 0x5c1L) != 0) && (theme != null)) {
                    // read Theme.buttonBgPressedColor
                    buttonBgPressedColorTheme = theme.getButtonBgPressedColor();
            }
            // 0x421 = 0x400 | 0x20 | 0x1.
            if (((dirtyFlags & 0x421L) != 0) && (theme != null)) {
                    // read Theme.buttonBgImg
                    buttonBgImgTheme = theme.getButtonBgImg();
            }
            if (((dirtyFlags & 0x5c1L) != 0) && (theme != null)) {
                    // read Theme.buttonBgColor
                    buttonBgColorTheme = theme.getButtonBgColor();
            }
            // 0x403 = 0x400 | 0x2 | 0x1.
            if (((dirtyFlags & 0x403L) != 0) && (theme != null)) {
                    // read Theme.labelTextColor
                    labelTextColorTheme = theme.getLabelTextColor();
            }
            if (((dirtyFlags & 0x40dL) != 0) && (theme != null)) {
                    // read Theme.textRadius
                    textRadiusTheme = theme.getTextRadius();
            }
            if (((dirtyFlags & 0x5c1L) != 0) && (theme != null)) {
                    // read Theme.butRadius
                    butRadiusTheme = theme.getButRadius();
            }
        }
        // Each apply block tests the same mask as the reads it uses, so a value is never applied
        // after its read was skipped while a theme was set.
        if ((dirtyFlags & 0x421L) != 0) {

            BindingAdapters.setBackgroundImage(this.btnConfirm, buttonBgImgTheme);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            BindingAdapters.setTextColor(this.btnConfirm, butTextColorTheme);
        }
        if ((dirtyFlags & 0x5c1L) != 0) {

            BindingAdapters.setButtonStyle(this.btnConfirm, buttonBgColorTheme, buttonBgPressedColorTheme, butRadiusTheme);
        }
        // The three edit fields share textColor; the labels below take labelTextColor instead,
        // from a separate bit.
        if ((dirtyFlags & 0x411L) != 0) {

            BindingAdapters.setTextColor(this.etName, textColorTheme);
            BindingAdapters.setTextColor(this.etArtistName, textColorTheme);
            BindingAdapters.setTextColor(this.etEmail, textColorTheme);
        }
        if ((dirtyFlags & 0x40dL) != 0) {

            // Both values go in one call, which is why their reads share a mask.
            BindingAdapters.setTextStyle(this.etName, textBgColorTheme, textRadiusTheme);
            BindingAdapters.setTextStyle(this.etArtistName, textBgColorTheme, textRadiusTheme);
            BindingAdapters.setTextStyle(this.etEmail, textBgColorTheme, textRadiusTheme);
        }
        if ((dirtyFlags & 0x403L) != 0) {

            // All four labels take one color driven by one bit, so they always refresh together.
            BindingAdapters.setTextColor(this.labelOne, labelTextColorTheme);
            BindingAdapters.setTextColor(this.labelTwo, labelTextColorTheme);
            BindingAdapters.setTextColor(this.labelThree, labelTextColorTheme);
            BindingAdapters.setTextColor(this.labelFour, labelTextColorTheme);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): Theme.labelTextColor
        flags 2-3 (0x4L, 0x8L): Theme.textBgColor, Theme.textRadius
        flag 4 (0x10L): Theme.textColor
        flag 5 (0x20L): Theme.buttonBgImg
        flags 6-8 (0x40L, 0x80L, 0x100L): Theme.buttonBgColor, Theme.buttonBgPressedColor, Theme.butRadius
        flag 9 (0x200L): Theme.butTextColor
        flag 10 (0x400L): null
    flag mapping end*/
}
