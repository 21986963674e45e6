/*
 * Scans for Bluetooth printers through the Avocado SDK and lists what it finds. When the user taps
 * a device and submits Wi‑Fi credentials, the screen sends them to the printer and follows the
 * result. initViews wires the clicks, builds the list, prepares the BLE client and starts a scan.
 * A device tap stores selectedDevice and opens the Wi‑Fi dialog, whose submit runs
 * startNetworkConfig. Configuration reports back in stages (connect, authenticate, send info, WLAN
 * result); lastStatus keeps the same status toast from repeating. On success the printer IP is
 * saved and the user returns to the print or machine config screen. onDestroy stops both the scan
 * and the configuration.
 */
package cn.obdavo.blecutter.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.databinding.LayoutActivityJPrintConfigSearchBinding;
import cn.obdavo.blecutter.ui.activity.JPrintActivity;
import cn.obdavo.blecutter.ui.adapter.HprtBluetoothsAdapter;
import cn.obdavo.blecutter.ui.dialog.JWifiConfigDialog;
import cn.obdavo.blecutter.util.LinearDividerItemDecoration;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.gallanor.avocado.lib.AvocadoBluetoothScanCallback;
import com.gallanor.avocado.lib.AvocadoConfigureCallback;
import com.gallanor.avocado.lib.AvocadoManager;

import app.util2.DebouncedClickListener;
import app.util2.KeyValueStore;
import app.util2.LoadingManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import ble.BleClient;

import com.clj.fastble.utils.HexUtil;

public class JPrintConfigSearchActivity extends BaseDataBindingActivity<LayoutActivityJPrintConfigSearchBinding> {
    /**
     * Collects every device reported during the current scan. startScan clears it, and the same
     * list instance is handed to the binding after each addition.
     */
    public final List<BleDevice> devices = new ArrayList<>();
    public AvocadoBluetoothScanCallback scanCallback;
    public AvocadoConfigureCallback configureCallback;
    /**
     * Set by the adapter click before the dialog opens. The dialog callback reads this field at
     * submit time, so the most recently tapped device is the one configured.
     */
    public BleDevice selectedDevice;
    /**
     * Held weakly so the dialog can be reused across taps. If it has been collected,
     * showWifiConfigDialog creates a new one.
     */
    public WeakReference<JWifiConfigDialog> wifiConfigDialog;
    /**
     * Text of the last status toast shown for the authenticate, send-info and connecting stages. A
     * stage whose text equals it is not shown again.
     */
    public String lastStatus;

