package com.gallanor.avocado.lib.wlan;

import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.gallanor.avocado.lib.AvocadoConfigureCallback;
import com.gallanor.avocado.lib.crypto.Rc4Cipher;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import log.LogUtils;
import util.HexUtils;

/**
 * 蓝牙配网：连接打印机，RC4 挑战认证，写入 Wi-Fi 信息，再轮询联网结果。
 * 步骤：sendHello 发送 hello（产品号）→ subscribeNotify 订阅通知 → writeChallenge 写入挑战（密钥 A 加密），
 * 打印机以密钥 B 加密同一挑战通知回来 → writeWifiInfo 认证成功，写入 Wi-Fi 信息 → readStatus 读取状态
 * → reportStatus 报告结果，联网中则一秒后再读。密钥由打印机 MAC 与产品号组成（Rc4Cipher.buildKeyA/B）。
 */
public class WlanConnector {
    public static final String SERVICE_UUID = "0000ffe0-0000-1000-8000-00805f9b34fb";
    public static final String WRITE_UUID = "0000ffe1-0000-1000-8000-00805f9b34fb";
    public static final String NOTIFY_UUID = "0000ffe2-0000-1000-8000-00805f9b34fb";
    public static final String STATUS_UUID = "0000ffe3-0000-1000-8000-00805f9b34fb";
    public static final byte CMD_HELLO = 0x01;
    public static final byte CMD_CHALLENGE = 0x02;
    public static final byte CMD_WIFI = 0x03;
    public static final byte STATUS_CONNECTING = 0x01;
    public static final byte STATUS_FAILED = 0x04;
    // DHP511 的产品号，密钥的另一半
    public static final byte[] PRODUCT_ID = {0x05, 0x11};
    private static final int MTU = 185;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BleDevice device;
    private final String ssid;
    private final String password;
    private final AvocadoConfigureCallback callback;
    private final byte[] macBytes;
    private byte[] tempBytes;
    private byte[] ackBytes;
    private byte[] statusBytes;
    // 等待通知结束：通知已处理或已超时，另一方不再处理
    private boolean writeTimedOut;
    private boolean infoSent;
    private boolean stopped;

    public WlanConnector(BleDevice device, String ssid, String password, AvocadoConfigureCallback callback) {
        this.device = device;
        this.ssid = ssid;
        this.password = password;
        this.callback = callback;
        this.macBytes = HexUtils.toBytes(device.getMac().replace(":", ""));
    }

    public void start() {
        callback.onStartConnect();
        if (!BleManager.getInstance().isBlueEnable()) {
            callback.onStartFailed("bluetooth is off");
            return;
        }
        BleManager.getInstance().connect(device, new BleGattCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                if (!stopped) {
                    callback.onConnected(false, bleDevice, exception);
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                if (!stopped) {
                    callback.onConnected(true, bleDevice, null);
                    // Wi-Fi 信息较长，先加大 MTU；失败也按默认 MTU 继续
                    BleManager.getInstance().setMtu(bleDevice, MTU, new BleMtuChangedCallback() {
                        @Override
                        public void onSetMTUFailure(BleException exception) {
                            handler.post(new DelegatingRunnable(WlanConnector.this));
                        }

                        @Override
                        public void onMtuChanged(int mtu) {
                            handler.post(new DelegatingRunnable(WlanConnector.this));
                        }
                    });
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                LogUtils.debug("disconnected, active = " + isActiveDisConnected);
            }
        });
    }

    public void stop() {
        stopped = true;
        handler.removeCallbacksAndMessages(null);
        BleManager.getInstance().disconnect(device);
    }

    private void write(byte command, byte[] payload, BleWriteCallback writeCallback) {
        byte[] data = new byte[payload.length + 1];
        data[0] = command;
        System.arraycopy(payload, 0, data, 1, payload.length);
        BleManager.getInstance().write(device, SERVICE_UUID, WRITE_UUID, data, false, writeCallback);
    }

    private byte[] encryptA(byte[] plain) {
        Rc4Cipher rc4 = new Rc4Cipher();
        rc4.setKeyFromPair(macBytes, PRODUCT_ID);
        return rc4.encrypt(plain);
    }

    public static void sendHello(WlanConnector c) {
        if (c.stopped) return;
        c.write(CMD_HELLO, PRODUCT_ID, new AuthWriteCallback(c));
    }

    public static void subscribeNotify(WlanConnector c) {
        if (c.stopped) return;
        BleManager.getInstance().notify(c.device, SERVICE_UUID, NOTIFY_UUID, new AuthNotifyCallback(c));
    }

    public static void writeChallenge(WlanConnector c) {
        if (c.stopped) return;
        c.tempBytes = new byte[8];
        new SecureRandom().nextBytes(c.tempBytes);
        c.writeTimedOut = false;
        c.write(CMD_CHALLENGE, c.encryptA(c.tempBytes), new AuthWriteLongDelayCallback(c));
    }

    public static void writeWifiInfo(WlanConnector c) {
        if (c.stopped) return;
        c.callback.onAuthenticated(true);
        ByteArrayOutputStream info = new ByteArrayOutputStream();
        byte[] s = c.ssid.getBytes(StandardCharsets.UTF_8);
        byte[] p = c.password.getBytes(StandardCharsets.UTF_8);
        info.write(s.length);
        info.write(s, 0, s.length);
        info.write(p.length);
        info.write(p, 0, p.length);
        c.write(CMD_WIFI, c.encryptA(info.toByteArray()), new WriteShortDelayCallback(c));
    }

    public static void readStatus(WlanConnector c) {
        if (c.stopped) return;
        if (!c.infoSent) {
            c.infoSent = true;
            c.callback.onSendInfo(true);
        }
        BleManager.getInstance().read(c.device, SERVICE_UUID, STATUS_UUID, new VersionReadCallback(c));
    }

    public static void reportStatus(WlanConnector c) {
        if (c.stopped) return;
        byte[] status = c.statusBytes.length == 0 ? new byte[] {STATUS_FAILED} : c.statusBytes;
        c.callback.onDeviceConnectWlan(status[0] != STATUS_FAILED, status);
        if (status[0] == STATUS_CONNECTING) {
            c.handler.postDelayed(() -> readStatus(c), 1000);
        }
    }

    public static Handler getHandler(WlanConnector c) {
        return c.handler;
    }

    public static AvocadoConfigureCallback getCallback(WlanConnector c) {
        return c.callback;
    }

    public static boolean isWriteTimedOut(WlanConnector c) {
        return c.writeTimedOut;
    }

    public static void setWriteTimedOut(WlanConnector c, boolean timedOut) {
        c.writeTimedOut = timedOut;
    }

    public static byte[] getMacBytes(WlanConnector c) {
        return c.macBytes;
    }

    public static byte[] getProductIdBytes(WlanConnector c) {
        return PRODUCT_ID;
    }

    public static byte[] getAckBytes(WlanConnector c) {
        return c.ackBytes;
    }

    public static void setAckBytes(WlanConnector c, byte[] ackBytes) {
        c.ackBytes = ackBytes;
    }

    public static byte[] getTempBytes(WlanConnector c) {
        return c.tempBytes;
    }

    static void setStatusBytes(WlanConnector c, byte[] statusBytes) {
        c.statusBytes = statusBytes == null ? new byte[0] : statusBytes;
    }
}
