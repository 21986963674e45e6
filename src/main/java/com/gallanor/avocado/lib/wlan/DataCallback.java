package com.gallanor.avocado.lib.wlan;

// 收到打印机的一整帧数据
public interface DataCallback {
    void onDataReceived(byte[] data);
}
