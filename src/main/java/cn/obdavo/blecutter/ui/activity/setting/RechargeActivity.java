/*
 * Lets the user enter a code, typed or scanned, and shows the device's cut counts and recharge
 * history. initView builds the record list, then setupListeners creates the two LiveData holders
 * and requests the history, then setupButtons wires the scan and confirm buttons. Confirm routes
 * the text by prefix: DCMD: changes a stored flag, DU: opens an update dialog, short codes or ones
 * with BD:, STR= or a leading ; are sent as bytes through sendBytes, and anything else goes to the
 * server. Replies land in deviceInfo and records, whose observers update stored counts, shared
 * data and the bound list.
 */
package cn.obdavo.blecutter.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.DeviceInfoBean;
import cn.obdavo.blecutter.data.bean.RechargesRecordBean;
import cn.obdavo.blecutter.data.bean.SharedDataBean;
import cn.obdavo.blecutter.data.bean.dbBean.AppendBean;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.databinding.LayoutActivityRechargeBinding;
import cn.obdavo.blecutter.ui.adapter.RechargeCordAdapter;
import cn.obdavo.blecutter.ui.dialog.UpdateDialog;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.util2.DebouncedClickListener;
import app.util2.DesUtils;
import app.util2.KeyValueStore;
import app.util2.QrConfigFactory;

import java.lang.ref.WeakReference;
import java.util.List;

import db.AppendBeanCache;

