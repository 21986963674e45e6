package bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import cn.obdavo.blecutter.MApp;

import app.util2.KeyValueStore;

import ble.BleManager;

/**
 * 蓝牙适配器：打开蓝牙、配对、启动时重连上次的切割机（KeyValueStore "DeviceAddress"）
 */
public class BluetoothManager2 {

    public static BluetoothManager2 instance;

    public static BluetoothManager2 getInstance() {
        if (instance == null) {
            instance = new BluetoothManager2();
        }
        return instance;
    }

    public BluetoothAdapter getAdapter() {
        return BluetoothChatService.getAdapter();
    }

    /**
     * 蓝牙已打开时返回 true；否则请求用户打开，结果交给 callback（没有蓝牙时不请求）
     */
    public boolean enableBluetooth(ComponentActivity activity, ActivityResultCallback<ActivityResult> callback) {
        BluetoothAdapter adapter = getAdapter();
        if (adapter == null) {
            return false;
        }
        if (adapter.isEnabled()) {
            return true;
        }
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        // 不依赖生命周期注册，隐私弹窗同意后（页面已启动）也能请求；收到结果后注销
        launcher[0] = activity.getActivityResultRegistry().register("enable_bluetooth",
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    callback.onActivityResult(result);
                });
        launcher[0].launch(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        return false;
    }

    @SuppressLint("MissingPermission")
    public boolean createBond(BluetoothDevice device) {
        return device.createBond();
    }

    /**
     * 重连上次连接的切割机，结果以 CONNECT_SUC/CONNECT_ERR 发出。
     * 没有蓝牙适配器时返回 true（无法连接切割机，停在启动页），否则返回 false
     */
    @SuppressLint("MissingPermission")
    public boolean connectSavedDevice() {
        BluetoothAdapter adapter = getAdapter();
        if (adapter == null) {
            return true;
        }
        String address = KeyValueStore.getInstance().getString("DeviceAddress", "");
        if (TextUtils.isEmpty(address) || !BluetoothAdapter.checkBluetoothAddress(address) || !adapter.isEnabled()) {
            return false;
        }
        BluetoothDevice device = adapter.getRemoteDevice(address);
        // 与 BluetoothsAdapter 相同：只有纯 LE 设备走 BLE，其余走经典蓝牙
        if (device.getType() == BluetoothDevice.DEVICE_TYPE_LE) {
            BleManager.getInstance().connectDevice(device);
        } else if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
            MApp.appHelper.prepareConnect();
            MApp.appHelper.connectBondedDevice(device);
        }
        return false;
    }
}
