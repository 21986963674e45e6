/*
 * Binds a view model, an observable theme, a title and two item lists to a layout's views and to
 * an included top-bar binding. Each setter, and each watched theme property change, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * object lock, calls only the theme getters whose masks match, and pushes the values into barTop
 * or through BindingAdapters. The theme is the only input observed for property changes, through
 * local field slot 0, which onFieldChange routes to onChangeTheme. invalidateAll sets bit 0x2000,
 * which every mask in executeBindings includes, so it forces every update.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import binding.BindingAdapters;

public class LayoutActivityClassifyBrandBindingImpl extends LayoutActivityClassifyBrandBinding {

    /**
     * Tells mapBindings that the view at index 0 holds one included layout, and that its binding
     * object goes into slot 7 of the bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views found by resource id rather than by binding tag; the single entry puts the view
     * with id backButton into slot 8.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 9 matches the slot count passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The three arrays are parallel, with one entry for each include under index 0.
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {7},
            new int[] {cn.obdavo.blecutter.R.layout.layout_bar_top});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.backButton, 8);
    }
    // views
    @Nullable
    public final LayoutBarTopBinding barTop;
    /**
     * Each mboundView field is an unnamed view that carries bindings, and its digit is its slot in
     * the bindings array, so mboundView0 is the root.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView4;

    /**
     * Walks root once through mapBindings to fill the 9-slot array, then hands it to the array
     * constructor.
     */
    public LayoutActivityClassifyBrandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LayoutActivityClassifyBrandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, covering the one observable slot that setTheme
        // registers; slots 8, 3, 6 and 5 become the superclass's named views.
        super(bindingComponent, root, 1
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[8]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Clears the tags that marked these views for mapBindings, leaving their tags free for
        // other use.
        this.backButton.setTag(null);
        this.barTop = (cn.obdavo.blecutter.databinding.LayoutBarTopBinding) bindings[7];
        // Registers barTop as a child binding, so barTop's rebind requests go through this
        // binding.
        setContainedBinding(this.barTop);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.typeRecycler.setTag(null);
        this.sideBarRecycler.setTag(null);
        // Tags the root view with this binding, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Schedules the first full bind. mDirtyFlags starts with every bit set and is replaced
        // with 0x2000 here.
        invalidateAll();
    }

    /**
     * Assigns 0x2000 rather than ORing it, because that bit alone already selects every update in
     * executeBindings; barTop is invalidated too, so its own views are rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        barTop.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has unprocessed bits or barTop has pending work; the flag read uses
     * the same lock as the setters.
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
     * Dispatches a variable by numeric id to its typed setter, and returns false for ids this
     * layout does not handle, so the caller can tell the value was ignored. A value of the wrong
     * type fails its cast with ClassCastException; null passes every branch.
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
        else if (86 == variableId) {
            setSideBars((java.util.List<cn.obdavo.blecutter.data.bean.SideBarBean>) variable);
        }
        else if (110 == variableId) {
            setTypeItems((java.util.List<cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view model is stored but not observed, so only calling this setter again marks bit 0x2,
     * which just forwards the view model to barTop.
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
     * updateRegistration moves the slot-0 listener from the old theme to this one before the field
     * is replaced, so later property changes on this theme reach onFieldChange.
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
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }
    @Override
    public void setSideBars(@Nullable java.util.List<cn.obdavo.blecutter.data.bean.SideBarBean> SideBars) {
        this.mSideBars = SideBars;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Override
    public void setTypeItems(@Nullable java.util.List<cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean> TypeItems) {
        this.mTypeItems = TypeItems;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    /**
     * Passes the same owner down to barTop, so both bindings observe under one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        barTop.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the theme registered in setTheme, is handled. Any other slot returns
     * false, and no rebind follows from it.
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
     * Maps each theme property id to its own dirty bit, so that executeBindings rereads only what
     * changed, and returns true so a rebind follows. Id 0 sets 0x1, the same bit as replacing the
     * theme, and every theme mask contains that bit. For example, id 34 sets 0x200; 0x200 & 0x2201
     * is non-zero, so only the clear image is reread and set on backButton. Unknown ids return
     * false.
     */
    public final boolean onChangeTheme(cn.obdavo.blecutter.data.bean.AppThemeBean Theme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 163) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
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
            mDirtyFlags = 0;
        }
        // Reads each variable once into a local, so every view in this pass sees the same values.
        cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel viewModel = mViewModel;
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = mTheme;
        java.lang.String title = mTitle;
        java.util.List<cn.obdavo.blecutter.data.bean.SideBarBean> sideBars = mSideBars;
        java.util.List<cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean> typeItems = mTypeItems;
        java.lang.String themeSidebarBgColor = null;
        java.lang.String themeThemeColor = null;
        java.lang.String classifySearchBgImgTheme = null;
        java.lang.String classifySearchClearImgTheme = null;
        java.lang.String brandContentBgImgVTheme = null;
        java.lang.String classifySearchBgRadiusTheme = null;
        java.lang.String classifySearchBgColorTheme = null;
        java.lang.String viewBgColorTheme = null;

        // 0x3fe1 is the union of the theme bit, every theme property bit and 0x2000, so when none
        // of these is set no getter runs. With a null theme every string stays null, and the
        // adapters receive null.
        if ((dirtyFlags & 0x3fe1L) != 0) {
                if ((dirtyFlags & 0x3001L) != 0 && theme != null) {
                    // read theme.sidebarBgColor
                    themeSidebarBgColor = theme.getSidebarBgColor();
                }
                if ((dirtyFlags & 0x2021L) != 0 && theme != null) {
                    // read theme.themeColor
                    themeThemeColor = theme.getThemeColor();
                }
                if ((dirtyFlags & 0x2041L) != 0 && theme != null) {
                    // read theme.classifySearchBgImg
                    classifySearchBgImgTheme = theme.getClassifySearchBgImg();
                }
                if ((dirtyFlags & 0x2201L) != 0 && theme != null) {
                    // read theme.classifySearchClearImg
                    classifySearchClearImgTheme = theme.getClassifySearchClearImg();
                }
                if ((dirtyFlags & 0x2801L) != 0 && theme != null) {
                    // read theme.brandContentBgImgV
                    brandContentBgImgVTheme = theme.getBrandContentBgImgV();
                }
                // Radius and color share mask 0x2181, which property bits 0x80 and 0x100 both hit,
                // because the two values feed one setRoundBackground call.
                if ((dirtyFlags & 0x2181L) != 0 && theme != null) {
                    // read theme.classifySearchBgRadius
                    classifySearchBgRadiusTheme = theme.getClassifySearchBgRadius();
                    // read theme.classifySearchBgColor
                    classifySearchBgColorTheme = theme.getClassifySearchBgColor();
                }
                if ((dirtyFlags & 0x2401L) != 0 && theme != null) {
                    // read theme.viewBgColor
                    viewBgColorTheme = theme.getViewBgColor();
                }
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            BindingAdapters.setImage(this.backButton, classifySearchClearImgTheme);
        }
        // barTop receives viewModel, theme and title only when their own bit or 0x2000 is set; its
        // views update later, in executeBindingsOn.
        if ((dirtyFlags & 0x2002L) != 0) {
            this.barTop.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x2001L) != 0) {
            this.barTop.setTheme(theme);
        }
        if ((dirtyFlags & 0x2004L) != 0) {
            this.barTop.setTitle(title);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            BindingAdapters.setBackgroundColor(this.mboundView1, themeThemeColor);
        }
        if ((dirtyFlags & 0x2041L) != 0) {
            // When both bit groups are set in one pass, mboundView2 gets the background image
            // first and the rounded background second.
            BindingAdapters.setBackgroundImage(this.mboundView2, classifySearchBgImgTheme);
        }
        if ((dirtyFlags & 0x2181L) != 0) {
            BindingAdapters.setRoundBackground(this.mboundView2, classifySearchBgColorTheme, classifySearchBgRadiusTheme);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            BindingAdapters.setBackgroundColor(this.mboundView4, viewBgColorTheme);
        }
        // On mboundView4 this background image call comes after the background color call of the
        // same pass.
        if ((dirtyFlags & 0x2801L) != 0) {
            BindingAdapters.setBackgroundImage(this.mboundView4, brandContentBgImgVTheme);
        }
        if ((dirtyFlags & 0x2010L) != 0) {
            BindingAdapters.setItems(this.typeRecycler, typeItems);
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            BindingAdapters.setItems(this.sideBarRecycler, sideBars);
        }
        // The mask equals the one that gates reading sidebarBgColor, so the color passed is either
        // freshly read or null for a null theme.
        if ((dirtyFlags & 0x3001L) != 0) {
            BindingAdapters.setBackgroundColor(this.sideBarRecycler, themeSidebarBgColor);
        }
        // Runs barTop's pending bindings after its variables were set above, so the child updates
        // in the same pass.
        executeBindingsOn(barTop);
    }
    // dirty flag: one bit per variable and watched theme property, 0x2000 forces a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
