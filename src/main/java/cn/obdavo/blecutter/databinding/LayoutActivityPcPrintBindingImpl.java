/*
 * Binds the PC-print screen's views to an AppThemeBean and a SharedDataViewModel. Theme strings
 * restyle its buttons, text fields, labels and panels, and the theme, the view model and a title
 * string are passed down to an included top bar. Setters and theme property callbacks only OR bits
 * into mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits in one
 * locked step, calls just the theme getters whose masks match, then applies the BindingAdapters
 * for each view group whose mask matches. Bit 0x40000, set by invalidateAll, is in every mask, so
 * a full invalidation refreshes everything. The included bar is invalidated, polled and executed
 * together with this binding.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import cn.obdavo.blecutter.R;

import binding.BindingAdapters;

public class LayoutActivityPcPrintBindingImpl extends LayoutActivityPcPrintBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen binding slots, indices 0 to 16; slot 12 holds the included layout_bar_top
        // binding, which sits inside the view in slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {12},
            new int[] {R.layout.layout_bar_top});
        // Views found by resource id rather than by binding tag get slots 13 to 16; no binding
        // expression below touches them, but they still reach the base class through the bindings
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_extend, 13);
        sViewsWithIds.put(R.id.et_copies, 14);
        sViewsWithIds.put(R.id.layout_copies, 15);
        sViewsWithIds.put(R.id.iv_preview, 16);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @Nullable
    public final cn.obdavo.blecutter.databinding.LayoutBarTopBinding mboundView12;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.LinearLayout mboundView11;

    public LayoutActivityPcPrintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the slot array from the inflated root using the two tables above and hands it to
        // the main constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public LayoutActivityPcPrintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, because only the theme is observed, under local field id
        // 0 (see setAppTheme); the slot indices fix which view each base-class field receives, so
        // they must match the tables above.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.ImageButton) bindings[6]
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[3]
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            );
        // Clears the binding tag that each bound view carried so it could be found in the layout.
        this.btnExtend.setTag(null);
        this.btnPrint.setTag(null);
        this.btnConfirm.setTag(null);
        // The bar's binding must be assigned before invalidateAll at the end of this constructor,
        // because invalidateAll dereferences it.
        this.mboundView12 = (cn.obdavo.blecutter.databinding.LayoutBarTopBinding) bindings[12];
        setContainedBinding(this.mboundView12);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.etIp.setTag(null);
        this.etPort.setTag(null);
        this.btnConnect.setTag(null);
        this.btSave.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x40000, so the first
        // executeBindings pass applies every binding once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: pending smaller bits can be dropped because
                // 0x40000 alone already selects every block in executeBindings.
                mDirtyFlags = 0x40000L;
        }
        // Invalidating the bar as well keeps its title, theme and view model in step with a full
        // refresh here.
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending bindings exist if any own dirty bit is set or the included bar still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id: 160 goes to setViewModel and 179 to setAppTheme, the same ids
        // those setters pass to notifyPropertyChanged. Any other id changes nothing and returns
        // false, and a value of the wrong type fails on the cast.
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
        // Sets only bit 0x2 and registers no observer, so changes made inside the view model
        // object do not mark this binding dirty; in executeBindings bit 0x2 reaches only the bar's
        // setViewModel.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    public void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean AppTheme) {
        // Hooks the new theme's property changes to onFieldChange under local field id 0,
        // replacing any earlier theme's registration; bit 0x1 then refreshes every theme-driven
        // view.
        updateRegistration(0, AppTheme);
        this.mAppTheme = AppTheme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the theme registered in setAppTheme; any other local field id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeAppTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    // Marks the dirty flag that belongs to the changed theme property
    public final boolean onChangeAppTheme(cn.obdavo.blecutter.data.bean.AppThemeBean AppTheme, int fieldId) {
        // Field id 0 reports the whole object as changed, so it sets 0x1, the same bit as a new
        // theme, and every theme-driven view refreshes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    // Bit 0x4 is tested only by mask 0x40005, so a change reported as field 189
                    // re-reads viewBgColor and repaints just mboundView1.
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
        else if (fieldId == 175) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 177) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 176) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 128) {
            synchronized(this) {
                    // Bit 0x100 appears only in mask 0x40101, so field 128 refreshes just
                    // printUpdateImg on btnConfirm.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 126) {
            synchronized(this) {
                    // Fields 126 and 127 both fall in mask 0x70001, which re-reads the preview
                    // background color and radius together for mboundView11.
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        // Unrecognized field ids return false and leave mDirtyFlags untouched.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a change made while views are
            // being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String labelTextColor = null;
        java.lang.String themeColor = null;
        java.lang.String textColor = null;
        java.lang.String viewBgColor = null;
        // The theme and view model are read once into locals, so this pass uses one consistent
        // pair even if a setter runs meanwhile.
        cn.obdavo.blecutter.data.bean.AppThemeBean appTheme = mAppTheme;
        java.lang.String printExtendUpImg = null;
        cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel viewModel = mViewModel;
        java.lang.String buttonBgPressedColor = null;
        java.lang.String buttonBgImg = null;
        java.lang.String printUpdateImg = null;
        java.lang.String printPrvBgColor = null;
        java.lang.String printPrvBgRadius = null;
        java.lang.String imageButtonBgColor = null;
        java.lang.String imageButtonRadius = null;
        java.lang.String textRadius = null;
        java.lang.String textBgColor = null;
        java.lang.String buttonBgColor = null;
        java.lang.String butRadius = null;
        java.lang.String buttonTextColor = null;

        // 0x7fffd is every bit except 0x2, so when only the view model changed no theme getter is
        // called.
        if ((dirtyFlags & 0x7fffdL) != 0) {


            if ((dirtyFlags & 0x40005L) != 0) {
                    // With a null theme every local below stays null, and that null is what the
                    // adapters receive.
                    if (appTheme != null) {
                        // read appTheme.viewBgColor
                        viewBgColor = appTheme.getViewBgColor();
                    }
            }
            if ((dirtyFlags & 0x40001L) != 0) {
                    if (appTheme != null) {
                        // read appTheme.printExtendUpImg
                        printExtendUpImg = appTheme.getPrintExtendUpImg();
                    }
            }
            // Mask 0x47001 joins the bits for fields 12, 10 and 8 because one setButtonStyle call
            // needs all three values; a field-8 change sets 0x4000, matches here and re-reads all
            // three, so none of them is passed as null.
            if ((dirtyFlags & 0x47001L) != 0) {
                    if (appTheme != null) {
                        // read appTheme.buttonBgPressedColor
                        buttonBgPressedColor = appTheme.getButtonBgPressedColor();
                        // read appTheme.buttonBgColor
                        buttonBgColor = appTheme.getButtonBgColor();
                        // read appTheme.butRadius
                        butRadius = appTheme.getButRadius();
                    }
            }
            if ((dirtyFlags & 0x40801L) != 0) {
                    if (appTheme != null) {
                        // read appTheme.buttonBgImg
                        buttonBgImg = appTheme.getButtonBgImg();
                    }
            }
            if ((dirtyFlags & 0x40101L) != 0) {
                    if (appTheme != null) {
                        // read appTheme.printUpdateImg
                        printUpdateImg = appTheme.getPrintUpdateImg();
                    }
            }
            if ((dirtyFlags & 0x70001L) != 0) {
                    if (appTheme != null) {
                        // read appTheme.printPrvBgColor
                        printPrvBgColor = appTheme.getPrintPrvBgColor();
                        // read appTheme.printPrvBgRadius
                        printPrvBgRadius = appTheme.getPrintPrvBgRadius();
                    }
            }
            if ((dirtyFlags & 0x40601L) != 0) {
                    if (appTheme != null) {
                        // read appTheme.imageButtonBgColor
                        imageButtonBgColor = appTheme.getImageButtonBgColor();
                        // read appTheme.imageButtonRadius
                        imageButtonRadius = appTheme.getImageButtonRadius();
                    }
            }
            if ((dirtyFlags & 0x40031L) != 0) {
                    if (appTheme != null) {
                        // read appTheme.textRadius
                        textRadius = appTheme.getTextRadius();
                        // read appTheme.textBgColor
                        textBgColor = appTheme.getTextBgColor();
                    }
            }
            if ((dirtyFlags & 0x48001L) != 0) {
                    if (appTheme != null) {
                        // read appTheme.butTextColor
                        buttonTextColor = appTheme.getButTextColor();
                    }
            }
            if ((dirtyFlags & 0x40009L) != 0) {
                    if (appTheme != null) {
                        // read appTheme.labelTextColor
                        labelTextColor = appTheme.getLabelTextColor();
                    }
            }
            if ((dirtyFlags & 0x40041L) != 0) {
                    if (appTheme != null) {
                        // read appTheme.textColor
                        textColor = appTheme.getTextColor();
                    }
            }
            if ((dirtyFlags & 0x40081L) != 0) {
                    if (appTheme != null) {
                        // read appTheme.themeColor
                        themeColor = appTheme.getThemeColor();
                    }
            }
        }
        // Runs on bit 0x1 or a full invalidation: re-applies the extend image and hands the whole
        // theme to the bar.
        if ((dirtyFlags & 0x40001L) != 0) {
            BindingAdapters.setImageUrl(this.btnExtend, printExtendUpImg);
            this.mboundView12.setAppTheme(appTheme);
        }
        if ((dirtyFlags & 0x40601L) != 0) {
            // imageButtonBgColor fills both color arguments, so these two image buttons use one
            // color in both slots.
            BindingAdapters.setImageButtonStyle(this.btnExtend, imageButtonBgColor, imageButtonBgColor, imageButtonRadius);
            BindingAdapters.setImageButtonStyle(this.btnConfirm, imageButtonBgColor, imageButtonBgColor, imageButtonRadius);
        }
        if ((dirtyFlags & 0x40801L) != 0) {
            BindingAdapters.setButtonBgImage(this.btnPrint, buttonBgImg);
            BindingAdapters.setButtonBgImage(this.btnConnect, buttonBgImg);
            BindingAdapters.setButtonBgImage(this.btSave, buttonBgImg);
        }
        if ((dirtyFlags & 0x48001L) != 0) {
            BindingAdapters.setTextColor(this.btnPrint, buttonTextColor);
            BindingAdapters.setTextColor(this.btnConnect, buttonTextColor);
            BindingAdapters.setTextColor(this.btSave, buttonTextColor);
        }
        if ((dirtyFlags & 0x47001L) != 0) {
            BindingAdapters.setButtonStyle(this.btnPrint, buttonBgColor, buttonBgPressedColor, butRadius);
            BindingAdapters.setButtonStyle(this.btnConnect, buttonBgColor, buttonBgPressedColor, butRadius);
            BindingAdapters.setButtonStyle(this.btSave, buttonBgColor, buttonBgPressedColor, butRadius);
        }
        if ((dirtyFlags & 0x40081L) != 0) {
            BindingAdapters.setTintColor(this.btnConfirm, themeColor);
        }
        if ((dirtyFlags & 0x40101L) != 0) {
            BindingAdapters.setImageUrl(this.btnConfirm, printUpdateImg);
        }
        // Only a replaced view model or a full invalidation reaches the bar's view model.
        if ((dirtyFlags & 0x40002L) != 0) {
            this.mboundView12.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            // The title comes from a fixed string resource, so it is set only on a full
            // invalidation.
            this.mboundView12.setTitle(getRoot().getResources().getString(R.string.title_pc_print));
        }
        if ((dirtyFlags & 0x40005L) != 0) {
            BindingAdapters.setBackgroundColor(this.mboundView1, viewBgColor);
        }
        if ((dirtyFlags & 0x70001L) != 0) {
            BindingAdapters.setBackgroundStyle(this.mboundView11, printPrvBgColor, printPrvBgRadius);
        }
        if ((dirtyFlags & 0x40009L) != 0) {
            BindingAdapters.setTextColor(this.mboundView2, labelTextColor);
            BindingAdapters.setTextColor(this.mboundView4, labelTextColor);
        }
        if ((dirtyFlags & 0x40041L) != 0) {
            BindingAdapters.setTextColor(this.etIp, textColor);
            BindingAdapters.setTextColor(this.etPort, textColor);
        }
        if ((dirtyFlags & 0x40031L) != 0) {
            BindingAdapters.setBackgroundStyle(this.etIp, textBgColor, textRadius);
            BindingAdapters.setBackgroundStyle(this.etPort, textBgColor, textRadius);
        }
        // Runs the bar's pending bindings after the values above were pushed into it, so the bar
        // is updated in the same pass.
        executeBindingsOn(mboundView12);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The bar gets the same lifecycle owner so any lifecycle-aware bindings in it follow this
        // screen.
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
