/*
 * Lets the user top up voice-use credit with a recharge code and shows the remaining and used
 * voice counts plus a list of recharge records. initData wires the record list, then two LiveData
 * holders, then the click handlers, so both holders exist before any button can use them. The code
 * comes from the text field or from a QR scan that fills that field, and the recharge button sends
 * it through ApiRequests. The device-info reply updates the counts, stores them encrypted in
 * KeyValueStore and, on state -4, clears the code and reloads the records; on start, the stored
 * counts are decrypted and shown until a reply arrives.
 */
package cn.obdavo.blecutter.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util2.DebouncedClickListener;
import app.util2.DesUtils;
import app.util2.KeyValueStore;
import app.util2.QrConfigFactory;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.QrManager;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.DeviceInfoBean;
import cn.obdavo.blecutter.data.bean.RechargesRecordBean;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.databinding.LayoutActivitySpeechRechargeBinding;
import cn.obdavo.blecutter.ui.adapter.RechargeCordAdapter;

import java.util.List;

/**
 * 语音充值页面
 */
public class SpeechRechargeActivity extends BaseDataBindingActivity<LayoutActivitySpeechRechargeBinding> {

    /**
     * Created in setupObservers and handed to ApiRequests.getDeviceInfoByAuthCode by
     * submitRecharge, which posts the device reply into it.
     */
    public MutableLiveData<DeviceInfoBean> deviceInfoLiveData;
    /**
     * Filled by ApiRequests.getPrintRecords, both on start and again after a reply with state -4.
     */
    public MutableLiveData<List<RechargesRecordBean>> rechargeRecordsLiveData;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, SpeechRechargeActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_speech_recharge;
    }

    @Override
    public void initData() {
        setupRecycler();
        setupObservers();
        setupListeners();
    }

    /**
     * Must run before any click reaches submitRecharge, because that call passes
     * deviceInfoLiveData to the request and the field is only assigned here.
     */
    public final void setupObservers() {
        deviceInfoLiveData = new MutableLiveData<>();
        deviceInfoLiveData.observe(this, new Observer<DeviceInfoBean>() {
            @Override
            public void onChanged(DeviceInfoBean deviceInfoBean) {
                if (deviceInfoBean != null) {
                    // Balance is total minus used, e.g. 100 total and 30 used gives 70 remaining.
                    long vbalaqty = deviceInfoBean.voiceTotalCount - deviceInfoBean.voiceUseCount;//语音剩余次数
                    // Both counts are saved as encrypted hex, so the next visit can show them
                    // through the decrypt calls at the end of setupObservers.
                    KeyValueStore.getInstance().putString("VUSEQTY", DesUtils.encryptToHex(String.valueOf(deviceInfoBean.voiceUseCount)));//语音次数
                    KeyValueStore.getInstance().putString("VBALAQTY", DesUtils.encryptToHex(String.valueOf(vbalaqty)));//语音余额
                    long vuseqty = deviceInfoBean.voiceUseCount;
                    getBinding().tvBalance.setText(vbalaqty + "");
                    getBinding().tvUseCount.setText(vuseqty + "");
                    //状态为-4时清空输入并刷新充值记录
                    if (deviceInfoBean.getState() == -4) {
                        getBinding().etRechargeCode.setText("");
                        // rechargeRecordsLiveData is assigned further down in this method, but
                        // this callback only runs on a later reply, by which time it is set.
                        ApiRequests.getPrintRecords(rechargeRecordsLiveData);
                    }
                }
            }
        });
        rechargeRecordsLiveData = new MutableLiveData<>();
        rechargeRecordsLiveData.observe(this, new Observer<List<RechargesRecordBean>>() {
            @Override
            public void onChanged(List<RechargesRecordBean> rechargesRecordBeans) {
                getBinding().setRecordList(rechargesRecordBeans);
            }
        });
        // First load of the record list; its observer passes the list to the layout binding as
        // recordList.
        ApiRequests.getPrintRecords(rechargeRecordsLiveData);

        String vbalaqty = KeyValueStore.getInstance().getString("VBALAQTY", "");
        String vuseqty = KeyValueStore.getInstance().getString("VUSEQTY", "");
        // If decryption throws, the exception is only printed, and if the balance line throws, the
        // use-count line is not attempted.
        try {
            getBinding().tvBalance.setText(DesUtils.decryptHex(vbalaqty));//余额
            getBinding().tvUseCount.setText(DesUtils.decryptHex(vuseqty));//语音次数
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupRecycler() {
        getBinding().rvRecords.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RechargeCordAdapter adapter = new RechargeCordAdapter();
        getBinding().rvRecords.setAdapter(adapter);
    }

    public final void setupListeners() {
        getBinding().ivScan.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The scan result only fills the code field through handleScanResult; the user
                // still has to press the recharge button to submit it.
                QrManager.getInstance().init(new QrConfigFactory().buildQrConfig(SpeechRechargeActivity.this
                )).startScan(SpeechRechargeActivity.this, SpeechRechargeActivity.this::handleScanResult);
            }
        });
        getBinding().btnRecharge.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Surrounding spaces are trimmed, and a blank code sends no request.
                String getRechargeCord = getBinding().etRechargeCode.getText().toString().trim();
                if (!TextUtils.isEmpty(getRechargeCord)) {
                    submitRecharge(getRechargeCord);
                }
            }
        });
    }

    private void handleScanResult(ScanResult result) {
        String getRechargeCord = result.getContent();
        getBinding().etRechargeCode.setText(getRechargeCord);
    }

    /**
     * The reply arrives asynchronously in deviceInfoLiveData, whose observer refreshes the counts.
     */
    private void submitRecharge(String getRechargeCord) {
        ApiRequests.getDeviceInfoByAuthCode(this, getRechargeCord, deviceInfoLiveData);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
