package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding of layout_activity_speech_recharge: the voice balance and use count, the recharge code with scan and recharge, and the record list.
 */
public abstract class LayoutActivitySpeechRechargeBinding extends ViewIdBinding {

    public abstract void setRecordList(@Nullable java.util.List<cn.obdavo.blecutter.data.bean.RechargesRecordBean> recordList);
    @Bindable
    public java.util.List<cn.obdavo.blecutter.data.bean.RechargesRecordBean> mRecordList;
    @NonNull
    public final android.widget.TextView tvBalance;
    @NonNull
    public final android.widget.TextView tvUseCount;
    @NonNull
    public final android.widget.EditText etRechargeCode;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRecords;
    @NonNull
    public final android.widget.ImageView ivScan;
    @NonNull
    public final android.widget.Button btnRecharge;

    public LayoutActivitySpeechRechargeBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.TextView tvBalance
        , android.widget.TextView tvUseCount
        , android.widget.EditText etRechargeCode
        , androidx.recyclerview.widget.RecyclerView rvRecords
        , android.widget.ImageView ivScan
        , android.widget.Button btnRecharge) {
        super(_bindingComponent, _root, 1, 0x0L);
        this.tvBalance = tvBalance;
        this.tvUseCount = tvUseCount;
        this.etRechargeCode = etRechargeCode;
        this.rvRecords = rvRecords;
        this.ivScan = ivScan;
        this.btnRecharge = btnRecharge;
    }
}
