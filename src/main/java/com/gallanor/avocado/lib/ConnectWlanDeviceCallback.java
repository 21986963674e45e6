package com.gallanor.avocado.lib;

// 连接结果（TCP 连接）与通道状态（激活 / 断开）
public interface ConnectWlanDeviceCallback {
    void onConnect(boolean isSuccess);

    void onChannelActive(boolean isActive);
}
