package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import binding.BindingAdapters;

/**
 * Maps layout_activity_recharge by the ids of its views, hands the list to the list's adapter.
 */
public class LayoutActivityRechargeBindingImpl extends LayoutActivityRechargeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.code_input, 1);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.record_list, 2);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.scan_button, 3);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.confirm_button, 4);
    }

    public LayoutActivityRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutActivityRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (110 == variableId) {
            setRecords((java.util.List<cn.obdavo.blecutter.data.bean.RechargesRecordBean>) variable);
        }
        else if (52 == variableId) {
            setShowCutCount(safeUnbox((Boolean) variable));
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecords(@Nullable java.util.List<cn.obdavo.blecutter.data.bean.RechargesRecordBean> Records) {
        this.mRecords = Records;
        variableChanged(0x1L, 110);
    }

    @Override
    public void setShowCutCount(boolean ShowCutCount) {
        this.mShowCutCount = ShowCutCount;
        variableChanged(0x2L, 52);
    }

    @Override
    public void executeBindings(long dirtyFlags) {
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setItems(this.recordList, mRecords);
        }
    }
}
