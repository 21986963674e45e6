/*
 * Shows cutter and app details read mostly from KeyValueStore: program head, serial number, model,
 * versions, PID, network and sync state, authorization state and data version. init sends a
 * system-info query to the cutter; replies arrive as SerialPortDataEvent through EventBus on the
 * main thread, and version replies are saved and then shown again with showInfo. The refresh
 * button opens an input dialog; only two fixed codes pass, after which an update check fills
 * updateLiveData and opens the update dialog. Both dialogs are held through weak references and
 * reused while still alive.
 */
package cn.obdavo.blecutter.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.AppUpdateBean;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.bean.event.SerialPortDataEvent;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.databinding.LayoutActivitySystemInfoBinding;
import cn.obdavo.blecutter.ui.dialog.InputDialog;
import cn.obdavo.blecutter.ui.dialog.UpdateDialog;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;

import bluetooth.CommandBuilder;
import bluetooth.CommandParser;

import app.util2.DebouncedClickListener;
import app.util2.KeyValueStore;
import app.util2.PrintDataUtil;

import image.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.List;

import db.AppendBeanCache;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 系统信息页面
 */
public class SystemInfoActivity extends BaseDataBindingActivity<LayoutActivitySystemInfoBinding> {

    // 权限验证对话框
    public WeakReference<InputDialog> inputDialogRef;
    // 升级对话框
    public WeakReference<UpdateDialog> updateDialogRef;

    /**
     * Receives the result of ApiRequests.checkAppUpdate; its observer caches the bean and opens
     * the update dialog.
     */
    public MutableLiveData<AppUpdateBean> updateLiveData;
    /**
     * Last update reply, kept so that a later valid code reopens the dialog without a new network
     * request.
     */
    public AppUpdateBean updateBean;

