/*
 * Binds the custom film screen's layout to a shared view model, an app theme and a list of part
 * entries, and keeps the views in step with them. Each setter stores its value, ORs one bit into
 * mDirtyFlags, notifies listeners and requests a rebind, while theme property callbacks only set
 * bits. executeBindings later takes a snapshot of those bits and clears them, reads just the theme
 * getters whose bits are set, and pushes the values through BindingAdapters onto the root layout,
 * the tab layout and the recycler view. The included top bar binding receives theme, view model
 * and title, and is bound last in the same pass.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingAdapters;

public class LayoutActivityCustomFilmBindingImpl extends LayoutActivityCustomFilmBinding  {

    /**
     * The single include sits inside the root view at slot 0 and puts the top bar's binding into
     * slot 3 of the mapped array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {3},
            new int[] {cn.obdavo.blecutter.R.layout.layout_bar_top});
        // The refresh layout is found by its id rather than by a tag and lands in slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.smart_refresh_layout, 4);
    }
    // dirty bits: 0x1 theme, 0x2 viewModel, 0x4 partList, 0x8..0x80 theme properties, 0x100 full rebind
    public long mDirtyFlags = -1L;
    /**
     * Child binding for the included top bar; it is invalidated, bound and given a lifecycle owner
     * together with this screen.
     */
    @Nullable
    public final LayoutBarTopBinding layoutBarTop;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public LayoutActivityCustomFilmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array indexed 0 to 4, which the other constructor unpacks by
        // position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutActivityCustomFilmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects: only the theme is registered, under local field
        // 0, so its property changes reach onFieldChange.
        super(bindingComponent, root, 1
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            );
        this.layoutBarTop = (LayoutBarTopBinding) bindings[3];
        setContainedBinding(this.layoutBarTop);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tags that were used to find these views once they have been resolved.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.tagLayout.setTag(null);
        setRootTag(root);
        // Starts with a full rebind pending so the first pass shows theme, list and title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with just 0x100; every mask tested in executeBindings
                // includes 0x100, so this one bit refreshes every view.
                mDirtyFlags = 0x100L;
        }
        // The bar is invalidated too, because its title and theme bindings must also be redone.
        layoutBarTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported while any local bit is set or the top bar still has work, so a
        // caller waiting for bindings to settle also waits for the bar.
        synchronized(this) {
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
        // Routes a variable id to its typed setter and returns false for ids this layout does not
        // use; a wrong object type for a known id fails at the cast.
        boolean variableSet = true;
        if (160 == variableId) {
            setViewModel((cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel) variable);
        }
        else if (179 == variableId) {
            setTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else if (110 == variableId) {
            setParts((java.util.List<cn.obdavo.blecutter.data.bean.dbBean.PartListBean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No listener is registered on the view model, so only replacing it, not a change inside it,
     * sets bit 0x2 and triggers a rebind.
     */
    public void setViewModel(@Nullable cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel ViewModel) {
        this.mSharedData = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    public void setTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean Theme) {
        // Updating the registration before storing moves the change listener from the old theme to
        // the new one, so later property changes on the new theme come back through onFieldChange
        // as local field 0.
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    @Override
    public void setParts(@Nullable java.util.List<cn.obdavo.blecutter.data.bean.dbBean.PartListBean> PartList) {
        // The list is not observed; editing it in place sets no bit, so a further setParts call is
        // needed to rebind the recycler.
        this.mPartList = PartList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the theme registered in setTheme; any other local id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    // marks the changed theme property as dirty
    public final boolean onChangeTheme(cn.obdavo.blecutter.data.bean.AppThemeBean Theme, int fieldId) {
        // Field id 0 sets the same bit as replacing the theme, so every theme-dependent mask
        // matches; an unrecognised field id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 189) {
            // theme.viewBgColor
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 171) {
            // theme.tabBgColor
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 173) {
            // one of the tab text colors
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 174) {
            // one of the tab text colors
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 172) {
            // theme.tabIndicatorColor
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving during binding sets a fresh
        // bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel viewModel = this.mSharedData;
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = this.mTheme;
        java.util.List<cn.obdavo.blecutter.data.bean.dbBean.PartListBean> partList = this.mPartList;
        java.lang.String themeTabIndicatorColor = null;
        java.lang.String themeViewBgColor = null;
        java.lang.String themeTabSelectTextColor = null;
        java.lang.String themeTabTextColor = null;
        java.lang.String themeTabBgColor = null;

        // 0x1f9 is every bit except 0x2 and 0x4, so a change to only the view model or the part
        // list skips all theme reads.
        if ((dirtyFlags & 0x1f9L) != 0) {
            // Worked mask: 0x161 is 0x100 full rebind, 0x40 and 0x20 for the two tab text colours
            // and 0x1 for the theme; both colours are read together because the adapter takes them
            // as a pair.
            if ((dirtyFlags & 0x161L) != 0) {
                    // With a null theme these locals stay null and the nulls are still passed to
                    // the adapters below.
                    if (theme != null) {
                        // read theme.tabTextColor and theme.tabSelectTextColor
                        themeTabTextColor = theme.getTabTextColor();
                        themeTabSelectTextColor = theme.getTabSelectTextColor();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                if(theme != null) {
                    // read theme.tabBgColor
                    themeTabBgColor = theme.getTabBgColor();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if(theme != null) {
                    // read theme.viewBgColor
                    themeViewBgColor = theme.getViewBgColor();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                    if (theme != null) {
                        // read theme.tabIndicatorColor
                        themeTabIndicatorColor = theme.getTabIndicatorColor();
                    }
            }
        }
        // The bar's theme and view model follow bit 0x1 or 0x2, each joined with the full-rebind
        // bit.
        if ((dirtyFlags & 0x101L) != 0) {
            this.layoutBarTop.setTheme(theme);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            this.layoutBarTop.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The title comes from a string resource, so it is set only on a full rebind.
            this.layoutBarTop.setTitle(getRoot().getResources().getString(cn.obdavo.blecutter.R.string.str_custom_film_title));
        }
        if ((dirtyFlags & 0x109L) != 0) {
            BindingAdapters.setBgColor(this.mboundView0, themeViewBgColor);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // Bit 0x4 from setParts hands the current list, which may be null, to the recycler
            // adapter.
            BindingAdapters.bindPartList(this.recyclerView, partList);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            BindingAdapters.setBgColor(this.tagLayout, themeTabBgColor);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            BindingAdapters.setTabIndicatorColor(this.tagLayout, themeTabIndicatorColor);
        }
        if ((dirtyFlags & 0x161L) != 0) {
            // The selected text colour is passed before the normal one.
            BindingAdapters.setTabTextColors(this.tagLayout, themeTabSelectTextColor, themeTabTextColor);
        }
        // Binding the bar last lets it see the theme, view model and title set just above in this
        // same pass.
        executeBindingsOn(layoutBarTop);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so the included bar observes with the same lifecycle as this
        // screen.
        super.setLifecycleOwner(lifecycleOwner);
        layoutBarTop.setLifecycleOwner(lifecycleOwner);
    }
}
