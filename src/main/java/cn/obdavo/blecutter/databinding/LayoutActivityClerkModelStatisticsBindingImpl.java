/*
 * Pushes the theme's view background color onto two containers and feeds an included top bar on
 * the clerk statistics screen. The top bar's title comes from a string resource. The setters and
 * theme property changes set dirty bits, and executeBindings clears them under the lock, applies
 * the matching updates and then runs the top bar's own pass. The list and text views are only
 * found by id and get no values here.
 */
package cn.obdavo.blecutter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;

import binding.BindingAdapters;

public class LayoutActivityClerkModelStatisticsBindingImpl extends LayoutActivityClerkModelStatisticsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the top-bar include, inside the view in slot 0, goes to slot 3, and the
        // four views found by id take slots 4 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {3},
            new int[] {cn.obdavo.blecutter.R.layout.layout_bar_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.layoutMenu, 4);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.layout2, 5);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.layout3, 6);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.orderList, 7);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView1;
    @Nullable
    public final LayoutBarTopBinding mboundView3;
    @NonNull
    public final LinearLayout mboundView2;
    @NonNull
    public final LinearLayout mboundView0;

    public LayoutActivityClerkModelStatisticsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LayoutActivityClerkModelStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts slots 7, 4, 5 and 6 into the base fields in parameter order; the 1 matches the
        // single theme observation slot.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (LayoutBarTopBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets only 0x8, which every mask contains, so the first pass sets the title and both
        // backgrounds.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than these two return false; a non-null value of the wrong type fails its
        // cast.
        if (160 == variableId) {
            setSharedData((SharedDataViewModel) variable);
        }
        else if (179 == variableId) {
            setAppTheme((AppThemeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSharedData(@Nullable SharedDataViewModel sharedData) {
        // Not observed; bit 0x2 only reaches the top bar through mask 0xa.
        this.mSharedData = sharedData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    @Override
    public void setAppTheme(@Nullable AppThemeBean appTheme) {
        // Observes the new theme in slot 0 so its property changes come back through
        // onFieldChange.
        updateRegistration(0, appTheme);
        this.mAppTheme = appTheme;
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
                return onAppThemeChanged((AppThemeBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldIds 0 and 189 count: 0 sets 0x1 like a new theme, 189 sets 0x4, and any other id
     * returns false with no rebind.
     */
    public final boolean onAppThemeChanged(AppThemeBean AppTheme, int fieldId) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SharedDataViewModel sharedData = mSharedData;
        String appThemeViewBgColor = null;
        AppThemeBean appTheme = mAppTheme;

        // 0xd is 0x8, 0x4 and 0x1. Example: fieldId 189 sets 0x4, which matches here, so
        // viewBgColor is reread and both containers are recolored, while the top bar masks 0xa,
        // 0x9 and 0x8 all miss.
        if ((dirtyFlags & 0xdL) != 0) {

                if (appTheme != null) {
                    // read appTheme.viewBgColor
                    appThemeViewBgColor = appTheme.getViewBgColor();
                }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView3.setSharedData(sharedData);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView3.setAppTheme(appTheme);
        }
        // Only the invalidateAll bit matches, so the title is read from resources on a full
        // invalidation and never on a theme change.
        if ((dirtyFlags & 0x8L) != 0) {
            // top bar title from a string resource
            this.mboundView3.setTitle(getRoot().getResources().getString(cn.obdavo.blecutter.R.string.clerk_model_statistics_title));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Both containers get the same color from a single read.
            BindingAdapters.setBackgroundColor(this.mboundView1, appThemeViewBgColor);
            BindingAdapters.setBackgroundColor(this.mboundView2, appThemeViewBgColor);
        }
        // Applies the bits that the top bar setters above have just set.
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appTheme
        flag 1 (0x2L): sharedData
        flag 2 (0x4L): appTheme.viewBgColor
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
