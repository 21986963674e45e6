package com.evbelor.cp4lib.listener;

/**
 * 获取设备信息回调
 */
public interface DeviceInfoListener {
    /**
     * 固件版本号，例如 "1.2.3"
     */
    void onVersion(String version);

    /**
     * 电量
     */
    void onElectricity(String electricity);
}
