/*
 * Scans for BLE devices and lists them. When the user taps one, it asks for Wi-Fi credentials and
 * sends them to that device through AvocadoManager, reporting each stage with toasts and a loading
 * indicator. Showing the dialog clears the list and starts a scan, and each scan hit is appended
 * to devices and pushed to the adapter. The tapped device is kept in selectedDevice, which the
 * Wi-Fi dialog callback reads when credentials are submitted. dismiss stops any running scan,
 * disconnects the selected device if it is connected, releases BleClient and hides the loading
 * indicator. The activity passed to the constructor is used for inflation, window sizing and
 * UI-thread posting.
 */
package cn.obdavo.blecutter.ui.dialog;

import cn.obdavo.blecutter.data.net.ApiRequests;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.databinding.DialogHprtBuletoothsBinding;
import cn.obdavo.blecutter.ui.activity.setting.WebActivity;
import cn.obdavo.blecutter.ui.adapter.HprtBluetoothsAdapter;
import cn.obdavo.blecutter.util.RecyclerViewNoBugLinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.gallanor.avocado.lib.AvocadoBluetoothScanCallback;
import com.gallanor.avocado.lib.AvocadoConfigureCallback;
import com.gallanor.avocado.lib.AvocadoManager;


import app.util2.LoadingManager;

import java.util.List;

import ble.BleClient;

import com.clj.fastble.utils.HexUtil;

public class JBluetoothDialog extends AppCompatDialog {
    public DialogHprtBuletoothsBinding binding;
    public AppCompatActivity activity;
    public RecyclerView deviceList;
    public Button connectButton;
    public Button scanButton;
    public ImageButton helpButton;
    /**
     * Set when a list item is tapped; read on credential submission, on connect click and in
     * dismiss.
     */
    public BleDevice selectedDevice;
    public HprtBluetoothsAdapter adapter;
    /**
     * Must be assigned before show(), which clears it; this class only clears and appends to it.
     */
    public List<BleDevice> devices;
    /**
     * Created on the first device tap and reused for later taps.
     */
    public JWifiConfigDialog wifiConfigDialog;

    /**
     * Disconnects explicitly, then dismiss runs its own cleanup, which skips a second disconnect
     * once the device reports not connected.
     */
    private void onConnectClick(View v) {
        if (selectedDevice != null) {
            BleClient.getInstance().disconnect(selectedDevice);
        }
        dismiss();
    }

    private void onHelpClick(View v) {
        WebActivity.startWithUrl(getContext(), ApiRequests.onServer("http://docs.example/dl/help/jprt.html"));
    }


    private void showWifiDialog() {
        wifiConfigDialog.show();
    }

    @Override
    public void dismiss() {
        // Cleanup runs after the window is gone, so every close path, including the callbacks'
        // dismiss calls, stops scanning and releases BleClient.
        super.dismiss();
        if (BleClient.getInstance().getScanState() == BleScanState.STATE_SCANNING) {
            BleClient.getInstance().cancelScan();
        }
        if (selectedDevice != null&&BleClient.getInstance().isConnected(selectedDevice)) {
            BleClient.getInstance().disconnect(selectedDevice);
        }
        BleClient.getInstance().release();
        LoadingManager.getInstance().dismiss();
    }

    public final void initRecyclerView() {
        RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
        deviceList.setLayoutManager(layoutManager);
        // The override calls super first so the adapter's own tap handling still runs, then
        // records the device and opens the Wi-Fi form.
        adapter = new HprtBluetoothsAdapter() {
            @Override
            public void onDeviceClick(BleDevice device) {
                super.onDeviceClick(device);
                selectedDevice = device;
                showWifiConfig();
            }
        };
        deviceList.setAdapter(adapter);
    }

    public final void initBluetooth(){
        AvocadoManager.getInstance().initBluetooth(MApp.getInstance());
        // Turns Bluetooth on only if it is off.
        if (!BleClient.getInstance().isBluetoothEnabled()) {
            BleClient.getInstance().enableBluetooth();
        }
        // One reconnect attempt with a 5 * 1000 = 5000 ms interval, a 20000 ms connect timeout and
        // a 5000 ms operation timeout.
        BleClient.getInstance()
                .enableLog(true)
                .setReconnectCount(1, 5 * 1000)
                .setConnectOverTime(20000)
                .setOperateTimeout(5000);
    }

