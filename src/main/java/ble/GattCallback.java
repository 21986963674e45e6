/*
 * Runs the connection sequence for BleManager and collects incoming data. A successful connect
 * marks the manager connected and, after a one-second pause off the callback thread, requests a
 * larger MTU. A successful MTU change starts service discovery. Discovery enables notifications on
 * the app's characteristic and, a second later, posts CONNECT_SUC and saves the device address. A
 * failed connect or MTU step, or a missing service, disconnects and posts CONNECT_ERR. Notified
 * bytes are appended to the static receiveBuffer, which BleManager's wait loops also read and
 * clear.
 */
package ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.AsyncTask;
import android.text.TextUtils;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;

import com.blankj.utilcode.util.LogUtils;

import app.util2.KeyValueStore;

import config.AppPaths;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.UUID;

public class GattCallback extends BluetoothGattCallback {

    /** Client Characteristic Configuration Descriptor, as defined by the Bluetooth specification. */
    private static final UUID CCCD_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Shared across threads: callbacks append to it, while BleManager's write thread reads and
     * resets it. Text keeps accumulating until one side clears it.
     */
    public static String receiveBuffer = "";

    /**
     * Runs through AsyncTask.execute so the one-second sleep does not block GATT callbacks; the
     * result arrives in onMtuChanged.
     */
    public static void requestMtu(BluetoothGatt gatt) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        //申请mtu
        gatt.requestMtu(517);
    }

    public static void notifyConnected(BluetoothGatt gatt) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        //连接成功需要加EventBus通知
        EventBus.getDefault().post(new MessageEvent<>("CONNECT_SUC"));
        KeyValueStore.getInstance().putString("DeviceAddress", gatt.getDevice().getAddress());
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        super.onConnectionStateChange(gatt, status, newState);
        LogUtils.d("onConnectionStateChange status:" + status);
        // Any other status or state, including an ordinary disconnect, closes the link and posts
        // CONNECT_ERR.
        if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {

            // The device name and type go into app-wide fields before the MTU step begins.
            MApp.machineName = gatt.getDevice().getName();
            MApp.defaultMode = gatt.getDevice().getType();

            BleManager.getInstance().setConnected(true);
            AsyncTask.execute(() -> requestMtu(gatt));
        } else {
            BleManager.getInstance().disconnect();
            EventBus.getDefault().post(new MessageEvent<>("CONNECT_ERR"));
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        super.onMtuChanged(gatt, mtu, status);
        LogUtils.e(mtu + "");
        // Only a successful MTU change goes on to discovery; a failed one closes the link and
        // posts CONNECT_ERR.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            BleManager.getInstance().setMtu(mtu);
            //申请MTU成功，去发现服务
            gatt.discoverServices();
        } else {
            BleManager.getInstance().disconnect();
            EventBus.getDefault().post(new MessageEvent<>("CONNECT_ERR"));
        }

    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);
        LogUtils.d("onServicesDiscovered status:" + status);
        // A failed discovery leaves the link open with notifyEnabled false, so BleManager's write
        // methods keep returning early.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            //发现服务
            //打开通知 无论打开还是关闭 都要向 CCCD 发送一个数值。
            enableNotifications(gatt);
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);
        byte[] bytes = characteristic.getValue();
        // new String uses the platform default charset. One message may arrive over several
        // notifications, which is why the text is appended rather than replaced.
        String content = new String(bytes);
        LogUtils.e("数据:" + content);
        receiveBuffer += content;

        try {
            // The checks run in order on the whole buffer. PGREADY or PGOK anywhere clears
            // everything received so far. The cut-finish check needs the buffer to equal
            // RCMD=10,0; exactly, so any text before it prevents the match.
            if (!TextUtils.isEmpty(receiveBuffer) && receiveBuffer.contains("PGREADY")) {
                receiveBuffer = "";
                EventBus.getDefault().post(new MessageEvent<>("firmware_update_one"));
            }

            if (!TextUtils.isEmpty(receiveBuffer) && receiveBuffer.contains("PGOK")) {
                receiveBuffer = "";
                EventBus.getDefault().post(new MessageEvent<>("firmware_update_two"));
            }

            // cut_finish fires only while the app is marked as cutting, and it clears that mark so
            // one message ends one cut.
            if (MApp.appHelper.isCutting() && !TextUtils.isEmpty(receiveBuffer) && receiveBuffer.equals("RCMD=10,0;")) {
                receiveBuffer = "";
                EventBus.getDefault().post(new MessageEvent<>("cut_finish"));
                MApp.appHelper.setCutting(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @SuppressLint("MissingPermission")
    public final void enableNotifications(BluetoothGatt gatt) {
        BluetoothGattService service =
                gatt.getService(AppPaths.SERVICE_UUID);
        if (service == null) {
            BleManager.getInstance().disconnect();
            EventBus.getDefault().post(new MessageEvent<>("CONNECT_ERR"));
            return;
        }
        BluetoothGattCharacteristic characteristic =
                service.getCharacteristic(AppPaths.CHARACTERISTIC_UUID);
        //打开通知
        boolean success = gatt.setCharacteristicNotification(characteristic, true);
        // notifyEnabled reflects only the local setCharacteristicNotification result, set before
        // any descriptor write completes. CONNECT_SUC is still scheduled when no descriptor
        // matches the configuration UUID.
        BleManager.getInstance().setNotifyEnabled(success);
        if (success) {
            LogUtils.e("isEnableNotification");
            List<BluetoothGattDescriptor> descriptors = characteristic.getDescriptors();
            if (descriptors != null && descriptors.size() > 0) {
                for (BluetoothGattDescriptor descriptor : descriptors) {
                    if (!CCCD_UUID.equals(descriptor.getUuid())) {
                        continue;
                    }
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    gatt.writeDescriptor(descriptor);
                }
            }

            AsyncTask.execute(() -> notifyConnected(gatt));
        }

    }

}
