package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import binding.BindingAdapters;

/**
 * Maps layout_activity_recharge by the ids of its views, hands the list to the list's adapter and
 * shows the shared counts as Main's top bar does. Local fields: 0 the shared LiveData, 1 its bean.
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
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.count_layout, 5);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tv_balance, 6);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tv_use_count, 7);
    }

    public LayoutActivityRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LayoutActivityRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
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
        else if (160 == variableId) {
            setSharedState((cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel) variable);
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
    public void setSharedState(@Nullable cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel SharedState) {
        this.mSharedState = SharedState;
        variableChanged(0x4L, 160);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A new bean in the LiveData, or a changed count of the bean, rebinds the counts.
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public void executeBindings(long dirtyFlags) {
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setItems(this.recordList, mRecords);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.countLayout.setVisibility(mShowCutCount ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.lifecycle.LiveData<cn.obdavo.blecutter.data.bean.SharedDataBean> sharedData = mSharedState != null ? mSharedState.getSharedData() : null;
            updateLiveDataRegistration(0, sharedData);
            cn.obdavo.blecutter.data.bean.SharedDataBean bean = sharedData != null ? sharedData.getValue() : null;
            updateRegistration(1, bean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, String.valueOf(bean != null ? bean.getBalaqty() : 0L));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsed, String.valueOf(bean != null ? bean.getUseqty() : 0L));
        }
    }
}