    public final void configureWindow() {
        Window win = getWindow();
        if (win != null) {
            win.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lay = win.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // This full-width layout is superseded below, because lay is applied afterwards with
            // its own width.
            win.setLayout(dm.widthPixels, win.getAttributes().height);
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            // Integer division happens first: a 1080x1920 screen gives 1080 / 9 * 7 = 840 by 1920
            // / 16 * 10 = 1200, and a width of 1000 gives 111 * 7 = 777.
            lay.width = width / 9 * 7;
            lay.height = height / 16 * 10;
            // The dim behind the dialog is set to 40 percent.
            lay.dimAmount = 0.4f;
            win.setAttributes(lay);
            this.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated from the activity, so the constructor must have stored it first.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_hprt_buletooths, null, false);
        setContentView(binding.getRoot());
        binding.setAppTheme(MApp.appTheme);
        configureWindow();
        // The views are looked up after setContentView, because before that these ids are not in
        // the window.
        deviceList = findViewById(R.id.device_list);
        connectButton = findViewById(R.id.connectButton);
        scanButton = findViewById(R.id.scanButton);
        helpButton = findViewById(R.id.helpButton);
        connectButton.setOnClickListener(this::onConnectClick);
        helpButton.setOnClickListener(this::onHelpClick);
        // The adapter is created here; show() uses it only after super.show() has triggered
        // onCreate.
        initRecyclerView();
        initBluetooth();
        scanButton.setOnClickListener(this::onScanClick);
    }

    /**
     * Empties the list and the adapter before a new scan, so results from earlier scans do not
     * remain.
     */
    private void onScanClick(View v) {
        devices.clear();
        adapter.setData(devices);
        startScan();
    }

