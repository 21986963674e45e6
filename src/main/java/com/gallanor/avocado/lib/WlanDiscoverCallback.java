package com.gallanor.avocado.lib;

import android.net.nsd.NsdServiceInfo;

// 局域网（mDNS）搜索打印机的各个事件
public interface WlanDiscoverCallback {
    void onDiscoveryStarted();

    void onDiscoveryStopped(String serviceType);

    void onStartDiscoveryFailed(String serviceType, int errorCode);

    void onStopDiscoveryFailed(String serviceType, int errorCode);

    void onServiceFound(NsdServiceInfo serviceInfo);

    void onServiceLost(NsdServiceInfo serviceInfo);

    void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode);

    void onServiceResolved(NsdServiceInfo serviceInfo);
}
