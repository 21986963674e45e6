/*
 * Binds a layout's views to an AppThemeBean and a SharedDataViewModel, applying theme colors,
 * images and corner radii through BindingAdapters and passing both variables on to an included
 * top-bar binding. Setters and bean property callbacks only OR bits into mDirtyFlags under the
 * object lock and ask for a rebind. executeBindings later takes and clears those bits, reads only
 * the bean properties whose bits are set, and calls only the adapters those bits affect. Bit 22
 * means a full refresh: construction and invalidateAll set it, and every branch in executeBindings
 * tests it. The included binding is invalidated, given the lifecycle owner and executed together
 * with this one.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.LifecycleOwner;

import cn.obdavo.blecutter.view.TextChangedEditText;

import binding.BindingAdapters;

public class LayoutActivityHprtPrintBindingImpl extends LayoutActivityHprtPrintBinding {

    /**
     * Describes the 14-slot binding array: slot 0, the root, includes layout_bar_top, and that
     * included binding goes into slot 11.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that are located by id, not by a binding tag, and placed in slots 12 and 13; no
     * expression in executeBindings writes to them.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {11},
            new int[] {cn.obdavo.blecutter.R.layout.layout_bar_top});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.imageView_pre_upd, 12);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.imageView_pre_image, 13);
    }
    @Nullable
    public final LayoutBarTopBinding topBar;
    @NonNull
    public final LinearLayout viewBgContainer;
    @NonNull
    public final TextView labelTextView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView subtitleTextView;

    /**
     * mapBindings walks the root view and fills a 14-element array, so each cast in the other
     * constructor relies on the slot numbers set up in the static block.
     */
    public LayoutActivityHprtPrintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public LayoutActivityHprtPrintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because appTheme, in slot 0, is the only object this
        // binding observes for property changes.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[3]
            , (AppCompatButton) bindings[9]
            , (TextChangedEditText) bindings[5]
            , (ImageView) bindings[13]
            , (ImageView) bindings[12]
            , (ImageButton) bindings[7]
            , (AppCompatButton) bindings[8]
            , (Button) bindings[2]
            , (LinearLayout) bindings[10]
            );
        // Clears the tags that mapBindings used to find each bound view, once the view has been
        // stored in a field.
        this.cancelButton.setTag(null);
        this.btnPrint.setTag(null);
        this.btnSearch.setTag(null);
        this.textInput.setTag(null);
        // setContainedBinding attaches the included top-bar binding as a child of this one, which
        // the later calls to it in invalidateAll and executeBindings work with.
        this.topBar = (LayoutBarTopBinding) bindings[11];
        setContainedBinding(this.topBar);
        this.viewBgContainer = (LinearLayout) bindings[0];
        this.viewBgContainer.setTag(null);
        this.labelTextView = (TextView) bindings[1];
        this.labelTextView.setTag(null);
        this.tvPrinterName.setTag(null);
        this.btnBluetooth.setTag(null);
        this.layoutPrint.setTag(null);
        this.titleTextView = (TextView) bindings[4];
        this.titleTextView.setTag(null);
        this.subtitleTextView = (TextView) bindings[6];
        this.subtitleTextView.setTag(null);
        // Stores this binding on the root view, then invalidateAll schedules the first full bind,
        // so every themed view is painted once even if no variable is ever set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing, which drops any pending bits. Nothing is lost, because bit 22
        // alone passes every mask in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x400000L;
        }
        // Cascades the full refresh into the included layout, so its own bindings are redone on
        // the same pass.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work counts whether it is in this binding's flags or only in the included top
        // bar.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 160 goes to setViewModel and 179 to setAppTheme. Any other id returns false
        // and changes nothing, and a value of the wrong type fails at its cast.
        boolean variableSet = true;
        if (160 == variableId) {
            setViewModel((cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel) variable);
        }
        else if (179 == variableId) {
            setAppTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel ViewModel) {
        // No observer is registered for the view model, so only replacing it sets bit 1; its inner
        // changes never reach onFieldChange.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    public void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean AppTheme) {
        // Registers the bean as observed field 0 before storing it, so its property notifications
        // come back through onFieldChange with localFieldId 0.
        updateRegistration(0, AppTheme);
        this.mAppTheme = AppTheme;
        synchronized(this) {
            // Bit 0 enters every mask that reads a bean property, so a new bean re-reads all of
            // them on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included layout observes with the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (appTheme) is observed. The return value reports whether a dirty bit was set
        // and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeAppTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    // Maps a changed AppThemeBean property id to its dirty flag
    public final boolean onChangeAppTheme(cn.obdavo.blecutter.data.bean.AppThemeBean AppTheme, int fieldId) {
        // Field id 0 signals that the whole bean changed, so it sets bit 0 rather than a single
        // property bit.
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
        else if (fieldId == 175) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 177) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 176) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 128) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 94) {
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
        // Property ids this layout does not use return false, so no rebind is requested for them.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits in one locked step, so a change that arrives during binding
        // sets fresh bits and is handled on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies both variables to locals once, so the whole pass uses the same objects even if a
        // setter runs meanwhile.
        cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel viewModel = mViewModel;
        // Every theme local starts null and stays null when appTheme is null or its bit is clear,
        // and the adapters below are then called with null.
        java.lang.String appThemeViewBgColor = null;
        java.lang.String appThemeTextBgColor = null;
        java.lang.String appThemeTextRadius = null;
        java.lang.String appThemeImageButtonBgColor = null;
        java.lang.String appThemeImageButtonRadius = null;
        java.lang.String appThemePrintUpdateImg = null;
        java.lang.String appThemeButtonBgImg = null;
        java.lang.String appThemeButtonTwoBgImg = null;
        java.lang.String appThemeButtonBgColor = null;
        java.lang.String appThemeButtonTwoBgColor = null;
        cn.obdavo.blecutter.data.bean.AppThemeBean appTheme = mAppTheme;
        java.lang.String appThemeButtonBgPressedColor = null;
        java.lang.String appThemeButtonTwoBgPressedColor = null;
        java.lang.String appThemeButtonTwoRadius = null;
        java.lang.String appThemeButTextColor = null;
        java.lang.String appThemeButRadius = null;
        java.lang.String appThemeTextColor = null;
        java.lang.String appThemeButtonTwoTextColor = null;
        java.lang.String appThemePrintPrvBgColor = null;
        java.lang.String appThemePrintPrvBgRadius = null;
        java.lang.String appThemeLabelTextColor = null;

        // 0x7ffffd is every bit from 0 to 22 except bit 1. Example: dirtyFlags 0x2 masks to 0, so
        // a view-model-only change skips all bean reads and fires only the 0x400002 block.
        if ((dirtyFlags & 0x7ffffdL) != 0) {


            // Each mask is bit 22 plus bit 0 plus the property's own bit, so a value is re-read on
            // a full refresh, when the bean is replaced, or when that property changes.
            if (((dirtyFlags & 0x400005L) != 0)) {
                    if (appTheme != null) {
                        // read appTheme.viewBgColor
                        appThemeViewBgColor = appTheme.getViewBgColor();
                    }
            }
            if (((dirtyFlags & 0x40c001L) != 0)) {
                    if (appTheme != null) {
                        // read appTheme.textBgColor
                        appThemeTextBgColor = appTheme.getTextBgColor();
                        // read appTheme.textRadius
                        appThemeTextRadius = appTheme.getTextRadius();
                    }
            }
            if (((dirtyFlags & 0x4c0001L) != 0)) {
                    if (appTheme != null) {
                        // read appTheme.imageButtonBgColor
                        appThemeImageButtonBgColor = appTheme.getImageButtonBgColor();
                        // read appTheme.imageButtonRadius
                        appThemeImageButtonRadius = appTheme.getImageButtonRadius();
                    }
            }
            if (((dirtyFlags & 0x420001L) != 0)) {
                    if (appTheme != null) {
                        // read appTheme.printUpdateImg
                        appThemePrintUpdateImg = appTheme.getPrintUpdateImg();
                    }
            }
            // 0x401c01 joins bits 10, 11 and 12 because all three values feed one
            // setButtonBackground call, and a change to any of them must rebuild it.
            if (((dirtyFlags & 0x401c01L) != 0)) {
                    if (appTheme != null) {
                        // read appTheme.butRadius
                        appThemeButRadius = appTheme.getButRadius();
                        // read appTheme.buttonBgColor
                        appThemeButtonBgColor = appTheme.getButtonBgColor();
                        // read appTheme.buttonBgPressedColor
                        appThemeButtonBgPressedColor = appTheme.getButtonBgPressedColor();
                    }
            }
            if (((dirtyFlags & 0x410001L) != 0)) {
                    if (appTheme != null) {
                        // read appTheme.textColor
                        appThemeTextColor = appTheme.getTextColor();
                    }
            }
            if (((dirtyFlags & 0x400201L) != 0)) {
                    if (appTheme != null) {
                        // read appTheme.buttonBgImg
                        appThemeButtonBgImg = appTheme.getButtonBgImg();
                    }
            }
            if (((dirtyFlags & 0x400011L) != 0)) {
                    if (appTheme != null) {
                        // read appTheme.buttonTwoBgImg
                        appThemeButtonTwoBgImg = appTheme.getButtonTwoBgImg();
                    }
            }
            // 0x4000e1 covers bits 5 to 7 for the same reason: color, pressed color and radius go
            // into a single background call.
            if (((dirtyFlags & 0x4000e1L) != 0)) {
                    if (appTheme != null) {
                        // read appTheme.buttonTwoBgColor
                        appThemeButtonTwoBgColor = appTheme.getButtonTwoBgColor();
                        // read appTheme.buttonTwoBgPressedColor
                        appThemeButtonTwoBgPressedColor = appTheme.getButtonTwoBgPressedColor();
                        // read appTheme.buttonTwoRadius
                        appThemeButtonTwoRadius = appTheme.getButtonTwoRadius();
                    }
            }
            if (((dirtyFlags & 0x402001L) != 0)) {
                    if (appTheme != null) {
                        // read appTheme.butTextColor
                        appThemeButTextColor = appTheme.getButTextColor();
                    }
            }
            if (((dirtyFlags & 0x400101L) != 0)) {
                    if (appTheme != null) {
                        // read appTheme.buttonTwoTextColor
                        appThemeButtonTwoTextColor = appTheme.getButtonTwoTextColor();
                    }
            }
            // 0x700001 covers bits 20 and 21 because the preview layout's color and radius are
            // applied together.
            if (((dirtyFlags & 0x700001L) != 0)) {
                    if (appTheme != null) {
                        // read appTheme.printPrvBgColor
                        appThemePrintPrvBgColor = appTheme.getPrintPrvBgColor();
                        // read appTheme.printPrvBgRadius
                        appThemePrintPrvBgRadius = appTheme.getPrintPrvBgRadius();
                    }
            }
            if (((dirtyFlags & 0x400009L) != 0)) {
                    if (appTheme != null) {
                        // read appTheme.labelTextColor
                        appThemeLabelTextColor = appTheme.getLabelTextColor();
                    }
            }
        }
        // Each adapter block tests the same mask as the read that fills its values, so an adapter
        // never runs with a value this pass skipped.
        if ((dirtyFlags & 0x400201L) != 0) {

            BindingAdapters.setBackgroundImage(this.cancelButton, appThemeButtonBgImg);
            BindingAdapters.setBackgroundImage(this.btnPrint, appThemeButtonBgImg);
            BindingAdapters.setBackgroundImage(this.btnSearch, appThemeButtonBgImg);
        }
        if ((dirtyFlags & 0x402001L) != 0) {

            BindingAdapters.setTextColor(this.cancelButton, appThemeButTextColor);
            BindingAdapters.setTextColor(this.btnPrint, appThemeButTextColor);
            BindingAdapters.setTextColor(this.btnSearch, appThemeButTextColor);
        }
        if ((dirtyFlags & 0x401c01L) != 0) {

            // The same three theme values are applied to all three buttons, so they always look
            // alike.
            BindingAdapters.setButtonBackground(this.cancelButton, appThemeButtonBgColor, appThemeButtonBgPressedColor, appThemeButRadius);
            BindingAdapters.setButtonBackground(this.btnPrint, appThemeButtonBgColor, appThemeButtonBgPressedColor, appThemeButRadius);
            BindingAdapters.setButtonBackground(this.btnSearch, appThemeButtonBgColor, appThemeButtonBgPressedColor, appThemeButRadius);
        }
        if ((dirtyFlags & 0x410001L) != 0) {

            BindingAdapters.setTextColor(this.textInput, appThemeTextColor);
        }
        if ((dirtyFlags & 0x40c001L) != 0) {

            BindingAdapters.setRoundedBackground(this.textInput, appThemeTextBgColor, appThemeTextRadius);
        }
        // The view model is forwarded only on bit 1 or a full refresh. Bit 0 triggers the appTheme
        // forward below, not this one.
        if ((dirtyFlags & 0x400002L) != 0) {

                this.topBar.setViewModel(viewModel);
        }
        // A bean property change alone does not pass the bean on again. It is re-set only when
        // replaced or on a full refresh.
        if ((dirtyFlags & 0x400001L) != 0) {

                this.topBar.setAppTheme(appTheme);
        }
        // Only bit 22 sets the title, so the string resource is read at construction and after
        // each invalidateAll, not on variable changes.
        if ((dirtyFlags & 0x400000L) != 0) {

                this.topBar.setTitle(getRoot().getResources().getString(cn.obdavo.blecutter.R.string.title_hprt_print));
        }
        if ((dirtyFlags & 0x400005L) != 0) {

            BindingAdapters.setBackgroundColor(this.viewBgContainer, appThemeViewBgColor);
        }
        if ((dirtyFlags & 0x400009L) != 0) {

            BindingAdapters.setTextColor(this.labelTextView, appThemeLabelTextColor);
            BindingAdapters.setTextColor(this.titleTextView, appThemeLabelTextColor);
            BindingAdapters.setTextColor(this.subtitleTextView, appThemeLabelTextColor);
        }
        if ((dirtyFlags & 0x700001L) != 0) {

            BindingAdapters.setRoundedBackground(this.layoutPrint, appThemePrintPrvBgColor, appThemePrintPrvBgRadius);
        }
        if ((dirtyFlags & 0x420001L) != 0) {

            BindingAdapters.setImageSource(this.btnBluetooth, appThemePrintUpdateImg);
        }
        // imageButtonBgColor is passed in both color positions, so the two color arguments always
        // match.
        if ((dirtyFlags & 0x4c0001L) != 0) {

            BindingAdapters.setImageButtonBackground(this.btnBluetooth, appThemeImageButtonBgColor, appThemeImageButtonBgColor, appThemeImageButtonRadius);
        }
        if ((dirtyFlags & 0x400011L) != 0) {

            // tvPrinterName takes the buttonTwo group of theme values, not the button group used
            // by the three buttons.
            BindingAdapters.setBackgroundImage(this.tvPrinterName, appThemeButtonTwoBgImg);
        }
        if ((dirtyFlags & 0x400101L) != 0) {

            BindingAdapters.setTextColor(this.tvPrinterName, appThemeButtonTwoTextColor);
        }
        if ((dirtyFlags & 0x4000e1L) != 0) {

            BindingAdapters.setButtonBackground(this.tvPrinterName, appThemeButtonTwoBgColor, appThemeButtonTwoBgPressedColor, appThemeButtonTwoRadius);
        }
        // Runs the included binding last, after its setters above, so it binds the values set on
        // this pass.
        executeBindingsOn(topBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appTheme
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): appTheme.viewBgColor
        flag 3 (0x8L): appTheme.labelTextColor
        flag 4 (0x10L): appTheme.buttonTwoBgImg
        flag 5 (0x20L): appTheme.buttonTwoBgColor
        flag 6 (0x40L): appTheme.buttonTwoBgPressedColor
        flag 7 (0x80L): appTheme.buttonTwoRadius
        flag 8 (0x100L): appTheme.buttonTwoTextColor
        flag 9 (0x200L): appTheme.buttonBgImg
        flag 10 (0x400L): appTheme.buttonBgColor
        flag 11 (0x800L): appTheme.buttonBgPressedColor
        flag 12 (0x1000L): appTheme.butRadius
        flag 13 (0x2000L): appTheme.butTextColor
        flag 14 (0x4000L): appTheme.textBgColor
        flag 15 (0x8000L): appTheme.textRadius
        flag 16 (0x10000L): appTheme.textColor
        flag 17 (0x20000L): appTheme.printUpdateImg
        flag 18 (0x40000L): appTheme.imageButtonBgColor
        flag 19 (0x80000L): appTheme.imageButtonRadius
        flag 20 (0x100000L): appTheme.printPrvBgColor
        flag 21 (0x200000L): appTheme.printPrvBgRadius
        flag 22 (0x400000L): invalidate all
    flag mapping end*/
}