    public final void configureNetwork(BleDevice device, String ssid, String psw)
    {
        // Shown here and hidden by whichever callback ends or fails the attempt.
        LoadingManager.getInstance().showLoading(activity,activity.getString(R.string.diaphragm_checking));
        AvocadoConfigureCallback callback = new AvocadoConfigureCallback() {

            // The attempt could not start: the loading indicator is hidden, the message is shown,
            // and the whole dialog is closed.
            @Override
            public void onStartFailed(String msg) {
                LoadingManager.getInstance().dismiss();
                ToastUtils.showLong(getContext().getString(R.string.bluetooth_connect_failed)+":"+msg);
                dismiss();
            }

            @Override
            public void onStartConnect() {
                ToastUtils.showLong(getContext().getString(R.string.bluetooth_connect_tip));

            }

            @Override
            public void onAuthenticated(boolean isAuthenticated) {
                // A failed authentication stops configuration but leaves the dialog open.
                if (!isAuthenticated) {
                    ToastUtils.showLong(getContext().getString(R.string.bluetooth_conn_auth_failed));
                    LoadingManager.getInstance().dismiss();
                    AvocadoManager.getInstance().stopConfigure();
                } else {
                    ToastUtils.showLong(getContext().getString(R.string.bluetooth_conn_auth_success));
                }
            }

            // 配网结果回调
            @Override
            public void onDeviceConnectWlan(boolean isSuccess, byte[] cmd) {
                LogUtils.e("配网结果 isSuccess = " + isSuccess + " " + cmd[0]);
                // The first byte selects the branch: 1 only shows progress, 2 is success, and 4 or
                // any other value shows the failure toast and stops configuration.
                if (cmd[0] == 1) {
                    ToastUtils.showShort(getContext().getString(R.string.bluetooth_conn_connecting));

                } else if (cmd[0] == 2) {
                    ToastUtils.showShort(getContext().getString(R.string.bluetooth_conn_succeed));
                    String ip = "";
                    // The IP is built only from a 5-byte reply. Bytes 1 to 4 are masked with 0xff
                    // so negative Java bytes read as 0 to 255, for example -64 becomes 192, and
                    // they are joined with dots.
                    if (cmd.length == 5) {
                        for (int i = 1; i < cmd.length; i++) {
                            int num = cmd[i] & 0xff;
                            LogUtils.d("num = " + num);
                            if (i != (cmd.length - 1)) {
                                ip += num + ".";
                            } else {
                                ip += num;
                            }
                        }
                    }
                    // The IP is only logged; nothing else uses it.
                    if (!TextUtils.isEmpty(ip)) {
                        LogUtils.d("获取到ip = " + ip);
                    } else {
                        LogUtils.d("未能成功获取到ip");
                    }
                    AvocadoManager.getInstance().stopConfigure();

                    // On success, dismiss closes the dialog and triggers the BLE cleanup.
                    dismiss();
                } else if (cmd[0] == 4) {
                    ToastUtils.showShort(getContext().getString(R.string.bluetooth_conn_failed));
                    AvocadoManager.getInstance().stopConfigure();
                } else {
                    ToastUtils.showShort(getContext().getString(R.string.bluetooth_conn_failed));
                    AvocadoManager.getInstance().stopConfigure();
                }
            }

            @Override
            public void onConnected(boolean isConnectedSuccess, BleDevice bleDevice, BleException e) {
                if (!isConnectedSuccess) {
                    ToastUtils.showLong(getContext().getString(R.string.bluetooth_conn_inform_failed));
                        AvocadoManager.getInstance().stopConfigure();
                } else {
                    ToastUtils.showLong(getContext().getString(R.string.bluetooth_conn_inform_success));
                }
                // The loading indicator is hidden whether or not the connection succeeded; later
                // stages report only through toasts.
                LoadingManager.getInstance().dismiss();
            }

            @Override
            public void onSendInfo(boolean sendInfoSuccess) {
                // A failed send hides the loading indicator and stops configuration, as a failed
                // authentication does.
                if (!sendInfoSuccess) {
                    ToastUtils.showLong(getContext().getString(R.string.bluetooth_conn_auth_failed));
                        LoadingManager.getInstance().dismiss();
                    AvocadoManager.getInstance().stopConfigure();
                } else {
                    ToastUtils.showLong(getContext().getString(R.string.bluetooth_conn_auth_success));
                }
            }
        };
        AvocadoManager.getInstance().configureNetwork(device, ssid, psw, callback);
    }

    // 展示WiFi配置对话框
    public final void showWifiConfig() {
        // The callback reads selectedDevice at submit time rather than capturing it, so reusing
        // one form still targets the device tapped most recently.
        if (wifiConfigDialog == null) {
            wifiConfigDialog = new JWifiConfigDialog(activity);
            wifiConfigDialog.setCallback(new JWifiConfigDialog.WifiConfigCallback() {
                @Override
                public void onConfigSubmitted(String ssid, String password) {
                    configureNetwork(selectedDevice, ssid, password);
                }
            });
        }
        // runOnUiThread runs the call at once when already on the UI thread and posts it
        // otherwise.
        activity.runOnUiThread(this::showWifiDialog);
    }

    @Override
    public void show() {
        // super.show() runs first because it triggers onCreate the first time, which creates the
        // adapter used next.
        super.show();
        devices.clear();
        adapter.setData(devices);
        startScan();
    }

    public final void startScan() {
        AvocadoManager.getInstance().startScanBluetooth(new AvocadoBluetoothScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                LogUtils.v("开始扫描设备");
            }

            @Override
            public void onScanning(BleDevice result) {
                // device description is built but not output
                new StringBuilder().append("扫描到设备 ").append(result.getMac())
                        .append(" scanRecord = ").append(HexUtil.formatHexString(result.getScanRecord(), true));
                // Each hit is appended and the whole list is handed to the adapter again.
                devices.add(result);
                adapter.setData(devices);
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                LogUtils.v("扫描设备结束");

            }
        });
    }

    /**
     * Only the activity is stored here; views and Bluetooth are set up in onCreate.
     */
    protected JBluetoothDialog(AppCompatActivity activity) {
        super(activity);
        this.activity = activity;
    }
}
