package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Maps layout_dialog_add_login_information by the ids of its views.
 */
public class LayoutDialogAddLoginInformationBindingImpl extends LayoutDialogAddLoginInformationBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.d_add_login_information_tv_title, 1);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.d_add_login_information_et_name, 2);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.d_add_login_information_et_pwd, 3);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.d_add_login_information_tv_ok, 4);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.d_add_login_information_tv_cancel, 5);
    }

    public LayoutDialogAddLoginInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LayoutDialogAddLoginInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }
}
