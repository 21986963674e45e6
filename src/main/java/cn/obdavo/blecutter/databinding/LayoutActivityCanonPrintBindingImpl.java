/*
 * Applies a theme object's colors, radii and images to the views of a print screen. It also passes
 * the theme, a view model and a title to an included top-bar binding. Setters and observable-theme
 * callbacks set bits in mDirtyFlags under a lock and request a rebind. executeBindings later takes
 * and clears those bits, reads only the theme getters whose bits are set, and calls
 * BindingAdapters for the matching views. Bit 0x1 means the theme object itself changed, 0x2 the
 * view model, 0x400000 a full refresh, and each bit from 0x4 through 0x200000 one theme property.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingAdapters;

public class LayoutActivityCanonPrintBindingImpl extends LayoutActivityCanonPrintBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-one slots are mapped from the layout; the root at slot 0 includes layout_bar_top,
        // whose binding object lands in slot 17.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {17},
            new int[] {cn.obdavo.blecutter.R.layout.layout_bar_top});
        // Views that carry an id but no binding expression still get slots, 18 to 20, so they can
        // be handed to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.history, 18);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.input_1_layout, 19);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.com_label_img, 20);
    }
    // views
    @Nullable
    public final LayoutBarTopBinding layoutBarTop;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView12;
    @NonNull
    public final android.widget.LinearLayout previewLayout;

    public LayoutActivityCanonPrintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills a 21-element array that the next
        // constructor reads by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public LayoutActivityCanonPrintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the theme, registered as field 0 in
        // setTheme, uses it. Slots are passed in the base class's parameter order, not in slot
        // order.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[6]
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[7]
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[8]
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[9]
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (android.widget.Button) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            );
        // Clearing each tag removes the marker that mapBindings used to find the bound view.
        this.extendUpButton.setTag(null);
        this.input2Button.setTag(null);
        this.input1Button.setTag(null);
        this.inputOne.setTag(null);
        this.inputThree.setTag(null);
        this.inputFive.setTag(null);
        this.inputFour.setTag(null);
        this.inputTwo.setTag(null);
        this.layoutBarTop = (LayoutBarTopBinding) bindings[17];
        setContainedBinding(this.layoutBarTop);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.previewLayout = (android.widget.LinearLayout) bindings[16];
        this.previewLayout.setTag(null);
        this.printButton.setTag(null);
        this.typeButton.setTag(null);
        this.typeInfo.setTag(null);
        this.typeSet.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with the full-refresh bit, so the first pass
        // writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only 0x400000 is kept and earlier bits are overwritten; every mask tested in
        // executeBindings includes it, so a full refresh re-runs each block.
        synchronized(this) {
                mDirtyFlags = 0x400000L;
        }
        // The included top bar is refreshed as well, since none of this binding's flags cover its
        // views.
        layoutBarTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the top bar has unapplied changes, even while this
        // binding's own flags are zero.
        if (layoutBarTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than these two returns false, telling the caller that the variable does not
        // belong to this layout.
        if (160 == variableId) {
            setViewModel((cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel) variable);
        }
        else if (179 == variableId) {
            setTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 reaches only the view-model block; the outer theme-reading mask 0x7ffffd
            // leaves it out, so a view-model change alone runs no theme getter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    public void setTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean Theme) {
        // Watches the new theme as local field 0 so its property notifications arrive in
        // onFieldChange; marking 0x1 afterwards hits every theme block, since each of their masks
        // contains it.
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner.
        layoutBarTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the theme, is observed; any other id falls through and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTheme(cn.obdavo.blecutter.data.bean.AppThemeBean Theme, int fieldId) {
        // fieldId 0 means all of the theme's properties changed, so it sets the same 0x1 bit as
        // replacing the theme. Each other id sets one bit that only some masks in executeBindings
        // contain. For example, fieldId 14 sets 0x10, which only mask 0x400011 contains, so only
        // the buttonTwoBgImg read and the typeInfo and typeSet image calls re-run.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 175) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 177) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 176) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 128) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 126) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        // Unrecognised property ids return false, so no rebind is requested for them.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change arriving mid-pass sets fresh
        // bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works with one theme and one
        // view model.
        cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel viewModel = mViewModel;
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = mTheme;
        // Every value starts null and stays null when its block is skipped or the theme is null.
        // Each adapter block tests the same mask as the read block feeding it, so a null theme
        // means the adapters receive null.
        java.lang.String imageButtonBgColor = null;
        java.lang.String printUpdateImg = null;
        java.lang.String textColor = null;
        java.lang.String printPrvBgRadius = null;
        java.lang.String printPrvBgColor = null;
        java.lang.String printExtendUpImg = null;
        java.lang.String butRadius = null;
        java.lang.String buttonBgColor = null;
        java.lang.String buttonBgPressedColor = null;
        java.lang.String viewBgColor = null;
        java.lang.String butTextColor = null;
        java.lang.String buttonBgImg = null;
        java.lang.String imageButtonRadius = null;
        java.lang.String textRadius = null;
        java.lang.String textBgColor = null;
        java.lang.String labelTextColor = null;
        java.lang.String buttonTwoBgImg = null;
        java.lang.String buttonTwoTextColor = null;
        java.lang.String buttonTwoBgColor = null;
        java.lang.String buttonTwoBgPressedColor = null;
        java.lang.String buttonTwoRadius = null;

        // 0x7ffffd is every bit used here except 0x2, so a pass caused only by a view-model change
        // skips all theme reads.
        if ((dirtyFlags & 0x7ffffdL) != 0) {
            if ((dirtyFlags & 0x400011L) != 0) {
                if (theme != null) {
                    // read theme.buttonTwoBgImg
                    buttonTwoBgImg = theme.getButtonTwoBgImg();
                }
            }
            if ((dirtyFlags & 0x430001L) != 0) {
                if (theme != null) {
                    // read theme.textBgColor
                    textBgColor = theme.getTextBgColor();
                    // read theme.textRadius
                    textRadius = theme.getTextRadius();
                }
            }
            if ((dirtyFlags & 0x480001L) != 0) {
                if (theme != null) {
                    // read theme.printUpdateImg
                    printUpdateImg = theme.getPrintUpdateImg();
                }
            }
            if ((dirtyFlags & 0x400009L) != 0) {
                if (theme != null) {
                    // read theme.labelTextColor
                    labelTextColor = theme.getLabelTextColor();
                }
            }
            if ((dirtyFlags & 0x440001L) != 0) {
                if (theme != null) {
                    // read theme.textColor
                    textColor = theme.getTextColor();
                }
            }
            if ((dirtyFlags & 0x400101L) != 0) {
                if (theme != null) {
                    // read theme.buttonTwoTextColor
                    buttonTwoTextColor = theme.getButtonTwoTextColor();
                }
            }
            // 0x700001 combines 0x100000 and 0x200000 (fieldIds 126 and 127), so either property
            // re-reads both preview values, which are applied together.
            if ((dirtyFlags & 0x700001L) != 0) {
                if (theme != null) {
                    // read theme.printPrvBgRadius
                    printPrvBgRadius = theme.getPrintPrvBgRadius();
                    // read theme.printPrvBgColor
                    printPrvBgColor = theme.getPrintPrvBgColor();
                }
            }
            // Mask 0x400001 holds no per-property bit, so this image is re-read only on a theme
            // replacement, an all-properties change or invalidateAll.
            if ((dirtyFlags & 0x400001L) != 0) {
                if (theme != null) {
                    // read theme.printExtendUpImg
                    printExtendUpImg = theme.getPrintExtendUpImg();
                }
            }
            if ((dirtyFlags & 0x401c01L) != 0) {
                if (theme != null) {
                    // read theme.butRadius
                    butRadius = theme.getButRadius();
                    // read theme.buttonBgColor
                    buttonBgColor = theme.getButtonBgColor();
                    // read theme.buttonBgPressedColor
                    buttonBgPressedColor = theme.getButtonBgPressedColor();
                }
            }
            if ((dirtyFlags & 0x400005L) != 0) {
                if (theme != null) {
                    // read theme.viewBgColor
                    viewBgColor = theme.getViewBgColor();
                }
            }
            // Bits 0x20, 0x40 and 0x80 (fieldIds 13, 15 and 16) each re-read all three
            // second-style button values.
            if ((dirtyFlags & 0x4000e1L) != 0) {
                if (theme != null) {
                    // read theme.buttonTwoBgColor
                    buttonTwoBgColor = theme.getButtonTwoBgColor();
                    // read theme.buttonTwoRadius
                    buttonTwoRadius = theme.getButtonTwoRadius();
                    // read theme.buttonTwoBgPressedColor
                    buttonTwoBgPressedColor = theme.getButtonTwoBgPressedColor();
                }
            }
            if ((dirtyFlags & 0x402001L) != 0) {
                if (theme != null) {
                    // read theme.butTextColor
                    butTextColor = theme.getButTextColor();
                }
            }
            if ((dirtyFlags & 0x400201L) != 0) {
                if (theme != null) {
                    // read theme.buttonBgImg
                    buttonBgImg = theme.getButtonBgImg();
                }
            }
            if ((dirtyFlags & 0x40c001L) != 0) {
                if (theme != null) {
                    // read theme.imageButtonBgColor
                    imageButtonBgColor = theme.getImageButtonBgColor();
                    // read theme.imageButtonRadius
                    imageButtonRadius = theme.getImageButtonRadius();
                }
            }
        }
        if ((dirtyFlags & 0x400001L) != 0) {
            BindingAdapters.setImageSrc(this.extendUpButton, printExtendUpImg);
            // The top bar gets the same theme object under the same condition as the extend image.
            layoutBarTop.setTheme(theme);
        }
        if ((dirtyFlags & 0x40c001L) != 0) {
            // The background color is passed twice, as both normal and pressed color, and both
            // image buttons share it.
            BindingAdapters.setImageButtonBg(this.extendUpButton, imageButtonBgColor, imageButtonBgColor, imageButtonRadius);
            BindingAdapters.setImageButtonBg(this.printButton, imageButtonBgColor, imageButtonBgColor, imageButtonRadius);
        }
        if ((dirtyFlags & 0x400201L) != 0) {
            BindingAdapters.setButtonBgImg(this.input2Button, buttonBgImg);
            BindingAdapters.setButtonBgImg(this.input1Button, buttonBgImg);
            BindingAdapters.setButtonBgImg(this.typeButton, buttonBgImg);
        }
        if ((dirtyFlags & 0x402001L) != 0) {
            BindingAdapters.setTextColor(this.input2Button, butTextColor);
            BindingAdapters.setTextColor(this.input1Button, butTextColor);
            BindingAdapters.setTextColor(this.typeButton, butTextColor);
        }
        if ((dirtyFlags & 0x401c01L) != 0) {
            BindingAdapters.setButtonBg(this.input2Button, buttonBgColor, buttonBgPressedColor, butRadius);
            BindingAdapters.setButtonBg(this.input1Button, buttonBgColor, buttonBgPressedColor, butRadius);
            BindingAdapters.setButtonBg(this.typeButton, buttonBgColor, buttonBgPressedColor, butRadius);
        }
        if ((dirtyFlags & 0x440001L) != 0) {
            BindingAdapters.setTextColor(this.inputOne, textColor);
            BindingAdapters.setTextColor(this.inputThree, textColor);
            BindingAdapters.setTextColor(this.inputFive, textColor);
            BindingAdapters.setTextColor(this.inputFour, textColor);
            BindingAdapters.setTextColor(this.inputTwo, textColor);
        }
        if ((dirtyFlags & 0x430001L) != 0) {
            BindingAdapters.setRoundBg(this.inputOne, textBgColor, textRadius);
            BindingAdapters.setRoundBg(this.inputThree, textBgColor, textRadius);
            BindingAdapters.setRoundBg(this.inputFive, textBgColor, textRadius);
            BindingAdapters.setRoundBg(this.inputFour, textBgColor, textRadius);
            BindingAdapters.setRoundBg(this.inputTwo, textBgColor, textRadius);
        }
        if ((dirtyFlags & 0x400002L) != 0) {
            layoutBarTop.setViewModel(viewModel);
        }
        // The title string is looked up only on a full refresh; no other bit reaches this block.
        if ((dirtyFlags & 0x400000L) != 0) {
            layoutBarTop.setTitle(getRoot().getResources().getString(cn.obdavo.blecutter.R.string.title_canon_print));
        }
        if ((dirtyFlags & 0x400005L) != 0) {
            BindingAdapters.setViewBgColor(this.mboundView0, viewBgColor);
        }
        if ((dirtyFlags & 0x400009L) != 0) {
            BindingAdapters.setTextColor(this.mboundView1, labelTextColor);
            BindingAdapters.setTextColor(this.mboundView10, labelTextColor);
            BindingAdapters.setTextColor(this.mboundView12, labelTextColor);
        }
        if ((dirtyFlags & 0x700001L) != 0) {
            BindingAdapters.setRoundBg(this.previewLayout, printPrvBgColor, printPrvBgRadius);
        }
        if ((dirtyFlags & 0x480001L) != 0) {
            BindingAdapters.setImageSrc(this.printButton, printUpdateImg);
        }
        if ((dirtyFlags & 0x400011L) != 0) {
            BindingAdapters.setButtonBgImg(this.typeInfo, buttonTwoBgImg);
            BindingAdapters.setButtonBgImg(this.typeSet, buttonTwoBgImg);
        }
        if ((dirtyFlags & 0x400101L) != 0) {
            BindingAdapters.setTextColor(this.typeInfo, buttonTwoTextColor);
            BindingAdapters.setTextColor(this.typeSet, buttonTwoTextColor);
        }
        if ((dirtyFlags & 0x4000e1L) != 0) {
            BindingAdapters.setButtonBg(this.typeInfo, buttonTwoBgColor, buttonTwoBgPressedColor, buttonTwoRadius);
            BindingAdapters.setButtonBg(this.typeSet, buttonTwoBgColor, buttonTwoBgPressedColor, buttonTwoRadius);
        }
        // Runs last so the top bar applies the theme, view model and title it was given earlier in
        // this pass.
        executeBindingsOn(layoutBarTop);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
