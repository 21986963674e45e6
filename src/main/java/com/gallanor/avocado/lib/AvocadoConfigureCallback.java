package com.gallanor.avocado.lib;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

// 蓝牙配网的各个阶段
public interface AvocadoConfigureCallback {
    void onStartConnect();

    void onStartFailed(String msg);

    void onConnected(boolean isSuccess, BleDevice bleDevice, BleException exception);

    void onAuthenticated(boolean isSuccess);

    void onSendInfo(boolean isSuccess);

    // data[0]：0x01 联网中，0x02 已联网（后四个字节为 IP），0x04 失败
    void onDeviceConnectWlan(boolean isSuccess, byte[] data);
}
