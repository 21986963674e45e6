package com.gallanor.avocado.lib;

import android.app.Application;
import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.gallanor.avocado.lib.wlan.PrinterCommands;
import com.gallanor.avocado.lib.wlan.WlanConnector;
import com.gallanor.avocado.lib.wlan.WlanClient;
import com.gallanor.avocado.lib.wlan.WlanRequestClient;
import com.gallanor.laser.GallanorError;

import java.io.File;
import java.util.Map;

import log.LogUtils;

import org.json.JSONObject;

// 打印机 SDK 的入口：局域网搜索、连接、JSON 命令与文件打印；蓝牙扫描与配网
public class AvocadoManager {
    public static final String SERVICE_TYPE = "_hniot._tcp";

    private static final AvocadoManager instance = new AvocadoManager();

    private Application application;
    private String appId;
    private NsdManager nsdManager;
    private NsdManager.DiscoveryListener discoveryListener;
    private WlanConnector connector;

    public static AvocadoManager getInstance() {
        return instance;
    }

    public void initSDK(Application application, String appId) {
        this.application = application;
        this.appId = appId;
    }

    public void initBluetooth(Application application) {
        BleManager.getInstance().init(application);
    }

    public void startScanBluetooth(AvocadoBluetoothScanCallback callback) {
        BleManager.getInstance().scan(callback);
    }

    public void stopScanBluetooth() {
        BleManager.getInstance().cancelScan();
    }

    // 通过蓝牙给打印机配置 Wi-Fi，新的配置取代进行中的配置
    public void configureNetwork(BleDevice device, String ssid, String password, AvocadoConfigureCallback callback) {
        stopConfigure();
        connector = new WlanConnector(device, ssid, password, callback);
        connector.start();
    }

    public void stopConfigure() {
        if (connector != null) {
            connector.stop();
            connector = null;
        }
    }

    public void initWlanDiscover(Context context) {
        nsdManager = (NsdManager) context.getApplicationContext().getSystemService(Context.NSD_SERVICE);
    }

    public void startWlanDiscover(final WlanDiscoverCallback callback) {
        // 先停止仍在进行的搜索；上次搜索未能启动或已停止时，停止会抛出异常
        try {
            stopWlanDiscover();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        discoveryListener = new NsdManager.DiscoveryListener() {
            @Override
            public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                callback.onStartDiscoveryFailed(serviceType, errorCode);
            }

            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                callback.onStopDiscoveryFailed(serviceType, errorCode);
            }

            @Override
            public void onDiscoveryStarted(String serviceType) {
                callback.onDiscoveryStarted();
            }

            @Override
            public void onDiscoveryStopped(String serviceType) {
                callback.onDiscoveryStopped(serviceType);
            }

            @Override
            public void onServiceFound(NsdServiceInfo serviceInfo) {
                callback.onServiceFound(serviceInfo);
                // 找到即解析，得到地址、端口和 TXT 属性（mac）
                nsdManager.resolveService(serviceInfo, new NsdManager.ResolveListener() {
                    @Override
                    public void onResolveFailed(NsdServiceInfo info, int errorCode) {
                        callback.onResolveFailed(info, errorCode);
                    }

                    @Override
                    public void onServiceResolved(NsdServiceInfo info) {
                        callback.onServiceResolved(info);
                    }
                });
            }

            @Override
            public void onServiceLost(NsdServiceInfo serviceInfo) {
                callback.onServiceLost(serviceInfo);
            }
        };
        nsdManager.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, discoveryListener);
    }

    public void stopWlanDiscover() {
        if (discoveryListener != null) {
            NsdManager.DiscoveryListener listener = discoveryListener;
            discoveryListener = null;
            nsdManager.stopServiceDiscovery(listener);
        }
    }

    // 通信密钥取自打印机广播的 mac 属性（十六进制），连接前设置
    public void connectWlanDevice(NsdServiceInfo serviceInfo, ConnectWlanDeviceCallback callback) {
        Map<String, byte[]> attributes = serviceInfo.getAttributes();
        byte[] mac = attributes.get("mac");
        WlanRequestClient.encryptKey = mac == null ? "" : new String(mac);
        LogUtils.debug("connect " + serviceInfo.getHost() + ":" + serviceInfo.getPort());
        WlanClient.getInstance().connect(serviceInfo.getHost().getHostAddress(), serviceInfo.getPort(), callback);
    }

    public void disconnectWlanDevice() {
        WlanClient.getInstance().disconnect();
    }

    public void getDeviceInfo(RequestListener listener) {
        PrinterCommands.getDeviceInfo(listener);
    }

    public void getDeviceStatus(RequestListener listener) {
        PrinterCommands.getDeviceStatus(listener);
    }

    // 先创建任务；打印机拒绝时（回复中有 error）连同回复一起报告失败，接受后再发送文件
    public void createJob(final String path, int copies, final SendFileListener listener) {
        PrinterCommands.printJobWithType(path, copies, true, (isSuccess, responseObj, error) -> {
            JSONObject refused = isSuccess ? responseObj.optJSONObject("error") : null;
            if (refused != null) {
                listener.onCreated(false, responseObj, new GallanorError(refused.optString("message")));
                return;
            }
            listener.onCreated(isSuccess, responseObj, error);
            if (isSuccess) {
                PrinterCommands.printFile(path, (int) new File(path).length(), listener);
            }
        });
    }

    public void cancelJob(int jobId, RequestListener listener) {
        PrinterCommands.cancelJob(jobId, listener);
    }
}
