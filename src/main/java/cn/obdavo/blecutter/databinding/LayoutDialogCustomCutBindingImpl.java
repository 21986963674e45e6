package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Maps layout_dialog_custom_cut by the ids of its views, styles its buttons from the theme.
 */
public class LayoutDialogCustomCutBindingImpl extends LayoutDialogCustomCutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.btn_cancel, 1);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.frame_options_layout, 2);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.frame_options_label, 3);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.btn_confirm, 4);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.et_width, 5);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.et_height, 6);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.sp_shape, 7);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.sp_spacing, 8);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tv_width_range, 9);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tv_height_range, 10);
    }

    public LayoutDialogCustomCutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public LayoutDialogCustomCutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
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
    public void executeBindings(long dirtyFlags) {
        if ((dirtyFlags & 0x1L) != 0) {
            styleButtons(mAppTheme, this.btnCancel, this.btnConfirm);
        }
    }
}
