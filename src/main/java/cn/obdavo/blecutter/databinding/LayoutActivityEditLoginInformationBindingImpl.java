package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import binding.BindingAdapters;

/**
 * Maps layout_activity_edit_login_information by the ids of its views, hands the list to the list's adapter.
 */
public class LayoutActivityEditLoginInformationBindingImpl extends LayoutActivityEditLoginInformationBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.recycler_view, 1);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.btn_add, 2);
    }

    public LayoutActivityEditLoginInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LayoutActivityEditLoginInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (110 == variableId) {
            setUserList((java.util.List<cn.obdavo.blecutter.data.bean.UserForSonData>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserList(@Nullable java.util.List<cn.obdavo.blecutter.data.bean.UserForSonData> UserList) {
        this.mUserList = UserList;
        variableChanged(0x1L, 110);
    }

    @Override
    public void executeBindings(long dirtyFlags) {
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setItems(this.recyclerView, mUserList);
        }
    }
}
