package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Maps layout_dialog_bitmap_color_set by the ids of its views.
 */
public class LayoutDialogBitmapColorSetBindingImpl extends LayoutDialogBitmapColorSetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.flv_close, 1);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.flv_confirm, 2);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.et_low_gain_val, 3);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.et_high_gain_val, 4);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.et_latitude_e, 5);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.et_slope, 6);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.et_v, 7);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.et_bos, 8);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.et_delay, 9);
    }

    public LayoutDialogBitmapColorSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public LayoutDialogBitmapColorSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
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
