/*
 * Scans for Bluetooth LE devices that advertise the CP4Helper service and lists them. A tap
 * connects to the chosen device, requests an MTU of 100, subscribes to the notify characteristic,
 * and then opens HprtWifiConfigDialog to collect network settings. On confirm, writeWifiConfig
 * chains one characteristic read and three writes with RxJava: security byte, then SSID, then
 * password, and each step starts only after the previous callback emits. Framed notify packets
 * report the results as toasts, and a network-configuration reply ends the session. The device
 * field links these steps: onConnectSuccess sets it and the later steps read it.
 */
package cn.obdavo.blecutter.ui.dialog;

import cn.obdavo.blecutter.data.net.ApiRequests;
import android.bluetooth.BluetoothGatt;
import android.os.Bundle;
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

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;

import com.clj.fastble.scan.BleScanRuleConfig;

import com.clj.fastble.BleManager;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.data.bean.SecurityTypeBean;
import cn.obdavo.blecutter.databinding.DialogHprtBuletoothsBinding;
import cn.obdavo.blecutter.ui.activity.setting.WebActivity;
import cn.obdavo.blecutter.ui.adapter.HprtBluetoothsAdapter;
import cn.obdavo.blecutter.util.RecyclerViewNoBugLinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.evbelor.cp4lib.CP4Helper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import app.util2.LoadingManager;

public class HprtBluetoothDialog extends AppCompatDialog {

    public final AppCompatActivity activity;

    /**
     * Holds scan results in discovery order, with duplicates removed by MAC in onScanning. Both
     * show and the refresh button clear it before a new scan, and the adapter is given this same
     * list object each time.
     */
    public final List<BleDevice> devices = new ArrayList<>();

    public HprtBluetoothsAdapter adapter;

    /**
     * Built in initBleScan during onCreate. The adapter's click handler passes it to connect, so
     * it has to exist before any list tap.
     */
    public BleGattCallback connectCallback;

    /**
     * Null until the first onConnectSuccess. It is overwritten on each later success, and a failed
     * connect leaves the previous value in place.
     */
    public BleDevice device;

    /**
     * Scan duration in milliseconds. It is read once, when initBleScan builds the scan rule, so
     * later changes do not alter that rule.
     */
    public long scanTimeout = 60000;

    public RecyclerView recyclerView;

    public Button disconnectButton;

    public Button refreshButton;

    public ImageButton helpButton;

    /**
     * Created on the first successful notify subscription and reused after that, so its listener
     * is attached only once.
     */
    public HprtWifiConfigDialog wifiConfigDialog;

    public DialogHprtBuletoothsBinding binding;

    public HprtBluetoothDialog(AppCompatActivity activity) {
        super(activity, R.style.ThemeOverlay_Blecutter_Dialog);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.dialog_hprt_buletooths, null, false);
        setContentView(binding.getRoot());
        binding.setAppTheme(MApp.appTheme);

        // Runs after setContentView, so the window already has its content when its size and
        // gravity change.
        setupWindow();

        recyclerView = findViewById(R.id.recycler_view);
        disconnectButton = findViewById(R.id.disconnect);
        refreshButton = findViewById(R.id.refresh);
        helpButton = findViewById(R.id.help);
        disconnectButton.setOnClickListener(this::onDisconnectClick);
        helpButton.setOnClickListener(this::onHelpClick);

        // initRecyclerView comes before initBleScan and startScan because both onScanning and show
        // call adapter.setData.
        initRecyclerView();

        initBleScan();

