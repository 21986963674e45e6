package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Maps layout_fragment_pie by the ids of its views, keeps the theme.
 */
public class LayoutFragmentPieBindingImpl extends LayoutFragmentPieBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tv_seven_days, 1);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tv_thirty_days, 2);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tv_ninety_days, 3);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tv_msg, 4);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.recycler_view, 5);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tab_one, 6);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tab_two, 7);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tab_three, 8);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.empty_text, 9);
    }

    public LayoutFragmentPieBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public LayoutFragmentPieBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (179 == variableId) {
            setTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean Theme) {
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        variableChanged(0x1L, 179);
    }
}
