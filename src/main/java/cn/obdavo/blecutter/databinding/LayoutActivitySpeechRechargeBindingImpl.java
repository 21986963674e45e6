package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import binding.BindingAdapters;

/**
 * Maps layout_activity_speech_recharge by the ids of its views, hands the list to the list's adapter.
 */
public class LayoutActivitySpeechRechargeBindingImpl extends LayoutActivitySpeechRechargeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tv_balance, 1);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tv_use_count, 2);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.et_recharge_code, 3);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.rv_records, 4);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.iv_scan, 5);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.btn_recharge, 6);
    }

    public LayoutActivitySpeechRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LayoutActivitySpeechRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (110 == variableId) {
            setRecordList((java.util.List<cn.obdavo.blecutter.data.bean.RechargesRecordBean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecordList(@Nullable java.util.List<cn.obdavo.blecutter.data.bean.RechargesRecordBean> RecordList) {
        this.mRecordList = RecordList;
        variableChanged(0x1L, 110);
    }

    @Override
    public void executeBindings(long dirtyFlags) {
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setItems(this.rvRecords, mRecordList);
        }
    }
}
