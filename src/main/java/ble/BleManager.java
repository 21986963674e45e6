/*
 * Holds the app's one BLE GATT connection and queues all writes to it. connect starts a GATT
 * connection whose GattCallback sets the connected, MTU and notification state here. The queued
 * write methods return early until both connected and notifyEnabled are true. Writes run one at a
 * time on a single background thread. The wait helpers poll GattCallback's static receiveBuffer
 * until text ending in ";" arrives, then post it as a SerialPortDataEvent and clear the buffer.
 * disconnect tears the link down, and the callbacks also call it on failure.
 */
package ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.text.TextUtils;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.data.bean.event.SerialPortDataEvent;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.LogUtils;

import config.AppPaths;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BleManager {


    public static BleManager instance;
    public static BluetoothAdapter adapter;
    /**
     * Set by connectDevice and cleared by disconnect. Readers copy it into a local first, so a
     * disconnect between the null check and the use does not affect the reference in hand.
     */
    public BluetoothGatt gatt;

    //协商后的MTU
    public int mtu;
    public boolean connected;
    public boolean notifyEnabled;

    /**
     * A single thread, so queued writes and their response waits run strictly in submission order,
     * and a long wait delays every later write.
     */
    public final ExecutorService executor;

    public static BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    public BleManager() {
        //初始化蓝牙适配器
        BluetoothManager manager = (BluetoothManager) MApp.getInstance().getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager.getAdapter();
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * getRemoteDevice throws IllegalArgumentException for a string that is not a valid Bluetooth
     * address; nothing here catches it. Progress is reported only through GattCallback events.
     */
    public void connect(String macAddress) {
        BluetoothDevice device
                = adapter.getRemoteDevice(macAddress);
        connectDevice(device);
    }

    @SuppressLint("MissingPermission")
    public void connectDevice(BluetoothDevice device) {
        GattCallback callback = new GattCallback();
        gatt = device.connectGatt(MApp.getInstance(), false, callback, BluetoothDevice.TRANSPORT_LE);
    }

    /**
     * The flags are cleared first so tasks still queued on the executor see a disconnected state
     * and return without writing. The gatt is taken before it is closed, so a disconnect callback
     * that calls back in here finds nothing left to close. The cutting state is reset as well.
     */
    @SuppressLint("MissingPermission")
    public void disconnect() {
        connected = false;
        notifyEnabled = false;
        BluetoothGatt closing = gatt;
        gatt = null;
        if (closing != null) {
            closing.disconnect();
            closing.close();
        }
        MApp.appHelper.setCutting(false);
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isNotifyEnabled() {
        return notifyEnabled;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setNotifyEnabled(boolean notifyEnabled) {
        this.notifyEnabled = notifyEnabled;
    }

    public void setMtu(int mtu) {
        this.mtu = mtu;
    }


    /**
     * Returns without writing when gatt is null and does not check the connected or notify flags.
     * The write completes asynchronously, so the returned flag only says whether it was queued.
     */
    @SuppressLint("MissingPermission")
    public void writeBytes(byte[] bytes) {
        BluetoothGatt current = gatt;
        if (current == null) {
            return;
        }
        BluetoothGattService service = current.getService(AppPaths.SERVICE_UUID);
        if (service != null) {
            BluetoothGattCharacteristic characteristic
                    = service.getCharacteristic(AppPaths.CHARACTERISTIC_UUID);
            // WRITE_TYPE_DEFAULT asks for a write with response from the remote device.
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            characteristic.setValue(bytes);
            boolean sendSuc = current.writeCharacteristic(characteristic);
            LogUtils.d("send 数据 success:" + sendSuc);
        }
    }

    /**
     * timeout is both the poll interval in milliseconds and the delay between rounds; retry adds
     * rounds to the second polling phase in writeAndWait.
     */
    @SuppressLint("MissingPermission")
    public void postWriteWait(byte[] data, int timeout, int retry) {
        executor.execute(() -> writeAndWait(data, timeout, retry));
    }


    @SuppressLint("MissingPermission")
    public void postWriteDelay(byte[] data, long delayMills) {
        executor.execute(() -> writeData(data, delayMills));
    }

    /**
     * The connection is checked once when the task starts, not before each chunk. For example, 200
     * bytes go out as 93, 93 and then 14, with a 400 ms sleep after each of the first two. Exactly
     * 93 bytes go out in one write with no sleep.
     */
    public void writeInChunks(byte[] data) {
        //蓝牙写入是异步的，需要一次次的写入发送

        //将执行任务添加到子线程
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (!isConnected() || !isNotifyEnabled()) {
                    return;
                }
                byte[] mBuffer = data;
                LogUtils.d(" mBuffer size=" + mBuffer.length);
                //每次最多发送93个字节，间隔400毫秒
                while (mBuffer.length > 93) {
                    byte[] section = ArrayUtils.subArray(mBuffer, 0, 93);
                    LogUtils.d("mBuffer limit size=" + section.length);
                    mBuffer = ArrayUtils.subArray(mBuffer, 93, data.length);


                    writeBytes(section);
                    try {
                        Thread.sleep(400);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }

                LogUtils.d("mBuffer size remain=" + mBuffer.length);
                writeBytes(mBuffer);

            }
        });

    }


    /**
     * After a queued write with timeout above 0, waitForResponse polls up to four rounds. A second
     * loop then polls up to retry+1 more rounds, and it runs even when the service is missing. For
     * example, timeout 200 and retry 2 with no reply hold the write thread about 1400 ms.
     */
    private void writeAndWait(byte[] data, int timeout, int retry) {
        BluetoothGatt current = gatt;
        if (current == null || !isConnected() || !isNotifyEnabled()) {
            return;
        }

        BluetoothGattService service = current.getService(AppPaths.SERVICE_UUID);
        if (service != null) {
            BluetoothGattCharacteristic characteristic
                    = service.getCharacteristic(AppPaths.CHARACTERISTIC_UUID);
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            characteristic.setValue(data);
            boolean sendSuc = current.writeCharacteristic(characteristic);
            LogUtils.d("send 数据 success:" + sendSuc);
            if (sendSuc && timeout > 0) {
                waitForResponse(timeout);
            }
        }


        boolean continueWhile = true;
        int currentLevel = 0;
        while (continueWhile && currentLevel <= retry) {
            try {
                Thread.sleep(timeout);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // A reply counts as complete only when the whole accumulated buffer ends with ";".
            // Partial text stays for the next round or the next command.
            if (!TextUtils.isEmpty(GattCallback.receiveBuffer)) {
                if (GattCallback.receiveBuffer.endsWith(";")) {
                    continueWhile = false;
                    LogUtils.dTag("Bluetooth数据", "content:" + GattCallback.receiveBuffer);
                    EventBus.getDefault().post(new SerialPortDataEvent(GattCallback.receiveBuffer));
                    GattCallback.receiveBuffer = "";
                }
            }
            currentLevel++;
        }
    }

    /**
     * The same guarded single write as writeAndWait, with only the waitForResponse phase. A
     * delayMills of 0 writes without waiting.
     */
    private void writeData(byte[] string, long delayMills) {

        BluetoothGatt current = gatt;
        if (current == null || !isConnected() || !isNotifyEnabled()) {
            return;
        }

        BluetoothGattService service = current.getService(AppPaths.SERVICE_UUID);
        if (service != null) {
            BluetoothGattCharacteristic characteristic
                    = service.getCharacteristic(AppPaths.CHARACTERISTIC_UUID);
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            characteristic.setValue(string);
            boolean sendSuc = current.writeCharacteristic(characteristic);
            LogUtils.d("send 数据 success:" + sendSuc);
            if (sendSuc && delayMills > 0) {
                waitForResponse(delayMills);
            }
        }
    }


    /**
     * Sleeps delayMills before each check for at most four checks (currentLevel 0 to 3). For
     * example, 250 ms blocks for at most one second. When reached through the post methods it runs
     * on the write executor. An interrupt is only logged and does not end the wait early.
     */
    public final void waitForResponse(long delayMills) {
        boolean continueWhile = true;
        int currentLevel = 0;
        while (continueWhile && currentLevel <= 3) {
            try {
                Thread.sleep(delayMills);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            if (!TextUtils.isEmpty(GattCallback.receiveBuffer)) {
                if (GattCallback.receiveBuffer.endsWith(";")) {
                    continueWhile = false;
                    LogUtils.dTag("Bluetooth数据", "content:" + GattCallback.receiveBuffer);
                    EventBus.getDefault().post(new SerialPortDataEvent(GattCallback.receiveBuffer));
                    GattCallback.receiveBuffer = "";
                }
            }
            currentLevel++;
        }
    }
}
