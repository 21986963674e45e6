package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding of layout_activity_recharge: the recharge code input, scan and confirm buttons, the record list,
 * and the balance and used counts of the shared data (variable 160), shown when showCutCount is set.
 */
public abstract class LayoutActivityRechargeBinding extends ViewIdBinding {

    public abstract void setRecords(@Nullable java.util.List<cn.obdavo.blecutter.data.bean.RechargesRecordBean> records);
    @Bindable
    public java.util.List<cn.obdavo.blecutter.data.bean.RechargesRecordBean> mRecords;
    public abstract void setShowCutCount(boolean showCutCount);
    @Bindable
    public boolean mShowCutCount;
    public abstract void setSharedState(@Nullable cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel sharedState);
    @Bindable
    public cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel mSharedState;
    @NonNull
    public final android.widget.EditText codeInput;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recordList;
    @NonNull
    public final android.widget.Button scanButton;
    @NonNull
    public final android.widget.Button confirmButton;
    @NonNull
    public final android.widget.LinearLayout countLayout;
    @NonNull
    public final android.widget.TextView tvBalance;
    @NonNull
    public final android.widget.TextView tvUsed;

    public LayoutActivityRechargeBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.EditText codeInput
        , androidx.recyclerview.widget.RecyclerView recordList
        , android.widget.Button scanButton
        , android.widget.Button confirmButton
        , android.widget.LinearLayout countLayout
        , android.widget.TextView tvBalance
        , android.widget.TextView tvUsed) {
        super(_bindingComponent, _root, 3, 0x0L, 2);
        this.codeInput = codeInput;
        this.recordList = recordList;
        this.scanButton = scanButton;
        this.confirmButton = confirmButton;
        this.countLayout = countLayout;
        this.tvBalance = tvBalance;
        this.tvUsed = tvUsed;
    }
}
