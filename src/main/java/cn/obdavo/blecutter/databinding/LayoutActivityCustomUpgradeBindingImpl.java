/*
 * Binds the custom upgrade screen's three buttons and an included top bar to an app theme and a
 * shared view model. setTheme and setViewModel, along with theme property callbacks routed through
 * onFieldChange, OR bits into mDirtyFlags and request a rebind. executeBindings takes a snapshot
 * of the bits and clears them, reads only the theme getters whose bits are set, and styles all
 * three buttons alike through BindingAdapters. The top bar receives theme, view model and a title
 * resource and is bound at the end of the same pass. The edit fields are located by id but are not
 * styled here.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingAdapters;

public class LayoutActivityCustomUpgradeBindingImpl extends LayoutActivityCustomUpgradeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all: the root at 0, buttons at 1 to 3, the included bar at 4 and the
        // three id-listed edit fields at 5 to 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {4},
            new int[] {cn.obdavo.blecutter.R.layout.layout_bar_top});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.et_upgrade_first, 5);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.et_upgrade_second, 6);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.et_upgrade_third, 7);
    }
    // dirty bits: 0x1 theme, 0x2 viewModel, 0x4..0x40 theme properties, 0x80 full rebind
    public long mDirtyFlags = -1L;
    @Nullable
    public final LayoutBarTopBinding layoutBarTop;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public LayoutActivityCustomUpgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LayoutActivityCustomUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the theme is observed, so the base is told there is one local field.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[6]
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[5]
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[7]
            );
        // Clears the layout tags on the bound views once they have been found.
        this.btnFirst.setTag(null);
        this.btnSecond.setTag(null);
        this.btnThird.setTag(null);
        this.layoutBarTop = (LayoutBarTopBinding) bindings[4];
        // Registers the top bar as a child binding of this screen.
        setContainedBinding(this.layoutBarTop);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only the full-rebind bit set, so the first pass applies theme, view model and
        // title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings, so this single bit refreshes
                // every view.
                mDirtyFlags = 0x80L;
        }
        // The bar is invalidated as well, because its own bindings must be redone.
        layoutBarTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work counts as pending while any local bit is set or the top bar still has bindings
            // to apply.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutBarTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; unlike the film screen there is no part list variable here.
        boolean variableSet = true;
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
        // The view model is not observed, so only replacing it sets bit 0x2.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    public void setTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean Theme) {
        // Moves the change listener from the previous theme to this one before storing it, so
        // later property changes arrive through onFieldChange as local field 0.
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the theme from setTheme; other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    // marks the changed theme property as dirty
    public final boolean onChangeTheme(cn.obdavo.blecutter.data.bean.AppThemeBean Theme, int fieldId) {
        // Field id 0 sets the theme bit, which every theme mask includes; an unrecognised field id
        // returns false without touching the flags.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
            // theme.buttonBgImg
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // one of the button background properties
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 12) {
            // one of the button background properties
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 8) {
            // one of the button background properties
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 9) {
            // theme.butTextColor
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
        // Snapshot and reset happen under the lock so a change arriving mid-bind sets a bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel viewModel = mViewModel;
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = mTheme;
        java.lang.String themeButRadius = null;
        java.lang.String themeButtonBgPressedColor = null;
        java.lang.String themeButtonBgColor = null;
        java.lang.String themeButtonBgImg = null;
        java.lang.String themeButTextColor = null;

        // 0xfd is every bit but 0x2, so a change to only the view model skips the theme reads and
        // the button styling.
        if ((dirtyFlags & 0xfdL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {
                    if (theme != null) {
                        // read theme.butTextColor
                        themeButTextColor = theme.getButTextColor();
                    }
            }
            // 0xb9 joins the full-rebind bit, the button background bits 0x8, 0x10 and 0x20, and
            // the theme bit; the three values are read together because setButtonBg takes colour,
            // pressed colour and radius in one call.
            if ((dirtyFlags & 0xb9L) != 0) {
                    if (theme != null) {
                        // read theme.butRadius
                        themeButRadius = theme.getButRadius();
                    }
                    if (theme != null) {
                        // read theme.buttonBgPressedColor
                        themeButtonBgPressedColor = theme.getButtonBgPressedColor();
                    }
                    if (theme != null) {
                        // read theme.buttonBgColor
                        themeButtonBgColor = theme.getButtonBgColor();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {
                if(theme != null) {
                    // read theme.buttonBgImg
                    themeButtonBgImg = theme.getButtonBgImg();
                }
            }

            // Worked case: after invalidateAll only 0x80 is set, which passes 0xfd and 0x85, so
            // all three buttons get their background image.
            if ((dirtyFlags & 0x85L) != 0) {
                BindingAdapters.setBgImage(this.btnFirst, themeButtonBgImg);
                BindingAdapters.setBgImage(this.btnSecond, themeButtonBgImg);
                BindingAdapters.setBgImage(this.btnThird, themeButtonBgImg);
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                BindingAdapters.setTextColor(this.btnFirst, themeButTextColor);
                BindingAdapters.setTextColor(this.btnSecond, themeButTextColor);
                BindingAdapters.setTextColor(this.btnThird, themeButTextColor);
            }
            if ((dirtyFlags & 0xb9L) != 0) {
                // A null theme passes nulls for all three background values to each button.
                BindingAdapters.setButtonBg(this.btnFirst, themeButtonBgColor, themeButtonBgPressedColor, themeButRadius);
                BindingAdapters.setButtonBg(this.btnSecond, themeButtonBgColor, themeButtonBgPressedColor, themeButRadius);
                BindingAdapters.setButtonBg(this.btnThird, themeButtonBgColor, themeButtonBgPressedColor, themeButRadius);
            }
        }
        // The bar's theme and view model each follow their own bit plus the full-rebind bit.
        if ((dirtyFlags & 0x81L) != 0) {
            this.layoutBarTop.setTheme(theme);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.layoutBarTop.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The title is a fixed string resource and is therefore set only on a full rebind.
            this.layoutBarTop.setTitle(getRoot().getResources().getString(cn.obdavo.blecutter.R.string.custom_upgrade_title));
        }
        // The bar is bound last so it sees the values set just above.
        executeBindingsOn(layoutBarTop);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so the included bar observes with this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutBarTop.setLifecycleOwner(lifecycleOwner);
    }
}
