/*
 * Binds the recharge screen to an AppThemeBean and a SharedDataViewModel. Theme strings style the
 * recharge button, the code field's text, the scan image, the page background and one panel, and
 * the theme, view model and a title string go to an included top bar. Setters and theme property
 * callbacks OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits under the lock, calls only the theme getters whose masks match and applies the matching
 * adapters. Bit 0x1000, set by invalidateAll, is in every mask, so a full invalidation refreshes
 * all views, and the bar is invalidated, polled and executed together with this binding.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import cn.obdavo.blecutter.R;

import binding.BindingAdapters;

public class LayoutActivityPrintRechargeBindingImpl extends LayoutActivityPrintRechargeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots; slot 6 holds the included layout_bar_top binding, which sits inside the
        // view in slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {6},
            new int[] {R.layout.layout_bar_top});
        // No view here is looked up by id alone, so this table is null.
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @Nullable
    public final cn.obdavo.blecutter.databinding.LayoutBarTopBinding mboundView6;
    @NonNull
    public final android.widget.RelativeLayout mboundView2;

    public LayoutActivityPrintRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LayoutActivityPrintRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5, 3 and 4 become btnRecharge, etCode and btnScan; the 1 is the local field count
        // for the observed theme.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.btnRecharge.setTag(null);
        this.etCode.setTag(null);
        this.btnScan.setTag(null);
        // Assigned before invalidateAll at the end of this constructor, which dereferences it.
        this.mboundView6 = (cn.obdavo.blecutter.databinding.LayoutBarTopBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x1000 so the first pass applies every
        // binding once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, since 0x1000 alone matches every block in
                // executeBindings.
                mDirtyFlags = 0x1000L;
        }
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Uses the same variable ids as the PC-print binding: 160 for the view model and 179 for
        // the theme; other ids return false.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only 0x2 and observes nothing inside the view model; in executeBindings that
            // bit reaches only the bar's setViewModel.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    public void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean AppTheme) {
        // Registers the theme as local field 0 so its property changes arrive in onFieldChange,
        // replacing any earlier registration.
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
        switch (localFieldId) {
            case 0 :
                return onChangeAppTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    // Marks the dirty flag that belongs to the changed theme property
    public final boolean onChangeAppTheme(cn.obdavo.blecutter.data.bean.AppThemeBean AppTheme, int fieldId) {
        // Field id 0 sets 0x1, the same bit as a new theme, so every theme-driven view refreshes.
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
        else if (fieldId == 175) {
            synchronized(this) {
                    // Bits are assigned per field differently than in the PC-print binding (175 is
                    // 0x8 here but 0x10 there), so masks cannot be copied between the two files.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 177) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 176) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 139) {
            synchronized(this) {
                    // Bit 0x40 appears only in mask 0x1041, so field 139 refreshes just the scan
                    // image.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // Unrecognized ids return false, including ids the PC-print binding handles such as 104,
        // 178, 128, 92, 94, 126 and 127.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set while views are updating wait for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewBgColor = null;
        cn.obdavo.blecutter.data.bean.AppThemeBean appTheme = mAppTheme;
        java.lang.String buttonTextColor = null;
        cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel viewModel = mViewModel;
        java.lang.String textColor = null;
        java.lang.String buttonBgPressedColor = null;
        java.lang.String textRadius = null;
        java.lang.String textBgColor = null;
        java.lang.String butRadius = null;
        java.lang.String buttonBgColor = null;
        java.lang.String buttonBgImg = null;
        java.lang.String rechargesRCodeImg = null;

        // 0x1ffd leaves out only 0x2, so a change to the view model alone skips every theme
        // getter.
        if ((dirtyFlags & 0x1ffdL) != 0) {


            if ((dirtyFlags & 0x1005L) != 0) {
                    // A null theme leaves these locals null, and the adapters are then called with
                    // null.
                    if (appTheme != null) {
                        // read appTheme.viewBgColor
                        viewBgColor = appTheme.getViewBgColor();
                    }
            }
            // Fields 10, 12 and 8 (bits 0x100, 0x200, 0x400) share one mask because setButtonStyle
            // needs all three strings; a field-12 change re-reads all of them.
            if ((dirtyFlags & 0x1701L) != 0) {
                    if (appTheme != null) {
                        // read appTheme.butRadius
                        butRadius = appTheme.getButRadius();
                        // read appTheme.buttonBgPressedColor
                        buttonBgPressedColor = appTheme.getButtonBgPressedColor();
                        // read appTheme.buttonBgColor
                        buttonBgColor = appTheme.getButtonBgColor();
                    }
            }
            if ((dirtyFlags & 0x1081L) != 0) {
                    if (appTheme != null) {
                        // read appTheme.buttonBgImg
                        buttonBgImg = appTheme.getButtonBgImg();
                    }
            }
            if ((dirtyFlags & 0x1801L) != 0) {
                    if (appTheme != null) {
                        // read appTheme.butTextColor
                        buttonTextColor = appTheme.getButTextColor();
                    }
            }
            if ((dirtyFlags & 0x1041L) != 0) {
                    if (appTheme != null) {
                        // read appTheme.rechargesRCodeImg
                        rechargesRCodeImg = appTheme.getRechargesRCodeImg();
                    }
            }
            if ((dirtyFlags & 0x1021L) != 0) {
                    if (appTheme != null) {
                        // read appTheme.textColor
                        textColor = appTheme.getTextColor();
                    }
            }
            // Fields 175 and 177 share mask 0x1019, so textBgColor and textRadius are read
            // together for the single setBackgroundStyle call.
            if ((dirtyFlags & 0x1019L) != 0) {
                    if (appTheme != null) {
                        // read appTheme.textBgColor
                        textBgColor = appTheme.getTextBgColor();
                        // read appTheme.textRadius
                        textRadius = appTheme.getTextRadius();
                    }
            }
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            BindingAdapters.setButtonBgImage(this.btnRecharge, buttonBgImg);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            BindingAdapters.setTextColor(this.btnRecharge, buttonTextColor);
        }
        if ((dirtyFlags & 0x1701L) != 0) {
            BindingAdapters.setButtonStyle(this.btnRecharge, buttonBgColor, buttonBgPressedColor, butRadius);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            BindingAdapters.setTextColor(this.etCode, textColor);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            BindingAdapters.setImageUrl(this.btnScan, rechargesRCodeImg);
        }
        // Only a new theme, a field-0 change or a full invalidation passes the theme object to the
        // bar; single property changes do not reach it from here.
        if ((dirtyFlags & 0x1001L) != 0) {
            this.mboundView6.setAppTheme(appTheme);
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            this.mboundView6.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // The title comes from a fixed string resource, so it is set only on a full
            // invalidation.
            this.mboundView6.setTitle(getRoot().getResources().getString(R.string.title_print_recharge));
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            BindingAdapters.setBackgroundColor(this.mboundView1, viewBgColor);
        }
        if ((dirtyFlags & 0x1019L) != 0) {
            // The RelativeLayout in slot 2, not etCode, receives the text background color and
            // radius.
            BindingAdapters.setBackgroundStyle(this.mboundView2, textBgColor, textRadius);
        }
        // Executes the bar's pending bindings after its setters above, within the same pass.
        executeBindingsOn(mboundView6);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included bar follows the same lifecycle.
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
