package com.evbelor.cp4lib.listener;

/**
 * 设备连接回调
 */
public interface ConnectListener {
    void onConnectSuccess();

    void onConnectFail(Exception e);

    /**
     * 连接断开
     */
    void onLost();
}