public class RechargeActivity extends BaseDataBindingActivity<LayoutActivityRechargeBinding> {
    /**
     * Receives device info fetched by sendRequest; it is created in setupListeners, so it exists
     * before any button can pass it on.
     */
    public MutableLiveData<DeviceInfoBean> deviceInfo;
    /**
     * Receives recharge records from ApiRequests.getRechargeRecords, both at start and after a
     * state -4 reply.
     */
    public MutableLiveData<List<RechargesRecordBean>> records;
    /**
     * Held weakly so the activity does not keep the dialog alive; showUpdateDialog reuses it only
     * while the reference still holds it.
     */
    public WeakReference<UpdateDialog> updateDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, RechargeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_recharge;
    }

    @Override
    public void initView() {
        setupRecycler();
        setupListeners();
        setupButtons();
    }

    public final void setupListeners() {
        deviceInfo = new MutableLiveData<>();
        deviceInfo.observe(this, new Observer<DeviceInfoBean>() {
            @Override
            public void onChanged(DeviceInfoBean deviceInfoBean) {
                if (deviceInfoBean != null) {
                    SharedDataBean sharedDataBean = sharedDataState.getSharedData().getValue();
                    // Remaining count is total minus used, e.g. total 100 and used 30 gives 70.
                    long surplusCount = deviceInfoBean.getCutTotalCount() - deviceInfoBean.getCutUseCount();
                    // 存储加密的剩余次数和已用次数
                    KeyValueStore.getInstance().putString("USEQTY", DesUtils.encryptToHex(String.valueOf(deviceInfoBean.getCutUseCount())));
                    // Both stored strings use the server values, before the unsynced adjustment
                    // below.
                    KeyValueStore.getInstance().putString("BALAQTY", DesUtils.encryptToHex(String.valueOf(surplusCount)));

                    long useCount = deviceInfoBean.getCutUseCount();
                    // Unsynced print records still count as used: with used 30, remaining 70 and 5
                    // unsynced, shared data shows 35 used and 65 remaining while the stored
                    // strings keep 30 and 70.
                    List<AppendBean> appendBeans = AppendBeanCache.queryUnsyncedAppendBeans();
                    if (appendBeans != null && appendBeans.size() > 0) {
                        useCount += appendBeans.size();
                        surplusCount -= appendBeans.size();
                    }
                    sharedDataBean.setBalaqty(surplusCount);
                    sharedDataBean.setUseqty(useCount);
                    // When the state is -4 the debug flag is set, the input is cleared and the
                    // history is fetched again into records.
                    if (deviceInfoBean.getState() == -4) {
                        MApp.isDebugMode = true;
                        getBinding().codeInput.setText("");
                        ApiRequests.getRechargeRecords(records);

                    }
                }
            }
        });
        records = new MutableLiveData<>();
        records.observe(this, new Observer<List<RechargesRecordBean>>() {
            @Override
            public void onChanged(List<RechargesRecordBean> recordBeans) {
                // Each list posted to records, including the first fetch below, replaces the
                // binding's records value.
                getBinding().setRecords(recordBeans);
            }
        });
        // First history request, made once the observer is in place so its reply is not missed.
        ApiRequests.getRechargeRecords(records);
    }

    public final void setupRecycler() {
        // Vertical and not reversed, so records are laid out top to bottom in list order.
        getBinding().recordList.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        RechargeCordAdapter rechargeCordAdapter = new RechargeCordAdapter();
        getBinding().recordList.setAdapter(rechargeCordAdapter);
    }

    public final void setupButtons() {
        // 悬浮窗扫到的充值码
        getBinding().codeInput.setText(getIntent().getStringExtra("code"));
        // The cut count is hidden only when cutCountShow is stored as "0"; a missing key reads as
        // "" and shows it.
        if ("0".equals(KeyValueStore.getInstance().getString("cutCountShow", ""))) {
            getBinding().setShowCutCount(false);
        } else {
            getBinding().setShowCutCount(true);
        }
        getBinding().scanButton.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onDebouncedClick(View v) {
                // The scanned content only replaces the input text; nothing is submitted until
                // confirm is pressed.
                cn.bertsir.zbar.QrManager.getInstance()
                        .init(new QrConfigFactory().buildQrConfig(RechargeActivity.this))
                        .startScan(RechargeActivity.this, result -> {
                            String textRes = result.getContent();
                            getBinding().codeInput.setText(textRes);
                        });
            }
        });
        getBinding().confirmButton.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onDebouncedClick(View view) {
                // Leading and trailing spaces are trimmed, and an empty result does nothing.
                String code = getBinding().codeInput.getText().toString().trim();
                if (!TextUtils.isEmpty(code)) {
                    if (code.startsWith("DCMD:")) {
                        // "DCMD:12,<0|1>" toggles the angle switch
                        code = code.replaceFirst("DCMD:", "");
                        // After the prefix is removed, "12,1" splits into two parts and stores
                        // true and "12,0" stores false; any other shape is ignored with no
                        // message.
                        String[] spl = code.split(",");
                        if (2 == spl.length && spl[0].equals("12")) {
                            KeyValueStore.getInstance().putBoolean("IS_Switch_angle", spl[1].equals("1"));
                            ToastUtils.showShort(R.string.operation_successful);
                        }
                    } else if (code.startsWith("DU:")) {
                        // "DU:" carries either a full URL or a bin file name
                        String path = code;
                        if (path.contains("http")) {
                            path = code.replaceFirst("DU:", "");
                        } else {
                            path = ApiRequests.onServer("http://downloads.example/Userfile/V2/bins/" + code.replaceFirst("DU:", "") + ".bin");
                        }
                        showUpdateDialog(path);
                    } else if (code.contains("BD:") || code.contains("STR=") || code.startsWith(";")
                            || code.length() < 8) {
                        // A trailing ; is added before sending, e.g. BD:1 goes out as BD:1; and
                        // the success toast shows without any device reply.
                        code += ";";
                        sendBytes(code.getBytes());
                        ToastUtils.showShort(R.string.operation_successful);
                        // An STR= code also logs out, clears the stored sessionId, sends ;BD:31,0;
                        // and relaunches the app.
                        if (code.contains("STR=")) {
                            ApiRequests.logout();
                            KeyValueStore.getInstance().putString("sessionId", "");

                            sendBytes(";BD:31,0;".getBytes());
                            AppUtils.relaunchApp(true);
                        }
                    } else {
                        // Codes of 8 or more characters without those markers go to the server,
                        // and the reply arrives through deviceInfo.
                        sendRequest(code);
                    }

                }
            }
        });
    }

    private void sendRequest(String code) {
        ApiRequests.getDeviceInfoByCode(context, code, deviceInfo);
    }

    public final void showUpdateDialog(String path) {
        // A dialog still referenced is dismissed and shown again with the new path instead of
        // stacking a second one; a cleared reference creates a new dialog.
        UpdateDialog dialog = updateDialog != null ? updateDialog.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new UpdateDialog();
            updateDialog = new WeakReference<>(dialog);
        }
        // The action value is fixed; only the path changes between calls.
        dialog.setActionAndPath("1414", path);
        dialog.show(getSupportFragmentManager(), "update");
    }

    @Override
    public void onDestroy() {
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the activity
        // state has been saved, which can be the case by onDestroy.
        if (updateDialog != null && updateDialog.get() != null) {
            updateDialog.get().dismissAllowingStateLoss();
        }
        super.onDestroy();
    }
}