    public static void start(Context context) {
        Intent intent = new Intent(context, JPrintConfigSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_j_print_config_search;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Stops the app-wide scan before this screen starts its own scan.
        MApp.appHelper.stopScan();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Drops the callbacks and stops both SDK operations. Any exception is caught, so
        // super.onDestroy is still reached.
        try {
            scanCallback = null;
            configureCallback = null;
            LoadingManager.getInstance().dismiss();
            AvocadoManager.getInstance().stopConfigure();
            AvocadoManager.getInstance().stopScanBluetooth();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void initViews() {
        bindClickListeners();
        initDeviceList();
        initBluetoothScan();
        startScan();
    }

    /**
     * 完成配网，回到打印界面（或机器配置页面）
     */
    public final void finishToPrintScreen() {
        // The print screen takes priority over the machine config screen. With false, the target
        // activity stays open and the activities above it are finished. If neither is in the
        // stack, nothing happens and this screen stays open.
        if (ActivityUtils.isActivityExistsInStack(JPrintActivity.class)) {
            ActivityUtils.finishToActivity(JPrintActivity.class, false);
        } else if (ActivityUtils.isActivityExistsInStack(MachineConfigActivity.class)) {
            ActivityUtils.finishToActivity(MachineConfigActivity.class, false);
        }
    }

    public final void initBluetoothScan() {
        AvocadoManager.getInstance().initBluetooth(MApp.getInstance());
        // If the adapter is off, it is asked to turn on. The client is then set up with logging
        // on, reconnect settings (1, 5000), a connect timeout of 30 * 1000 and an operate timeout
        // of 5 * 1000.
        if (!BleClient.getInstance().isBluetoothEnabled()) {
            BleClient.getInstance().enableBluetooth();
        }
        // 设置参数
        BleClient.getInstance().enableLog(true).setReconnectCount(1, 5000)
                .setConnectOverTime(30 * 1000)
                .setOperateTimeout(5 * 1000);
    }

    public final void bindClickListeners() {
        getBinding().ivBack.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
        getBinding().ivRefresh.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Refresh is disabled in onScanStarted and enabled again in onScanFinished, so
                // this normally runs only between scans.
                startScan();
            }
        });
        getBinding().btnNetReset.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // If a reset screen is already in the back stack, this screen finishes instead of
                // opening another copy. The reset screen's Next button makes the mirror check, so
                // moving between the two does not keep growing the stack.
                if (ActivityUtils.isActivityExistsInStack(JPrintNetResetActivity.class)) {
                    finish();
                } else {
                    JPrintNetResetActivity.start(JPrintConfigSearchActivity.this);
                }
            }
        });
    }

    public final void initDeviceList() {
        getBinding().rvDevices.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        LinearDividerItemDecoration dividerItemDecoration = new LinearDividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setInsets(0, 3);
        getBinding().rvDevices.addItemDecoration(dividerItemDecoration);
        getBinding().rvDevices.setItemViewCacheSize(20);
        getBinding().rvDevices.setDrawingCacheEnabled(true);
        getBinding().rvDevices.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Created without data; the list reaches the RecyclerView through the binding's setDevices
        // call in the scan callback. A tap records the device and opens the Wi‑Fi dialog.
        HprtBluetoothsAdapter adapter = new HprtBluetoothsAdapter() {
            @Override
            public void onDeviceClick(BleDevice bleDevice) {
                selectedDevice = bleDevice;
                showWifiConfigDialog();
            }
        };
        getBinding().rvDevices.setAdapter(adapter);
    }

    public final void startNetworkConfig(BleDevice bleDevice, String ssid, String psw) {
        // The loading overlay stays up until a failure or final-result branch dismisses it, or
        // until onDestroy does.
        LoadingManager.getInstance().showLoading(this, getString(R.string.score_get_result));
        configureCallback = null;
        // A new callback is built for every attempt and passed to configureNetwork at the end.
        // Each failure branch both hides loading and calls stopConfigure, ending the SDK run.
        configureCallback = new AvocadoConfigureCallback() {
            @Override
            public void onStartConnect() {
                ToastUtils.showLong(getString(R.string.bluetooth_connect_tip));
            }

            @Override
            public void onStartFailed(String s) {
                LoadingManager.getInstance().dismiss();
                ToastUtils.showLong(getString(R.string.bluetooth_connect_failed) + ":" + s);
            }

            @Override
            public void onConnected(boolean isSuccess, BleDevice bleDevice, BleException exception) {
                // On success this only shows a toast and waits for the authentication and
                // send-info stages.
                if (!isSuccess) {
                    LogUtils.e("exception:" + exception.getDescription());
                    ToastUtils.showLong(getString(R.string.bluetooth_conn_inform_failed));
                    LoadingManager.getInstance().dismiss();
                    AvocadoManager.getInstance().stopConfigure();
                } else {
                    ToastUtils.showLong(getString(R.string.bluetooth_conn_inform_success));
                }
            }

            @Override
            public void onAuthenticated(boolean isSuccess) {
                if (!isSuccess) {
                    ToastUtils.showLong(getString(R.string.bluetooth_conn_auth_failed));
                    LoadingManager.getInstance().dismiss();
                    AvocadoManager.getInstance().stopConfigure();
                } else {
                    String status = getString(R.string.bluetooth_conn_auth_success);
                    // A success toast is skipped when the same text was the last one shown.
                    if (!status.equals(lastStatus)) {
                        lastStatus = status;
                        ToastUtils.showLong(lastStatus);
                    }
                }
            }

            @Override
            public void onSendInfo(boolean isSuccess) {
                if (!isSuccess) {
                    ToastUtils.showLong(getString(R.string.bluetooth_conn_inform_wifi_failed));
                    LoadingManager.getInstance().dismiss();
                    AvocadoManager.getInstance().stopConfigure();
                } else {
                    String status = getString(R.string.bluetooth_conn_inform_wifi_success);
                    if (!status.equals(lastStatus)) {
                        lastStatus = status;
                        ToastUtils.showLong(lastStatus);
                    }
                }
            }

            @Override
            public void onDeviceConnectWlan(boolean isSuccess, byte[] bytes) {
                LogUtils.e("配网结果 isSuccess = " + isSuccess + " " + bytes[0]);
                // The first byte is the status. 0x01 means still connecting, and its toast is
                // shown only once in a row. 0x02 means success. 0x04 and every other value take
                // the same failure path.
                if (bytes[0] == 0x01) {
                    String status = getString(R.string.bluetooth_conn_connecting);
                    if (!status.equals(lastStatus)) {
                        lastStatus = status;
                        ToastUtils.showLong(lastStatus);
                    }
                } else if (bytes[0] == 0x02) {
                    ToastUtils.showShort(getString(R.string.bluetooth_conn_succeed));
                    String ipD = "";
                    // An IP is read only from a 5-byte payload. Bytes 1 to 4 are masked with 0xFF
                    // so signed values become 0 to 255; for example, -1 becomes 255. The four
                    // numbers are joined with dots, with no dot after the last. Any other length
                    // leaves ipD empty.
                    if (bytes.length == 5) {
                        // 后四个字节为 IP 地址
                        for (int i = 1; i < bytes.length; i++) {
                            int num = bytes[i] & 0xFF;
                            LogUtils.e("num = " + num);
                            if (i != bytes.length - 1)
                                ipD += String.valueOf(num + ".");
                            else
                                ipD += String.valueOf(num);
                        }
                    }
                    if (!TextUtils.isEmpty(ipD)) {
                        LogUtils.e("获取到ip = " + ipD);
                    } else {
                        LogUtils.e("未能成功获取到ip");
                    }
                    // On success the stored name and MAC are cleared and the IP is stored, even
                    // when it is empty. JPrintActivity.needReconnect is set before returning to
                    // the print or config screen.
                    AvocadoManager.getInstance().stopConfigure();
                    LoadingManager.getInstance().dismiss();
                    KeyValueStore.getInstance().putString("JPRINT_NAME", "");
                    KeyValueStore.getInstance().putString("JPRINT_IP", ipD);
                    KeyValueStore.getInstance().putString("JPRINT_MAC", "");
                    JPrintActivity.needReconnect = true;
                    finishToPrintScreen();
                } else if (bytes[0] == 0x04) {
                    ToastUtils.showShort(getString(R.string.bluetooth_conn_failed));
                    AvocadoManager.getInstance().stopConfigure();
                    LoadingManager.getInstance().dismiss();
                } else {
                    ToastUtils.showShort(getString(R.string.bluetooth_conn_failed));
                    AvocadoManager.getInstance().stopConfigure();
                    LoadingManager.getInstance().dismiss();
                }
            }
        };
        AvocadoManager.getInstance().configureNetwork(bleDevice, ssid, psw, configureCallback);
    }

    public final void showWifiConfigDialog() {
        // Reuses the live dialog when the weak reference still holds it. The submit callback is
        // attached only when a new dialog is created.
        JWifiConfigDialog dialog = wifiConfigDialog == null ? null : wifiConfigDialog.get();
        if (dialog == null) {
            dialog = new JWifiConfigDialog(this);
            wifiConfigDialog = new WeakReference<JWifiConfigDialog>(dialog);
            dialog.setCallback(new JWifiConfigDialog.WifiConfigCallback() {
                @Override
                public void onConfigSubmitted(String ssid, String password) {
                    startNetworkConfig(selectedDevice, ssid, password);
                }
            });
        }
        dialog.show();
    }

    public final void startScan() {
        // 清空现有扫描结果
        devices.clear();
        getBinding().tvStatus.setText(getString(R.string.bluetooth_scanning));
        getBinding().ivStatus.setImageResource(R.drawable.ic_refresh_white_24dp);
        getBinding().ivStatus.setVisibility(View.VISIBLE);

        scanCallback = null;
        scanCallback = new AvocadoBluetoothScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                ToastUtils.showLong(getString(R.string.bluetooth_start_scanning));
                // Refresh is disabled and greyed out for the length of the scan, and the list is
                // hidden behind the rotating status icon.
                getBinding().ivRefresh.setEnabled(false);
                getBinding().ivRefresh.setImageResource(R.drawable.ic_refresh_disabled_white_24dp);

                getBinding().ivStatus.clearAnimation();
                getBinding().layoutDevices.setVisibility(View.INVISIBLE);

                Animation animation = AnimationUtils.loadAnimation(JPrintConfigSearchActivity.this, R.anim.anim_rotate);
                getBinding().ivStatus.startAnimation(animation);
            }

            @Override
            public void onScanning(BleDevice result) {
                new StringBuilder().append("扫描到设备 ").append(result.getMac())
                        .append(" scanRecord = ").append(HexUtil.formatHexString(result.getScanRecord(), true));
                // Each reported device is appended and rebound. The first result reveals the list
                // and hides the spinner.
                devices.add(result);
                getBinding().setDevices(devices);

                getBinding().layoutDevices.setVisibility(View.VISIBLE);
                getBinding().ivStatus.clearAnimation();
                getBinding().ivStatus.setVisibility(View.GONE);
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                LogUtils.e(getString(R.string.bluetooth_stop_scanning));

                getBinding().ivRefresh.setEnabled(true);
                getBinding().ivRefresh.setImageResource(R.drawable.ic_refresh_text_primary_24dp);

                getBinding().ivStatus.clearAnimation();

                // An empty result swaps in the not-found icon and hint; otherwise the status text
                // asks the user to pick a device.
                if (devices.size() == 0) {
                    getBinding().ivStatus.setImageResource(R.drawable.ic_device_not_found_24dp);
                    getBinding().tvStatus.setText(getString(R.string.hprt_scan_empty_hint));
                } else {
                    getBinding().tvStatus.setText(getString(R.string.hprt_select_device_hint));
                }
            }
        };
        AvocadoManager.getInstance().startScanBluetooth(scanCallback);
    }
}
