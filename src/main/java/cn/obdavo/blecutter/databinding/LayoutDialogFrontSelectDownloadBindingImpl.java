package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import binding.BindingAdapters;

/**
 * Maps layout_dialog_front_select_download by the ids of its views, hands the list to the list's adapter, keeps the theme.
 */
public class LayoutDialogFrontSelectDownloadBindingImpl extends LayoutDialogFrontSelectDownloadBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.confirm_btn, 1);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tab, 2);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.rv_fronts, 3);
    }

    public LayoutDialogFrontSelectDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutDialogFrontSelectDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (179 == variableId) {
            setAppTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else if (110 == variableId) {
            setFrontList((java.util.List<cn.obdavo.blecutter.data.bean.FrontsBean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean AppTheme) {
        updateRegistration(0, AppTheme);
        this.mAppTheme = AppTheme;
        variableChanged(0x1L, 179);
    }

    @Override
    public void setFrontList(@Nullable java.util.List<cn.obdavo.blecutter.data.bean.FrontsBean> FrontList) {
        this.mFrontList = FrontList;
        variableChanged(0x2L, 110);
    }

    @Override
    public void executeBindings(long dirtyFlags) {
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setItems(this.rvFronts, mFrontList);
        }
    }
}
