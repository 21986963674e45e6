package ble;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;

/**
 * FastBle 的 BleManager（打印机配网用），与切割机的 ble.BleManager 区分开
 */
public class BleClient {

    public static BleClient instance;

    public static BleClient getInstance() {
        if (instance == null) {
            instance = new BleClient();
        }
        return instance;
    }

    public BleManager manager() {
        return BleManager.getInstance();
    }

    public BleClient enableLog(boolean enable) {
        manager().enableLog(enable);
        return this;
    }

    public BleClient setReconnectCount(int count, long interval) {
        manager().setReConnectCount(count, interval);
        return this;
    }

    public BleClient setConnectOverTime(long time) {
        manager().setConnectOverTime(time);
        return this;
    }

    public BleClient setOperateTimeout(int timeout) {
        manager().setOperateTimeout(timeout);
        return this;
    }

    public BleScanState getScanState() {
        return manager().getScanSate();
    }

    public void cancelScan() {
        manager().cancelScan();
    }

    public boolean isConnected(BleDevice device) {
        return manager().isConnected(device);
    }

    public void disconnect(BleDevice device) {
        manager().disconnect(device);
    }

    public void release() {
        manager().destroy();
    }

    public boolean isBluetoothEnabled() {
        return manager().isBlueEnable();
    }

    public void enableBluetooth() {
        manager().enableBluetooth();
    }
}
