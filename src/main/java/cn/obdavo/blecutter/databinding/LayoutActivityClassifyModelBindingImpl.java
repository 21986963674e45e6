/*
 * Pushes theme colors and images, two item lists and an included top bar onto the views of the
 * classify screen. Each setter stores its value, sets one dirty bit and requests a rebind, while
 * property changes on the observed theme come in through onFieldChange and set finer bits.
 * executeBindings takes and clears the bits under the object lock and refreshes only the views
 * whose masks match. The top bar binding gets the shared data, theme and title in each pass and is
 * executed at the end of it, and invalidateAll, hasPendingBindings and setLifecycleOwner forward
 * to it too.
 */
package cn.obdavo.blecutter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.SideBarBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.view.TextChangedEditText;

import binding.BindingAdapters;

import java.util.List;

public class LayoutActivityClassifyModelBindingImpl extends LayoutActivityClassifyModelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: setIncludes(0, ...) puts the top-bar include, which lies inside the
        // view in slot 0, into slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {7},
            new int[] {cn.obdavo.blecutter.R.layout.layout_bar_top});
        sViewsWithIds = new SparseIntArray();
        // etSearch is found by its id, not by a binding tag, and lands in slot 8, which the
        // constructor passes on as the TextChangedEditText.
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.etSearch, 8);
    }
    // views
    @NonNull
    public final LinearLayout mboundView4;
    @Nullable
    public final LayoutBarTopBinding mboundView7;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final LinearLayout mboundView2;

    /**
     * mapBindings walks root once and returns the 9-slot array that the other constructor casts
     * into fields, so every index there must agree with the static tables above.
     */
    public LayoutActivityClassifyModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LayoutActivityClassifyModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, which matches the single registration
        // slot 0 that setAppTheme uses for the theme.
        super(bindingComponent, root, 1
            , (TextChangedEditText) bindings[8]
            , (ImageButton) bindings[3]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[5]
            );
        // Clears the lookup tag now that mapBindings has found the view; the same is done for each
        // bound view below.
        this.searchClear.setTag(null);
        this.mboundView7 = (LayoutBarTopBinding) bindings[7];
        // Registers the top bar binding as contained in this one, so this binding drives it.
        setContainedBinding(this.mboundView7);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        this.sideBarRecycler.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the invalidateAll bit and schedules the first
        // pass; 0x2000 is in every mask of executeBindings, so that pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the single bit 0x2000 already matches every
                // update mask.
                mDirtyFlags = 0x2000L;
        }
        // The include keeps its own dirty bits, so it has to be invalidated separately.
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is checked first here under the lock, then in the include, so a change
            // held only by the top bar still counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the top bar's lifecycle-aware bindings follow the same owner as
        // this screen.
        mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only these five ids are accepted; any other id returns false to tell the caller this
        // layout has no such variable, and a non-null value of the wrong type fails its cast with
        // ClassCastException.
        if (160 == variableId) {
            setSharedData((SharedDataViewModel) variable);
        }
        else if (179 == variableId) {
            setAppTheme((AppThemeBean) variable);
        }
        else if (182 == variableId) {
            setTitle((String) variable);
        }
        else if (86 == variableId) {
            setSideBarItems((List<SideBarBean>) variable);
        }
        else if (110 == variableId) {
            setTypeItems((List<TypeItemBean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model without observing it, so only a new call triggers a rebind; bit 0x2
     * only feeds the top bar through mask 0x2002.
     */
    public void setSharedData(@Nullable SharedDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    public void setAppTheme(@Nullable AppThemeBean Theme) {
        // Points observation slot 0 at the new theme so that its property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            // Bit 0x1 is part of every theme-derived mask, so a new theme rereads and reapplies
            // all themed views at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x4 only matches mask 0x2004, so the title is used for nothing but the top bar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }
    @Override
    public void setSideBarItems(@Nullable List<SideBarBean> SideBars) {
        this.mSideBars = SideBars;
        synchronized(this) {
            // Bit 0x8 only drives the list data of sideBarRecycler.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Override
    public void setTypeItems(@Nullable List<TypeItemBean> TypeItems) {
        this.mTypeItems = TypeItems;
        synchronized(this) {
            // Bit 0x10 only drives the list data of recyclerView.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the theme, is observed; any other slot returns false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onAppThemeChanged((AppThemeBean) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a theme property id into one dirty bit and returns true to ask for a rebind, while an
     * unknown id returns false. Example: fieldId 178 sets 0x20, which only the 0x2021 masks
     * contain, so executeBindings rereads getThemeColor and resets just mboundView1's background.
     * fieldId 0 sets 0x1, the same bit a new theme sets.
     */
    public final boolean onAppThemeChanged(AppThemeBean Theme, int fieldId) {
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
        else if (fieldId == 121) {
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
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null. With a null theme, every themed adapter whose bit is set is called
        // with null.
        String themeColor = null;
        SharedDataViewModel viewModel = mViewModel;
        String viewModelSideBarBgColor = null;
        AppThemeBean theme = mTheme;
        String title = mTitle;
        String theme1SearchBgImg = null;
        String theme1SearchClearImg = null;
        String theme1SearchBgRadius = null;
        String theme1SearchBgColor = null;
        String androidxDatabindingViewDataBindingIfElseNullThemeModelContentBgImgV = null;
        String androidxDatabindingViewDataBindingIfElseNullThemeViewBgColor = null;
        List<SideBarBean> sideBars = mSideBars;
        List<TypeItemBean> typeItems = mTypeItems;

        // 0x3fe1 is 0x1, the eight property bits 0x20 to 0x1000, and 0x2000 together; if none is
        // set, no theme getter is called.
        if ((dirtyFlags & 0x3fe1L) != 0) {



                if (((dirtyFlags & 0x2021L) != 0)) {

                if (theme != null) {
                    // read theme.themeColor
                    themeColor = theme.getThemeColor();
                }
            }
                if (((dirtyFlags & 0x3001L) != 0)) {

                if (theme != null) {
                    // read theme.sidebarBgColor
                    viewModelSideBarBgColor = theme.getSidebarBgColor();
                }
            }
                if (((dirtyFlags & 0x2041L) != 0)) {

                if (theme != null) {
                    // read theme.classifySearchBgImg
                    theme1SearchBgImg = theme.getClassifySearchBgImg();
                }
            }
                if (((dirtyFlags & 0x2201L) != 0)) {

                if (theme != null) {
                    // read theme.classifySearchClearImg
                    theme1SearchClearImg = theme.getClassifySearchClearImg();
                }
            }
                // Radius and color share mask 0x2181 (0x80, 0x100, theme and invalidateAll)
                // because one adapter call takes both, so a change to either rereads both.
                if (((dirtyFlags & 0x2181L) != 0)) {

                if (theme != null) {
                    // read theme.classifySearchBgRadius
                    theme1SearchBgRadius = theme.getClassifySearchBgRadius();
                    // read theme.classifySearchBgColor
                    theme1SearchBgColor = theme.getClassifySearchBgColor();
                }
            }
                if (((dirtyFlags & 0x2801L) != 0)) {

                    // read (theme) != null ? (theme.getModelContentBgImgV()) : (null)
                    androidxDatabindingViewDataBindingIfElseNullThemeModelContentBgImgV = ((theme) != null) ? (theme.getModelContentBgImgV()) : (null);
            }
                if (((dirtyFlags & 0x2401L) != 0)) {

                    // read (theme) != null ? (theme.getViewBgColor()) : (null)
                    androidxDatabindingViewDataBindingIfElseNullThemeViewBgColor = ((theme) != null) ? (theme.getViewBgColor()) : (null);
            }
        }

        // Each view update repeats the mask of its read, so a view is touched only when one of its
        // bits is set; with only 0x200 set, just the searchClear image is reapplied.
        if ((dirtyFlags & 0x2201L) != 0) {
            BindingAdapters.setImage(this.searchClear, theme1SearchClearImg);
        }
        // These setters only set the include's own bits; executeBindingsOn at the end applies
        // them.
        if ((dirtyFlags & 0x2002L) != 0) {
            this.mboundView7.setSharedData(viewModel);
        }
        if ((dirtyFlags & 0x2001L) != 0) {
            this.mboundView7.setAppTheme(theme);
        }
        if ((dirtyFlags & 0x2004L) != 0) {
            this.mboundView7.setTitle(title);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            BindingAdapters.setBackgroundColor(this.mboundView1, themeColor);
        }
        if ((dirtyFlags & 0x2041L) != 0) {
            // mboundView2 is set by two adapters; when the theme or invalidateAll bit is set both
            // run, the background image first and then the rounded background.
            BindingAdapters.setBackgroundImage(this.mboundView2, theme1SearchBgImg);
        }
        if ((dirtyFlags & 0x2181L) != 0) {
            BindingAdapters.setRoundBackground(this.mboundView2, theme1SearchBgColor, theme1SearchBgRadius);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            // mboundView4 also takes two updates, the background color first and then the
            // background image.
            BindingAdapters.setBackgroundColor(this.mboundView4, androidxDatabindingViewDataBindingIfElseNullThemeViewBgColor);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            BindingAdapters.setBackgroundImage(this.mboundView4, androidxDatabindingViewDataBindingIfElseNullThemeModelContentBgImgV);
        }
        // List data depends only on its own bit and invalidateAll, never on the theme.
        if ((dirtyFlags & 0x2010L) != 0) {
            BindingAdapters.setListData(this.recyclerView, typeItems);
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            BindingAdapters.setListData(this.sideBarRecycler, sideBars);
        }
        // sideBarRecycler gets its list and its background color through separate masks, so a
        // theme change does not reset its list.
        if ((dirtyFlags & 0x3001L) != 0) {
            BindingAdapters.setBackgroundColor(this.sideBarRecycler, viewModelSideBarBgColor);
        }
        // Runs the include's pending bindings now, after its setters above, so the top bar updates
        // in this same pass.
        executeBindingsOn(mboundView7);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): title
        flag 3 (0x8L): sideBars
        flag 4 (0x10L): typeItems
        flag 5 (0x20L): theme.themeColor
        flag 6 (0x40L): theme.classifySearchBgImg
        flag 7 (0x80L): theme.classifySearchBgColor
        flag 8 (0x100L): theme.classifySearchBgRadius
        flag 9 (0x200L): theme.classifySearchClearImg
        flag 10 (0x400L): theme.viewBgColor
        flag 11 (0x800L): theme.modelContentBgImgV
        flag 12 (0x1000L): theme.sidebarBgColor
        flag 13 (0x2000L): invalidateAll
    flag mapping end*/
}
