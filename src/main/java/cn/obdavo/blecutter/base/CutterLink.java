package cn.obdavo.blecutter.base;

import android.bluetooth.BluetoothDevice;

import ble.BleManager;

import cn.obdavo.blecutter.MApp;

/**
 * The one write path to the cutter behind the bases' send methods. A cutter found as a BLE device
 * (MApp.defaultMode == DEVICE_TYPE_LE) is written through ble.BleManager, whose queue also reads
 * the reply and posts it as a SerialPortDataEvent; any other goes over the classic link in
 * MApp.appHelper.
 */
final class CutterLink {
    /**
     * Reply wait of the plain send: up to four polls of this many ms, then retry more.
     */
    static final int REPLY_WAIT_MS = 300;
    static final int REPLY_RETRY = 2;

    private CutterLink() {
    }

    static boolean isBle() {
        return MApp.defaultMode == BluetoothDevice.DEVICE_TYPE_LE;
    }

    /**
     * Writes data, then polls for a reply every waitMs up to 4 + retry + 1 times.
     */
    static void send(byte[] data, int waitMs, int retry) {
        if (isBle()) {
            BleManager.getInstance().postWriteWait(data, waitMs, retry);
        } else {
            MApp.appHelper.writeBytes(data);
        }
    }

    /**
     * Writes data, then polls for a reply every delayMs up to four times.
     */
    static void sendDelayed(byte[] data, int delayMs) {
        if (isBle()) {
            BleManager.getInstance().postWriteDelay(data, delayMs);
        } else {
            MApp.appHelper.writeBytes(data);
        }
    }

    /**
     * Cut data and other long frames, split to fit the link.
     */
    static void sendLarge(byte[] data) {
        if (isBle()) {
            BleManager.getInstance().writeInChunks(data);
        } else {
            MApp.appHelper.writeInChunks(data);
        }
    }

    static boolean isConnected() {
        if (isBle()) {
            return BleManager.getInstance().isConnected() && BleManager.getInstance().isNotifyEnabled();
        }
        return MApp.appHelper != null && MApp.appHelper.connected;
    }
}
