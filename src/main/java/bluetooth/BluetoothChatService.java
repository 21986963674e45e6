package bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import cn.obdavo.blecutter.data.bean.event.EventPool;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.bean.event.SerialPortDataEvent;

import app.util2.KeyValueStore;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 经典蓝牙（SPP）与切割机通信：连接、写入、读取回复
 * <p>
 * 回复按 ';' 结尾分条，以 SerialPortDataEvent 发出；固件升级的 PGREADY/PGOK 与切割完成
 * （切割中收到 "RCMD=10,0;"）以 MessageEvent 发出，与 BLE 的 GattCallback 相同。
 */
public class BluetoothChatService {

    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    //每次最多写入的字节数与间隔
    public static final int CHUNK_SIZE = 512;
    public static final long CHUNK_DELAY = 50;

    public volatile boolean connected;
    public volatile boolean cutting;

    public BluetoothSocket socket;
    public OutputStream outputStream;
    public Thread readThread;
    public String receiveBuffer = "";

    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public boolean isCutting() {
        return cutting;
    }

    public void setCutting(boolean cutting) {
        this.cutting = cutting;
    }

    public static BluetoothAdapter getAdapter() {
        BluetoothManager manager = (BluetoothManager) Utils.getApp().getSystemService(Context.BLUETOOTH_SERVICE);
        return manager.getAdapter();
    }

    /**
     * 停止搜索设备
     */
    @SuppressLint("MissingPermission")
    public static void cancelDiscovery() {
        BluetoothAdapter adapter = getAdapter();
        if (adapter != null && adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
    }

    public void stopScan() {
        cancelDiscovery();
    }

    /**
     * 停止搜索并清空未完成的回复
     */
    public void reset() {
        stopScan();
        receiveBuffer = "";
    }

    /**
     * 连接前：停止搜索，断开旧连接
     */
    public void prepareConnect() {
        stopScan();
        disconnect();
    }

    /**
     * 连接已配对的设备（在工作线程中），成功发 CONNECT_SUC 并保存 DeviceAddress，失败发 CONNECT_ERR
     */
    @SuppressLint("MissingPermission")
    public void connectBondedDevice(BluetoothDevice device) {
        executor.execute(() -> {
            BluetoothSocket s = null;
            try {
                s = device.createRfcommSocketToServiceRecord(SPP_UUID);
                s.connect();
                socket = s;
                outputStream = s.getOutputStream();
                connected = true;
                startReading(s.getInputStream());
                KeyValueStore.getInstance().putString("DeviceAddress", device.getAddress());
                EventBus.getDefault().post(new MessageEvent<>(EventPool.CONNECT_SUC));
            } catch (IOException e) {
                LogUtils.e("SPP connect:" + e);
                if (s != null && s != socket) {
                    try {
                        s.close();
                    } catch (IOException ignored) {
                    }
                }
                disconnect();
                EventBus.getDefault().post(new MessageEvent<>(EventPool.CONNECT_ERR));
            }
        });
    }

    public void startReading(InputStream in) {
        BluetoothSocket own = socket;
        readThread = new Thread(() -> {
            byte[] buffer = new byte[1024];
            try {
                int len;
                while ((len = in.read(buffer)) > 0) {
                    onReceived(new String(buffer, 0, len));
                }
            } catch (IOException e) {
                LogUtils.d("SPP read end:" + e);
            }
            if (connected && socket == own) {
                disconnect();
                EventBus.getDefault().post(new MessageEvent<>(EventPool.CONNECT_ERR));
            }
        });
        readThread.start();
    }

    public void onReceived(String content) {
        receiveBuffer += content;
        if (receiveBuffer.contains("PGREADY")) {
            receiveBuffer = "";
            EventBus.getDefault().post(new MessageEvent<>(EventPool.FirmwareUpdateOne));
        } else if (receiveBuffer.contains("PGOK")) {
            receiveBuffer = "";
            EventBus.getDefault().post(new MessageEvent<>(EventPool.FirmwareUpdateTwo));
        } else if (cutting && receiveBuffer.equals("RCMD=10,0;")) {
            receiveBuffer = "";
            cutting = false;
            EventBus.getDefault().post(new MessageEvent<>(EventPool.CutFinish));
        } else if (receiveBuffer.endsWith(";")) {
            String data = receiveBuffer;
            receiveBuffer = "";
            EventBus.getDefault().post(new SerialPortDataEvent(data));
        }
    }

    /**
     * 写入一条命令（在工作线程中，按顺序）
     */
    public void writeBytes(byte[] bytes) {
        executor.execute(() -> write(bytes));
    }

    /**
     * 分块写入大数据（固件、切割数据），每块之间稍停
     */
    public void writeInChunks(byte[] data) {
        executor.execute(() -> {
            for (int i = 0; i < data.length; i += CHUNK_SIZE) {
                if (!write(Arrays.copyOfRange(data, i, Math.min(data.length, i + CHUNK_SIZE)))) {
                    return;
                }
                try {
                    Thread.sleep(CHUNK_DELAY);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
    }

    public void sendFirmwareHead(byte[] head) {
        writeBytes(head);
    }

    public void sendFirmwareData(byte[] data) {
        writeInChunks(data);
    }

    public boolean write(byte[] bytes) {
        OutputStream out = outputStream;
        if (!connected || out == null) {
            return false;
        }
        try {
            out.write(bytes);
            out.flush();
            return true;
        } catch (IOException e) {
            LogUtils.e("SPP write:" + e);
            return false;
        }
    }

    /**
     * 断开连接，切割状态复位
     */
    public void disconnect() {
        connected = false;
        cutting = false;
        outputStream = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                LogUtils.e("SPP close:" + e);
            }
            socket = null;
        }
    }

    /**
     * 退出时关闭连接
     */
    public void shutdown() {
        stopScan();
        disconnect();
    }
}
