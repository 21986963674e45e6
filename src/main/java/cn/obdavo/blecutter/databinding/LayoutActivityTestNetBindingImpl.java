package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Maps layout_activity_test_net by the ids of its views.
 */
public class LayoutActivityTestNetBindingImpl extends LayoutActivityTestNetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tv_delay, 1);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.btn_download, 2);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tv_download_speed, 3);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.btn_upload, 4);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tv_upload_speed, 5);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.btn_test_delay, 6);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.btn_ping, 7);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.et_ping_ip, 8);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tv_ping_result, 9);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tv_wifi_info, 10);
    }

    public LayoutActivityTestNetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public LayoutActivityTestNetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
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
