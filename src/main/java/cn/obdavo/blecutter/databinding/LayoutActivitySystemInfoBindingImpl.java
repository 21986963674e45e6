package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Maps layout_activity_system_info by the ids of its views.
 */
public class LayoutActivitySystemInfoBindingImpl extends LayoutActivitySystemInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.btn_refresh, 1);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tv_privacy_policy, 2);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tv_program_head, 3);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tv_serial_number, 4);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tv_model, 5);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tv_app_version, 6);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tv_software_version, 7);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tv_hardware_version, 8);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tv_pid, 9);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tv_machine_name, 10);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tv_net_status, 11);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tv_auth_status, 12);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tv_data_version, 13);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tv_data_time, 14);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.layout_certificate, 15);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.iv_certificate, 16);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tv_error_info, 17);
    }

    public LayoutActivitySystemInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public LayoutActivitySystemInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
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
