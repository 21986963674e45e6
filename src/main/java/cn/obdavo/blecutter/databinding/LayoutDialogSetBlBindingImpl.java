package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Maps layout_dialog_set_bl by the ids of its views, styles its buttons from the theme.
 */
public class LayoutDialogSetBlBindingImpl extends LayoutDialogSetBlBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tv_width_label, 1);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tv_height_label, 2);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.et_width, 3);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.et_height, 4);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.btn_reset, 5);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.btn_calibrate, 6);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.btn_restore, 7);
    }

    public LayoutDialogSetBlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LayoutDialogSetBlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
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
            styleButtons(mAppTheme, this.btnReset, this.btnCalibrate, this.btnRestore);
        }
    }
}
