// Stand-in for the FastBle library (com.clj.fastble; not served): scan, connect, notify, read, write
// and MTU over android.bluetooth. Every callback is delivered on the main thread; each connection
// runs one GATT operation at a time, failed after the operate timeout.
package com.clj.fastble;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@SuppressLint("MissingPermission")
public class BleManager {
    private static final String TAG = "FastBle";
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int SPLIT_SIZE = 20;
    private static final BleManager instance = new BleManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Link> links = new HashMap<>();
    private Context context;
    private BluetoothAdapter adapter;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private BleScanState scanState = BleScanState.STATE_IDLE;
    private ScanCallback platformScan;
    private Runnable scanTimeout;
    private boolean log;
    private int reConnectCount;
    private long reConnectInterval;
    private long connectOverTime = 10000;
    private int operateTimeout = 5000;

    public static BleManager getInstance() {
        return instance;
    }

    public void init(Application app) {
        context = app;
        android.bluetooth.BluetoothManager manager = (android.bluetooth.BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager == null ? null : manager.getAdapter();
    }

    public BleManager enableLog(boolean enable) {
        log = enable;
        return this;
    }

    public BleManager setReConnectCount(int count, long intervalMillis) {
        reConnectCount = count;
        reConnectInterval = intervalMillis;
        return this;
    }

    public BleManager setConnectOverTime(long millis) {
        connectOverTime = millis;
        return this;
    }

    public BleManager setOperateTimeout(int millis) {
        operateTimeout = millis;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    public boolean isBlueEnable() {
        return adapter != null && adapter.isEnabled();
    }

    @SuppressWarnings("deprecation")
    public void enableBluetooth() {
        if (adapter != null) {
            adapter.enable();
        }
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    public void scan(final BleScanCallback callback) {
        BluetoothLeScanner scanner = isBlueEnable() ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null || scanState == BleScanState.STATE_SCANNING) {
            callback.onScanStarted(false);
            return;
        }
        final List<BleDevice> found = new ArrayList<>();
        List<ScanFilter> filters = new ArrayList<>();
        if (scanRule.getServiceUuids() != null) {
            for (UUID uuid : scanRule.getServiceUuids()) {
                filters.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(uuid)).build());
            }
        }
        platformScan = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                byte[] record = result.getScanRecord() == null ? null : result.getScanRecord().getBytes();
                final BleDevice device = new BleDevice(result.getDevice(), record);
                main.post(() -> {
                    for (BleDevice d : found) {
                        if (d.getMac().equals(device.getMac())) {
                            return;
                        }
                    }
                    found.add(device);
                    callback.onScanning(device);
                });
            }

