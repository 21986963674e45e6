/*
 * Binds a view model, an observable theme, a title and a list of part items to a layout holding a
 * tab strip, a recycler and an included top bar. Setters and theme property callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock,
 * calls only the theme getters whose masks match, and applies tab colors, the background color and
 * the list through BindingAdapters. Bit 0x200, set by invalidateAll, is part of every mask and so
 * forces every update.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import binding.BindingAdapters;

public class LayoutActivityClassifyFilmBindingImpl extends LayoutActivityClassifyFilmBinding {

    /**
     * One included layout sits under the root view at index 0, and its binding is stored in slot 3
     * of the five-slot array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {3},
            new int[] {cn.obdavo.blecutter.R.layout.layout_bar_top});
        // The view with id container is found by id alone and goes to slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.container, 4);
    }
    // views
    @Nullable
    public final LayoutBarTopBinding barTop;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public LayoutActivityClassifyFilmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once to fill 5 slots; the other constructor casts them
        // to their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutActivityClassifyFilmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the theme registration in slot 0; slots 2, 1 and 4 become
        // recyclerView, tabLayout and emptyText.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.barTop = (cn.obdavo.blecutter.databinding.LayoutBarTopBinding) bindings[3];
        // Makes barTop a child binding, so its rebind requests go through this binding.
        setContainedBinding(this.barTop);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; this replaces the all-ones start value of mDirtyFlags
        // with 0x200.
        invalidateAll();
    }

    /**
     * Assigns 0x200 outright, because that bit alone selects every update; barTop is invalidated
     * too, so its views rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        barTop.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while this binding has unprocessed bits or barTop does.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (barTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Here id 110 routes to setPartList. Unknown ids return false, and a value of the wrong type
     * fails its cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (160 == variableId) {
            setViewModel((cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel) variable);
        }
        else if (179 == variableId) {
            setTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else if (182 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (110 == variableId) {
            setPartList((java.util.List<cn.obdavo.blecutter.data.bean.dbBean.PartListBean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view model is not observed; bit 0x2 only forwards it to barTop.
     */
    public void setViewModel(@Nullable cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    /**
     * Moves the slot-0 listener to the new theme before storing it, so the theme's property
     * changes reach onChangeTheme.
     */
    public void setTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean Theme) {
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    /**
     * Bit 0x4 only forwards the title into barTop.
     */
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }
    /**
     * Bit 0x8 makes executeBindings hand this list to recyclerView through setItems.
     */
    @Override
    public void setPartList(@Nullable java.util.List<cn.obdavo.blecutter.data.bean.dbBean.PartListBean> PartList) {
        this.mPartList = PartList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    /**
     * Gives barTop the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        barTop.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only slot 0, the theme, is observed; other slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 sets 0x1, just like replacing the theme. Ids 173 and 174 set 0x40 and 0x80, which share
     * mask 0x2c1 because both text colors go into one setTabTextColors call. For example, id 172
     * sets 0x100; 0x100 & 0x301 is non-zero, so only the indicator color is reread and applied.
     * Unknown ids return false.
     */
    public final boolean onChangeTheme(cn.obdavo.blecutter.data.bean.AppThemeBean Theme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 171) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 173) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 174) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 172) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the bits under the lock, so changes made during the pass schedule another
     * pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel viewModel = mViewModel;
        java.lang.String tabIndicatorColorTheme = null;
        java.lang.String tabTextColorTheme = null;
        java.lang.String tabSelectTextColorTheme = null;
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = mTheme;
        java.lang.String tabBgColorTheme = null;
        java.lang.String title = mTitle;
        java.lang.String viewBgColorTheme = null;
        java.util.List<cn.obdavo.blecutter.data.bean.dbBean.PartListBean> partList = mPartList;

        // 0x3f1 is the union of the theme bit, the property bits and 0x200. A null theme leaves
        // every color null, and null is what the adapters receive.
        if ((dirtyFlags & 0x3f1L) != 0) {
                if ((dirtyFlags & 0x2c1L) != 0 && theme != null) {
                    // read theme.tabTextColor
                    tabTextColorTheme = theme.getTabTextColor();
                    // read theme.tabSelectTextColor
                    tabSelectTextColorTheme = theme.getTabSelectTextColor();
                }
                if ((dirtyFlags & 0x221L) != 0 && theme != null) {
                    // read theme.tabBgColor
                    tabBgColorTheme = theme.getTabBgColor();
                }
                if ((dirtyFlags & 0x211L) != 0 && theme != null) {
                    // read theme.viewBgColor
                    viewBgColorTheme = theme.getViewBgColor();
                }
                if ((dirtyFlags & 0x301L) != 0 && theme != null) {
                    // read theme.tabIndicatorColor
                    tabIndicatorColorTheme = theme.getTabIndicatorColor();
                }
        }
        // barTop receives each variable only when that variable's bit or 0x200 is set.
        if ((dirtyFlags & 0x201L) != 0) {
            this.barTop.setTheme(theme);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.barTop.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.barTop.setTitle(title);
        }
        // The view background color is applied to the root layout, mboundView0.
        if ((dirtyFlags & 0x211L) != 0) {
            BindingAdapters.setBackgroundColor(this.mboundView0, viewBgColorTheme);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            BindingAdapters.setItems(this.recyclerView, partList);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            BindingAdapters.setBackgroundColor(this.tabLayout, tabBgColorTheme);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            BindingAdapters.setTabIndicatorColor(this.tabLayout, tabIndicatorColorTheme);
        }
        if ((dirtyFlags & 0x2c1L) != 0) {
            // Passes the selected text color first and the normal text color second.
            BindingAdapters.setTabTextColors(this.tabLayout, tabSelectTextColorTheme, tabTextColorTheme);
        }
        // Flushes barTop's pending bindings within this same pass.
        executeBindingsOn(barTop);
    }
    // dirty flag: one bit per variable and watched theme property, 0x200 forces a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
