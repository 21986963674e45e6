package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import binding.BindingAdapters;

/**
 * Maps layout_activity_edit_material_size by the ids of its views, hands the list to the list's adapter.
 */
public class LayoutActivityEditMaterialSizeBindingImpl extends LayoutActivityEditMaterialSizeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.recycler_view, 1);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.btn_add, 2);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.btn_clear, 3);
    }

    public LayoutActivityEditMaterialSizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutActivityEditMaterialSizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (110 == variableId) {
            setSizeList((java.util.List<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSizeList(@Nullable java.util.List<String> SizeList) {
        this.mSizeList = SizeList;
        variableChanged(0x1L, 110);
    }

    @Override
    public void executeBindings(long dirtyFlags) {
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setItems(this.recyclerView, mSizeList);
        }
    }
}