            @Override
            public void onScanFailed(int errorCode) {
                log("scan failed " + errorCode);
                main.post(() -> finishScan(callback, found));
            }
        };
        scanState = BleScanState.STATE_SCANNING;
        scanner.startScan(filters, new ScanSettings.Builder().build(), platformScan);
        callback.onScanStarted(true);
        scanTimeout = () -> finishScan(callback, found);
        main.postDelayed(scanTimeout, scanRule.getScanTimeOut());
    }

    private void finishScan(BleScanCallback callback, List<BleDevice> found) {
        if (scanState != BleScanState.STATE_SCANNING) {
            return;
        }
        stopPlatformScan();
        callback.onScanFinished(found);
    }

    public void cancelScan() {
        if (scanTimeout != null) {
            main.removeCallbacks(scanTimeout);
            // a cancelled scan still reports its end
            main.post(scanTimeout);
        }
    }

    private void stopPlatformScan() {
        scanState = BleScanState.STATE_IDLE;
        if (scanTimeout != null) {
            main.removeCallbacks(scanTimeout);
            scanTimeout = null;
        }
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (scanner != null && platformScan != null) {
            scanner.stopScan(platformScan);
        }
        platformScan = null;
    }

    public BluetoothGatt connect(BleDevice device, BleGattCallback callback) {
        callback.onStartConnect();
        Link link = new Link(device, callback, reConnectCount);
        synchronized (links) {
            Link old = links.put(device.getMac(), link);
            if (old != null) {
                old.close();
            }
        }
        link.open();
        return link.gatt;
    }

    public boolean isConnected(BleDevice device) {
        Link link = link(device);
        return link != null && link.connected;
    }

    public void disconnect(BleDevice device) {
        Link link;
        synchronized (links) {
            link = links.remove(device.getMac());
        }
        if (link != null) {
            link.disconnect();
        }
    }

    public void destroy() {
        stopPlatformScan();
        List<Link> all;
        synchronized (links) {
            all = new ArrayList<>(links.values());
            links.clear();
        }
        for (Link link : all) {
            link.disconnect();
        }
    }

    public void notify(BleDevice device, String service, String characteristic, final BleNotifyCallback callback) {
        Link link = link(device);
        BluetoothGattCharacteristic ch = link == null ? null : link.characteristic(service, characteristic);
        if (ch == null) {
            fail(callback::onNotifyFailure, "characteristic not found: " + characteristic);
            return;
        }
        link.notifyCallbacks.put(ch.getUuid(), callback);
        link.gatt.setCharacteristicNotification(ch, true);
        BluetoothGattDescriptor descriptor = ch.getDescriptor(CLIENT_CONFIG);
        if (descriptor == null) {
            main.post(callback::onNotifySuccess);
            return;
        }
        link.run(new Op(callback::onNotifyFailure) {
            @Override
            boolean start(BluetoothGatt gatt) {
                return gatt.writeDescriptor(descriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE) == BluetoothGatt.GATT_SUCCESS;
            }

            @Override
            void done(byte[] value, int status) {
                callback.onNotifySuccess();
            }
        });
    }

    public void read(BleDevice device, String service, String characteristic, final BleReadCallback callback) {
        Link link = link(device);
        BluetoothGattCharacteristic ch = link == null ? null : link.characteristic(service, characteristic);
        if (ch == null) {
            fail(callback::onReadFailure, "characteristic not found: " + characteristic);
            return;
        }
        link.run(new Op(callback::onReadFailure) {
            @Override
            boolean start(BluetoothGatt gatt) {
                return gatt.readCharacteristic(ch);
            }

            @Override
            void done(byte[] value, int status) {
                callback.onReadSuccess(value);
            }
        });
    }

    // split: the data goes out in packets of 20 bytes, each reported on its own
    public void write(BleDevice device, String service, String characteristic, byte[] data, boolean split, final BleWriteCallback callback) {
        Link link = link(device);
        BluetoothGattCharacteristic ch = link == null ? null : link.characteristic(service, characteristic);
        if (ch == null) {
            fail(callback::onWriteFailure, "characteristic not found: " + characteristic);
            return;
        }
        int size = split ? SPLIT_SIZE : Math.max(data.length, 1);
        final int total = Math.max(1, (data.length + size - 1) / size);
        for (int i = 0; i < total; i++) {
            final int current = i + 1;
            final byte[] packet = Arrays.copyOfRange(data, i * size, Math.min(data.length, (i + 1) * size));
            link.run(new Op(callback::onWriteFailure) {
                @Override
                boolean start(BluetoothGatt gatt) {
                    return gatt.writeCharacteristic(ch, packet, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT) == BluetoothGatt.GATT_SUCCESS;
                }

                @Override
                void done(byte[] value, int status) {
                    callback.onWriteSuccess(current, total, packet);
                }
            });
        }
    }

    public void setMtu(BleDevice device, final int mtu, final BleMtuChangedCallback callback) {
        Link link = link(device);
        if (link == null) {
            fail(callback::onSetMTUFailure, "not connected");
            return;
        }
        link.run(new Op(callback::onSetMTUFailure) {
            @Override
            boolean start(BluetoothGatt gatt) {
                return gatt.requestMtu(mtu);
            }

            @Override
            void done(byte[] value, int status) {
                callback.onMtuChanged(status);
            }
        });
    }

    private Link link(BleDevice device) {
        synchronized (links) {
            return device == null ? null : links.get(device.getMac());
        }
    }

    private interface Failure {
        void onFailure(BleException exception);
    }

    private void fail(Failure failure, String description) {
        main.post(() -> failure.onFailure(new BleException(BleException.ERROR_CODE_OTHER, description)));
    }

    private void log(String msg) {
        if (log) {
            Log.d(TAG, msg);
        }
    }

    /** One GATT operation; done() gets the value read or, for an MTU request, the new MTU as status. */
    private abstract static class Op {
        final Failure failure;

        Op(Failure failure) {
            this.failure = failure;
        }

        abstract boolean start(BluetoothGatt gatt);

        abstract void done(byte[] value, int status);
    }

    /** A connection to one device and its queue of operations. */
    private class Link extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback callback;
        final Map<UUID, BleNotifyCallback> notifyCallbacks = new HashMap<>();
        final List<Op> queue = new ArrayList<>();
        int retriesLeft;
        BluetoothGatt gatt;
        boolean connected;
        boolean activeDisconnect;
        Op current;
        final Runnable connectTimeout = () -> connectFailed(new BleException(BleException.ERROR_CODE_TIMEOUT, "connect timeout"));
        final Runnable operateTimeoutTask = () -> finish(null, 0, new BleException(BleException.ERROR_CODE_TIMEOUT, "operation timeout"));

        Link(BleDevice device, BleGattCallback callback, int retries) {
            this.device = device;
            this.callback = callback;
            this.retriesLeft = retries;
        }

        void open() {
            main.postDelayed(connectTimeout, connectOverTime);
            gatt = device.getDevice().connectGatt(context, false, this, BluetoothDevice.TRANSPORT_LE);
        }

        void close() {
            main.removeCallbacks(connectTimeout);
            if (gatt != null) {
                gatt.close();
            }
        }

        void disconnect() {
            activeDisconnect = true;
            if (gatt != null) {
                gatt.disconnect();
            }
            if (!connected) {
                close();
            }
        }

        BluetoothGattCharacteristic characteristic(String service, String characteristic) {
            if (gatt == null || gatt.getService(UUID.fromString(service)) == null) {
                return null;
            }
            return gatt.getService(UUID.fromString(service)).getCharacteristic(UUID.fromString(characteristic));
        }

        void connectFailed(BleException exception) {
            main.removeCallbacks(connectTimeout);
            if (gatt != null) {
                gatt.close();
            }
            if (retriesLeft > 0 && !activeDisconnect) {
                retriesLeft--;
                log("reconnect " + device.getMac());
                main.postDelayed(this::open, reConnectInterval);
                return;
            }
            synchronized (links) {
                links.remove(device.getMac(), this);
            }
            callback.onConnectFail(device, exception);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            main.post(() -> {
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    if (!g.discoverServices()) {
                        connectFailed(new BleException(BleException.ERROR_CODE_GATT, "service discovery not started"));
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    if (connected) {
                        connected = false;
                        finish(null, 0, new BleException(BleException.ERROR_CODE_GATT, "disconnected"));
                        g.close();
                        synchronized (links) {
                            links.remove(device.getMac(), this);
                        }
                        callback.onDisConnected(activeDisconnect, device, g, status);
                    } else if (!activeDisconnect) {
                        connectFailed(new BleException(BleException.ERROR_CODE_GATT, "gatt status " + status));
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            main.post(() -> {
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    connectFailed(new BleException(BleException.ERROR_CODE_GATT, "service discovery status " + status));
                    return;
                }
                main.removeCallbacks(connectTimeout);
                connected = true;
                callback.onConnectSuccess(device, g, status);
            });
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch) {
            changed(ch, ch.getValue());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value) {
            changed(ch, value);
        }

        private void changed(BluetoothGattCharacteristic ch, byte[] value) {
            final byte[] copy = value == null ? new byte[0] : value.clone();
            main.post(() -> {
                BleNotifyCallback cb = notifyCallbacks.get(ch.getUuid());
                if (cb != null) {
                    cb.onCharacteristicChanged(copy);
                }
            });
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            completed(ch.getValue(), status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value, int status) {
            completed(value, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            completed(null, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            completed(null, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            main.post(() -> finish(null, mtu, status == BluetoothGatt.GATT_SUCCESS ? null
                    : new BleException(BleException.ERROR_CODE_GATT, "mtu status " + status)));
        }

        private void completed(byte[] value, int status) {
            final byte[] copy = value == null ? null : value.clone();
            main.post(() -> finish(copy, status, status == BluetoothGatt.GATT_SUCCESS ? null
                    : new BleException(BleException.ERROR_CODE_GATT, "gatt status " + status)));
        }

        void run(Op op) {
            main.post(() -> {
                queue.add(op);
                next();
            });
        }

        private void next() {
            if (current != null || queue.isEmpty()) {
                return;
            }
            current = queue.remove(0);
            if (!connected || !current.start(gatt)) {
                finish(null, 0, new BleException(BleException.ERROR_CODE_GATT, connected ? "operation not started" : "not connected"));
                return;
            }
            main.postDelayed(operateTimeoutTask, operateTimeout);
        }

        private void finish(byte[] value, int status, BleException error) {
            main.removeCallbacks(operateTimeoutTask);
            Op op = current;
            current = null;
            if (op != null) {
                if (error == null) {
                    op.done(value, status);
                } else {
                    op.failure.onFailure(error);
                }
            }
            next();
        }
    }
}