    /**
     * The accepted code, passed to the update dialog along with updateBean.
     */
    public String authInput;

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_system_info;
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, SystemInfoActivity.class));
    }

    @Override
    public void initData() {
        init();
    }

    public final void init() {
        // Asks the cutter for system info; the reply comes back through onSerialPortEvent.
        sendCommand(CommandBuilder.systemInfoQuery(), 50);

        updateLiveData = new MutableLiveData<>();
        // Must be observed before the refresh button can trigger checkUpdate, which posts into
        // this LiveData.
        updateLiveData.observe(this, this::onUpdateLoaded);
        // 刷新点击事件
        getBinding().btnRefresh.setOnClickListener(this::onRefreshClicked);
        //隐私声明
        getBinding().tvPrivacyPolicy.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                EventBus.getDefault().post(new MessageEvent<String>("privacy_policy"));
            }
        });
        showInfo();
    }

    /** Shows what the store holds: the cutter's replies, the login's flags, the data version. */
    public final void showInfo() {
        // Each value has a fallback, so fields with no stored value are shown blank rather than
        // failing.
        KeyValueStore keyValueStore = KeyValueStore.getInstance();
        String headStr = keyValueStore.getString("PGHEAD", "");//程序头
        getBinding().tvProgramHead.setText(headStr);

        String dev_no = keyValueStore.getString("DEVNO", "");//序列号
        getBinding().tvSerialNumber.setText(dev_no);

        String mode = keyValueStore.getString("MODE", "");//型号名称
        // Only when the stored ID_AGENT equals this literal are the model names in the stored MODE
        // string replaced by the alternate names.
        if ("1537".equals(KeyValueStore.getInstance().getString("ID_AGENT", ""))){
            mode = mode.replace("CUTSF_A","HMA18SF-A").replace("CUT_A","HMA18-A");
        }
        getBinding().tvModel.setText(mode);

        String app_ver_name = AppUtils.getAppVersionName();//app版本号
        getBinding().tvAppVersion.setText(app_ver_name);

        String sver = keyValueStore.getString("SVER", "");//软件版本号
        String caozuoSosTime;
        // On first launch the suffix is the remaining count, a dash and the auth number, e.g. 5
        // and "ABC" give "(5-ABC)" after the version and Android release; otherwise the suffix is
        // "(00)".
        if (MApp.isFirstLaunch) {

            String cutAuthNumber = KeyValueStore.getInstance().getString("cutAuthNumber","");
            long cutAuthNumResidue_long=KeyValueStore.getInstance().getLong("cutAuthNumResidue",0L);
            caozuoSosTime = cutAuthNumResidue_long+"-"+cutAuthNumber;
        }else {
            caozuoSosTime = "00";
        }
        getBinding().tvSoftwareVersion.setText(sver+"("+Build.VERSION.RELEASE+")"+"("+caozuoSosTime+")");//软件版本号+安卓版本

        String hver = keyValueStore.getString("HVER", "");//硬件版本
        getBinding().tvHardwareVersion.setText(hver);

        String pid = keyValueStore.getString("PID", "");//系统码
        getBinding().tvPid.setText(pid);

        getBinding().tvMachineName.setText(MApp.machineName);//设备名称

        //通讯状态
        boolean net_ok = keyValueStore.getBoolean("NET_IS_OK", false);
        // Shows normal only when the stored flag and the live network check are both true.
        if (net_ok && NetworkUtils.isConnected()) {
            getBinding().tvNetStatus.setText(getString(R.string.normal));
        } else {
            getBinding().tvNetStatus.setText(getString(R.string.disconnect));
        }
        // The number of unsynced cached records is appended in parentheses, e.g. three pending
        // gives "(3)", and a null or empty result gives "(0)".
        List allAppendBeans = AppendBeanCache.queryUnsyncedAppendBeans();
        if (allAppendBeans != null && allAppendBeans.size() > 0) {
            getBinding().tvNetStatus.append("(" + allAppendBeans.size() + ")");
        } else {
            getBinding().tvNetStatus.append("(0)");
        }

        //授权标志
        boolean id_abnormal = keyValueStore.getBoolean("ID_abnormal", true);
        // ID_abnormal defaults to true, so a missing key shows the warning; the registered flag is
        // only read when the stored value is false.
        if (id_abnormal) {
            getBinding().tvAuthStatus.setText(getString(R.string.warning01));
        } else {
            boolean id_registered = keyValueStore.getBoolean("ID_REGISTERED", false);
            if (id_registered) {
                getBinding().tvAuthStatus.setText(getString(R.string.registered));
            } else {
                getBinding().tvAuthStatus.setText(getString(R.string.not_registered));
            }
        }
        //数据版本号
        getBinding().tvDataVersion.setText(KeyValueStore.getInstance().getString("data_version",""));
        //数据时间
        getBinding().tvDataTime.setText(KeyValueStore.getInstance().getString("data_time",""));

        // 设置对应版本固件号的颜色
        applyVersionColor();

        // 证书图标
        String rGood = PrintDataUtil.getSavedValue("certificateIcon");
        // The certificate layout is hidden when no icon value is saved, but the image load below
        // runs in both cases.
        getBinding().layoutCertificate.setVisibility(TextUtils.isEmpty(rGood) ? View.GONE : View.VISIBLE);

        ImageLoader.load(context, rGood, getBinding().ivCertificate);
        // 隐私声明
        getBinding().tvPrivacyPolicy.setVisibility("Y".equals(PrintDataUtil.getSavedValue("license")) ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs on the main thread because EventBus is told ThreadMode.MAIN, so it can write to views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSerialPortEvent(SerialPortDataEvent event) {
        String serialData = event.getData();
        LogUtils.d("serialData:" + serialData);

        // Error replies have every semicolon and "ERR=" removed, e.g. "ERR=E1;" shows "E1", and
        // then an info query is sent.
        if (serialData.startsWith("ERR=")) {
            serialData = serialData.replace(";", "").replace("ERR=", "");
            getBinding().tvErrorInfo.setText(serialData);
            sendCommand(CommandBuilder.infoQuery(), 300);
        } else if (serialData.startsWith("PGHEAD=") && (serialData.contains("RBSVER=") || serialData.contains("BSVER="))) {
            // Accepted only when the reply also carries RBSVER= or BSVER=; other replies starting
            // with PGHEAD= are ignored.
            CommandParser.saveBoardVersion(serialData);
            // "PGHEAD=…;SVER=…;PID=…;BSVER=…;": the program head, software version and PID
            for (String field : serialData.split(";")) {
                if (field.startsWith("PGHEAD=") || field.startsWith("SVER=")) {
                    CommandParser.saveVersionField(field);
                } else if (field.startsWith("PID=")) {
                    CommandParser.savePid(field);
                }
            }
            // Reloads every field from the store so the values just saved appear.
            showInfo();
        }
    }

    /**
     * A null reply leaves the screen unchanged; a non-null one opens the update dialog.
     */
    private void onUpdateLoaded(AppUpdateBean appUpdateBean) {
        updateBean = appUpdateBean;

        if (updateBean != null) {
            showUpdateDialog();
        }
    }

    /**
     * The refresh button does not reload info; it opens the code dialog that guards the update
     * check.
     */
    private void onRefreshClicked(View view) {
        MApp.getInstance().snapFloat();
        showInputDialog();
    }

    private void onInputConfirmed(String input) {
        // Only these two literal codes are accepted; anything else shows a toast and leaves the
        // dialog open.
        boolean isValid = input.equals("1212") || input.equals("1313");
        if (!isValid) {
            ToastUtils.showShort(R.string.not_authorized);
            return;
        }

        // The input dialog is closed only after a valid code.
        inputDialogRef.get().dismiss();

        authInput = input;

        // Requests the update info once; after that, the cached bean is shown again with the new
        // code.
        if (updateBean == null) {
            checkUpdate();
        } else {
            showUpdateDialog();
        }
    }

    public final void showUpdateDialog() {
        // An existing dialog that is still alive is dismissed and then shown again with fresh
        // data; otherwise a new one is created and remembered.
        UpdateDialog updateDialog = updateDialogRef != null ? updateDialogRef.get() : null;
        if (updateDialog != null) {
            updateDialog.dismiss();
        } else {
            updateDialog = new UpdateDialog();
            updateDialogRef = new WeakReference<>(updateDialog);
        }

        // Receives the current authInput and updateBean each time, so a reused dialog shows the
        // latest values.
        updateDialog.setActionAndUpdate(authInput, updateBean);
        updateDialog.show(getSupportFragmentManager(), "update");
    }

    // 检查升级
    public final void checkUpdate() {
        // 检查网络
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.lack_network_lost_connectivity));
            return;
        }
        // The result is posted into updateLiveData, whose observer calls onUpdateLoaded.
        ApiRequests.checkAppUpdate(this, updateLiveData);
    }

    // 更新固件号对应颜色
    public final void applyVersionColor() {
        // An empty RBVER turns the hardware version text black; otherwise the value must parse as
        // an integer.
        String rbver = KeyValueStore.getInstance().getString("RBVER", "");

        if (TextUtils.isEmpty(rbver)) {
            getBinding().tvHardwareVersion.setTextColor(Color.BLACK);
            return;
        }

        try {
            int imbver = Integer.parseInt(rbver);

            // Above this threshold the text turns red, or the theme colour if one is set; at or
            // below it the colour is left unchanged, and a parse failure is only printed.
            if (imbver > 20211126) {
                getBinding().tvHardwareVersion.setTextColor(getResources().getColor(R.color.colorRed));
                if (MApp.appTheme != null && !TextUtils.isEmpty(MApp.appTheme.getThemeColor())) {
                    getBinding().tvHardwareVersion.setTextColor(Color.parseColor(MApp.appTheme.getThemeColor()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses a live dialog by dismissing it and showing it again, so only one input dialog is on
     * screen.
     */
    public void showInputDialog() {
        // 检查空引用
        InputDialog inputDialog = inputDialogRef != null ? inputDialogRef.get() : null;
        if (inputDialog != null) {
            inputDialog.dismiss();
        } else {
            inputDialog = new InputDialog();
            inputDialogRef = new WeakReference<>(inputDialog);
            // The listener is set only when a dialog is created, and a reused dialog keeps the one
            // it already has.
            inputDialog.setListener(this::onInputConfirmed);
        }

        inputDialog.show(getSupportFragmentManager(), "input");
    }

    @Override
    public void onDestroy() {
        // Dismissing with state loss allowed avoids an exception when the activity state has
        // already been saved.
        if (updateDialogRef != null && updateDialogRef.get() != null) {
            updateDialogRef.get().dismissAllowingStateLoss();
        }
        super.onDestroy();
    }
}
