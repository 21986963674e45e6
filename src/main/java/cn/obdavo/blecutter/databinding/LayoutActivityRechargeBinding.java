package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding of layout_activity_recharge: the recharge code input, scan and confirm buttons, and the record list.
 */
public abstract class LayoutActivityRechargeBinding extends ViewIdBinding {

    public abstract void setRecords(@Nullable java.util.List<cn.obdavo.blecutter.data.bean.RechargesRecordBean> records);
    @Bindable
    public java.util.List<cn.obdavo.blecutter.data.bean.RechargesRecordBean> mRecords;
    public abstract void setShowCutCount(boolean showCutCount);
    @Bindable
    public boolean mShowCutCount;
    @NonNull
    public final android.widget.EditText codeInput;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recordList;
    @NonNull
    public final android.widget.Button scanButton;
    @NonNull
    public final android.widget.Button confirmButton;

    public LayoutActivityRechargeBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.EditText codeInput
        , androidx.recyclerview.widget.RecyclerView recordList
        , android.widget.Button scanButton
        , android.widget.Button confirmButton) {
        super(_bindingComponent, _root, 2, 0x0L);
        this.codeInput = codeInput;
        this.recordList = recordList;
        this.scanButton = scanButton;
        this.confirmButton = confirmButton;
    }
}
