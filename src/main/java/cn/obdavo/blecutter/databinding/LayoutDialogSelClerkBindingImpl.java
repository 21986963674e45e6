package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Maps layout_dialog_sel_clerk by the ids of its views.
 */
public class LayoutDialogSelClerkBindingImpl extends LayoutDialogSelClerkBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.btn_close, 1);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tv_title, 2);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.sp_clerk, 3);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.et_password, 4);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.layout_password, 5);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.btn_cancel, 6);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.btn_confirm, 7);
    }

    public LayoutDialogSelClerkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LayoutDialogSelClerkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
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