        refreshButton.setOnClickListener(this::onRefreshClick);
    }

    @Override
    public void show() {
        // On the first display, super.show() runs onCreate, which creates the adapter. For that
        // reason it has to come before adapter.setData below.
        super.show();
        devices.clear();
        adapter.setData(devices);
        startScan();
    }

    public final void setupWindow() {
        Window win = this.getWindow();
        if (win != null) {
            win.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = win.getAttributes();
            DisplayMetrics metric = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
            win.setLayout(metric.widthPixels, win.getAttributes().height);
            // Integer division happens before the multiplication. For a 1080 x 1920 display: width
            // is 1080 / 9 * 7 = 840 and height is 1920 / 16 * 10 = 1200. For a width of 1000 the
            // result is 111 * 7 = 777.
            lp.width = metric.widthPixels / 9 * 7;
            lp.height = metric.heightPixels / 16 * 10;
            lp.dimAmount = 0.4f;
            win.setAttributes(lp);
            // This is set only when a window exists, because it sits inside the null check.
            this.setCanceledOnTouchOutside(false);
        }
    }

    private void onDisconnectClick(View view) {
        if (device != null) {
            BleManager.getInstance().disconnect(device);
        }
        // dismiss also stops any running scan and destroys the BleManager instance.
        dismiss();
    }

    private void onHelpClick(View view) {
        WebActivity.startWithUrl(getContext(), ApiRequests.onServer("http://help.example/dl/help/hprt.html"));
    }

    private void onRefreshClick(View view) {
        devices.clear();
        adapter.setData(devices);
        startScan();
    }

    public final void initRecyclerView() {
        RecyclerView.LayoutManager layout = new RecyclerViewNoBugLinearLayoutManager(this.getContext());
        recyclerView.setLayoutManager(layout);
        adapter = new HprtBluetoothsAdapter() {
            @Override
            public void onDeviceClick(BleDevice device) {
                super.onDeviceClick(device);
                // Disconnects the tapped device first so that connect starts from a fresh link.
                // The loading indicator shown next is hidden by onConnectFail, by the notify
                // success or failure callbacks, or by the error branch of subscribeNotify.
                BleManager.getInstance().disconnect(device);
                LoadingManager.getInstance().showLoading(activity,
                        activity.getString(R.string.connecting));
                BleManager.getInstance().connect(device, connectCallback);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    // 初始化蓝牙扫描
    public final void initBleScan() {
        // If the adapter is off it is switched on, and the scan rule below is set up either way.
        if (!BleManager.getInstance().isBlueEnable()) {
            BleManager.getInstance().enableBluetooth();
        }

        // 设置扫描规则
        UUID[] serviceUuids = new UUID[]{UUID.fromString(CP4Helper.ServiceUUID)};
        // The rule limits scan results to devices that advertise the CP4Helper service UUID and
        // ends the scan after scanTimeout milliseconds.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setServiceUuids(serviceUuids)
                .setScanTimeOut(scanTimeout)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
        // Allows one reconnect attempt after a 5000 ms interval. A connection gets 20000 ms and
        // each GATT operation gets 5000 ms.
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(1, 5 * 1000)
                .setConnectOverTime(20 * 1000)
                .setOperateTimeout(5000);

        // 连接回调
        connectCallback = new BleGattCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // Only hides the loading indicator. The dialog stays open so the user can tap
                // another device.
                LogUtils.e("onConnectFail");
                LoadingManager.getInstance().dismiss();
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                LogUtils.e("onConnectSuccess");
                // Must be stored before subscribeNotify, which reads this field rather than a
                // parameter.
                device = bleDevice;
                subscribeNotify();
            }

            @Override
            public void onDisConnected(boolean isActiveDisconnect, BleDevice device, BluetoothGatt gatt, int status) {
            }
        };
    }

    // 开始扫描
    public final void startScan() {
        // A scan already in progress is cancelled first, so refresh and show restart with a full
        // scanTimeout window.
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }

        BleManager.getInstance().scan(new BleScanCallback() {

            // 扫描开始回调
            @Override
            public void onScanStarted(boolean success) {
                LogUtils.e("success = " + success);
            }

            // 扫描过程回调
            @Override
            public void onScanning(BleDevice result) {
                // Results are deduplicated by getMac(). A repeat advertisement returns before the
                // list or adapter changes, so the first result seen for a device is the one kept.
                for (int i = 0; i < devices.size(); i++) {
                    if (result.getMac().equals(devices.get(i).getMac())) {
                        return;
                    }
                }
                devices.add(result);
                adapter.setData(devices);
            }

            // 扫描结束回调
            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                LogUtils.e("scanResultList = " + scanResultList.size());
            }
        });
    }

    // 通知监听
    public final void subscribeNotify() {
        // The MTU request has to succeed first. flatMap then registers the notify callback on the
        // io scheduler, and an MTU failure skips the notify step and reaches the error handler
        // below.
        requestMtuRx(device, 100)
                .observeOn(Schedulers.io())
                .flatMap(o -> Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(final ObservableEmitter<Object> emitter) {
                        BleManager.getInstance().notify(device, CP4Helper.ServiceUUID,
                                CP4Helper.notifyUUID,
                                new BleNotifyCallback() {
                                    @Override
                                    public void onNotifySuccess() {
                                        LogUtils.e("onNotifySuccess");
                                        LoadingManager.getInstance().dismiss();
                                        showWifiConfigDialog();
                                    }
                                    @Override
                                    public void onNotifyFailure(BleException exception) {
                                        LogUtils.e("onNotifyFailure:", exception.getDescription());
                                        LoadingManager.getInstance().dismiss();
                                    }
                                    @Override
                                    public void onCharacteristicChanged(byte[] data) {
                                        // Packet layout is head byte, two length bytes, then the
                                        // payload, so len = payload length + 3. For example,
                                        // data[1] = 5 and data[2] = 0 give 5 + 0 * 255 = 5 and len
                                        // = 8. Any shorter array is ignored.
                                        final int len = parseLength(data, 1) + 3;
                                        if (data.length < len) {
                                            return;
                                        }
                                        if (data[0] == CP4Helper.HEAD) {
                                            // data[3] is the command byte and data[4] is its
                                            // status. Only status 1 counts as success for the
                                            // access-point command.
                                            if (data[3] == CP4Helper.CMD_BT_SET_AP) {
                                                LoadingManager.getInstance().dismiss();
                                                if (data[4] == 1) {
                                                    ToastUtils.showShort(activity.getString(R.string.wifi_ap_ok));
                                                } else {
                                                    ToastUtils.showShort(activity.getString(R.string.wifi_ap_fail));
                                                }
                                            } else if (data[3] == CP4Helper.CMD_CONFIG_NETWORK) {
                                                LoadingManager.getInstance().dismiss();
                                                if (data[4] == 1) {
                                                    ToastUtils.showLong(activity.getString(R.string.wifi_connect_ok_ip));
                                                } else if (data[4] == 2) {
                                                    ToastUtils.showLong(activity.getString(R.string.wifi_connect_ok_noip));
                                                } else if (data[4] == 3) {
                                                    ToastUtils.showLong(activity.getString(R.string.wifi_connect_fail));
                                                } else {
                                                    ToastUtils.showLong(activity.getString(R.string.wifi_connect_ok_noip));
                                                }
                                                // Whatever the network result, the device gets disconnect()
                                                // and the dialog closes after this reply.
                                                BleManager.getInstance().disconnect(device);
                                                dismiss();
                                            }
                                        }
                                    }
                                });
                    }
                }))
                .observeOn(Schedulers.io())
                .subscribe(o -> {
                }, e -> activity.runOnUiThread(() -> LoadingManager.getInstance().dismiss()));
    }

    /**
     * Expects wifiConfigDialog to be non-null, because it is reached only from
     * showWifiConfigDialog after creation.
     */
    private void showConfigDialog() {
        wifiConfigDialog.show();
    }

    public final void showWifiConfigDialog() {
        if (wifiConfigDialog == null) {
            wifiConfigDialog = new HprtWifiConfigDialog(activity);
            // The lambda reads the device field when the user confirms, not when the listener is
            // attached, so it targets whichever device is connected at that moment.
            wifiConfigDialog.setListener((ssid, password, securityType) -> {
                // 开始配网
                writeWifiConfig(device, ssid, password, securityType);
            });
        }
        // Posted through runOnUiThread so the dialog is shown on the main thread, whichever thread
        // the notify callback used.
        activity.runOnUiThread(this::showConfigDialog);
    }

    /**
     * Low byte first, with the high byte multiplied by 255. For example, bytes 10 and 1 give 10 +
     * 1 * 255 = 265.
     */
    public final int parseLength(byte[] data, int step) {
        return data[step] + data[step + 1] * 255;
    }

    // 写命令
    public final void writeWifiConfig(BleDevice device, String ssid, String pwd,
                                      SecurityTypeBean securityType) {
        String defaultPassword = "12345678";
        LoadingManager.getInstance().showLoading(activity, activity.getString(R.string.connecting));
        // When the security type is "none", the fixed default replaces whatever the user typed, so
        // the password write never sends the typed value.
        String password = "none".equals(securityType.getName()) ? defaultPassword : pwd;
        // The read of the security characteristic only gates the chain. Its data is discarded, and
        // a successful read triggers the first write.
        readCharacteristicRx(device, CP4Helper.ServiceUUID, CP4Helper.WiFiSecurityUUID)
                .observeOn(Schedulers.io())
                .flatMap(aBoolean -> {
                    byte[] securityTypeBytes = new byte[1];
                    // The bean value is cut to one byte. For example, wpa2psk_aes with value 0x40
                    // becomes the single byte 0x40.
                    securityTypeBytes[0] = (byte) (securityType.getValue() & 0xFF);
                    return writeCharacteristic(device, CP4Helper.ServiceUUID,
                            CP4Helper.WiFiSecurityUUID, securityTypeBytes);
                })
                .observeOn(Schedulers.io())
                .flatMap(aBoolean -> {
                    // The SSID and password are sent as raw UTF-8 bytes with no length prefix or
                    // terminator.
                    byte[] ssidBytes = ssid.getBytes(StandardCharsets.UTF_8);
                    return writeCharacteristic(device, CP4Helper.ServiceUUID,
                            CP4Helper.WiFiSSIDUUID, ssidBytes);
                })
                .observeOn(Schedulers.io())
                .flatMap(aBoolean -> {
                    byte[] passwordBytes = password.getBytes(StandardCharsets.UTF_8);
                    return writeCharacteristic(device, CP4Helper.ServiceUUID,
                            CP4Helper.WiFiPasswordUUID, passwordBytes);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                }, o -> {
                    showConnectError(o);
                    onConnectError(device, o);
                });
    }

    /**
     * The error object is not used. Only the device is disconnected before dismiss.
     */
    private void onConnectError(BleDevice data, Object o) {
        BleManager.getInstance().disconnect(data);
        dismiss();
    }

    private void showConnectError(Object o) {
        ToastUtils.showLong(activity.getString(R.string.wifi_config_coon_error));
    }

    @Override
    public void dismiss() {
        // Tears down in order: stop scanning, disconnect if still connected, destroy the
        // BleManager instance, hide the loading indicator.
        super.dismiss();
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
        // disconnect() is called only when isConnected(device) holds, so an earlier disconnect()
        // from onDisconnectClick is not repeated.
        if (device != null && BleManager.getInstance().isConnected(device)) {
            BleManager.getInstance().disconnect(device);
        }
        BleManager.getInstance().destroy();
        LoadingManager.getInstance().dismiss();

    }

    // 以下为rx版本的方法
    public final Observable requestMtuRx(BleDevice bleDevice, int mtu) {
        // Emits the MTU that was actually granted and never completes. A failure becomes an
        // IllegalStateException carrying the library's description.
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) {
                BleManager.getInstance()
                        .setMtu(bleDevice, mtu, new BleMtuChangedCallback() {
                            @Override
                            public void onMtuChanged(int mtu) {
                                emitter.onNext(mtu);
                            }

                            @Override
                            public void onSetMTUFailure(BleException exception) {
                                try {
                                    emitter.onError(new IllegalStateException(exception.getDescription()));
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        });
            }
        });
    }

    /**
     * Emits an empty string on success without completing, and emits an IllegalStateException on
     * failure. Either way it first waits 100 ms on the callback thread.
     */
    public final Observable readCharacteristicRx(BleDevice bleDevice, String serviceId, String characteristicId) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) {
                BleManager.getInstance().read(bleDevice, serviceId, characteristicId,
                        new BleReadCallback() {
                            @Override
                            public void onReadSuccess(byte[] data) {
                                try {
                                    Thread.sleep(100);
                                    emitter.onNext("");
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            @Override
                            public void onReadFailure(BleException exception) {
                                try {
                                    Thread.sleep(100);
                                    emitter.onError(new IllegalStateException(exception.getDescription()));
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        });
            }
        });
    }

    /**
     * Writes the whole array in one operation because splitting is off, then emits the current
     * packet index and completes after a 100 ms pause. The timeout turns a write with no success
     * callback within 10 seconds into a TimeoutException, which reaches the error branch of
     * writeWifiConfig.
     */
    public final Observable writeCharacteristic(BleDevice bleDevice, String serviceID, String characteristicID, byte[] data) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) {
                BleManager.getInstance()
                        .write(bleDevice, serviceID, characteristicID, data, false,
                                new BleWriteCallback() {
                                    @Override
                                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                        try {
                                            Thread.sleep(100);
                                            emitter.onNext(current);
                                            emitter.onComplete();
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    @Override
                                    public void onWriteFailure(BleException exception) {
                                    }
                                });
            }
        }).timeout(10, TimeUnit.SECONDS, observer -> observer.onError(new TimeoutException("write timeout")));
    }
}
