package com.gallanor.avocado.lib.wlan;

import com.gallanor.avocado.lib.ConnectWlanDeviceCallback;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.socket.SocketChannel;

class ConnectListener2 implements ChannelFutureListener {
    public final WlanClient client;
    public final ConnectWlanDeviceCallback callback;


    public ConnectListener2(WlanClient client, ConnectWlanDeviceCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void operationComplete(ChannelFuture future) {
        if (future.isSuccess()) {
            log.LogUtils.debug("connect success");
            callback.onConnect(true);
            WlanClient.setChannel(client, (SocketChannel) future.channel());
            WlanRequestClient.getInstance();
        } else {
            log.LogUtils.debug("connect failed future.cause() = "+(future.cause() == null ? "null" : future.cause().getMessage()));
            callback.onConnect(false);
            future.channel().close();
            WlanClient.getGroup(client).I();
        }

    }

}
