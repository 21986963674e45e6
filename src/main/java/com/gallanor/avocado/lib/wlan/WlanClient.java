/*
 * Process-wide TCP client held as an eager singleton. Each connect shuts down the previous event
 * loop group and builds a fresh handler and group. It then bootstraps a channel whose pipeline
 * comes from WlanChannelInitializer, and ConnectListener2 reports the result. Sending, listener
 * lookup and disconnecting all go through the current handler. The static accessors give the
 * listener and initializer access to the group, channel and handler.
 */
package com.gallanor.avocado.lib.wlan;

import com.gallanor.avocado.lib.ConnectWlanDeviceCallback;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.net.InetSocketAddress;

import log.LogUtils;

public class WlanClient { // 发送socket客户端封装类
    private static WlanClient instance = new WlanClient();
    private EventLoopGroup Group;
    private SocketChannel channel;
    private WlanChannelHandler handler; // 自定义的事件处理类


    public static EventLoopGroup getGroup(WlanClient client) {
        return client.Group;
    }

    public static SocketChannel setChannel(WlanClient client, SocketChannel channel) {
        client.channel = channel;
        return channel;
    }

    public static WlanChannelHandler getHandler(WlanClient client) {
        return client.handler;
    }

    public static WlanClient getInstance() {
        return instance;
    }

    public void disconnect() {
        LogUtils.debug("disconnect");

        WlanChannelHandler handler = this.handler;
        if (handler != null) {
            handler.closeChannel();
        }


    }

    public void setListener(DataCallback listener) {

        // The listener goes to the current handler only: a call before the first connect is
        // dropped, and each connect makes a new handler without it, so set it again after
        // connecting.
        if (handler != null) {
            handler.setListener(listener);
        }
    }

    public void connect(String address, int port, ConnectWlanDeviceCallback callback) {

        // An earlier group is shut down gracefully before being replaced, so its channels and
        // threads are released.
        if (Group != null) {
            Group.shutdownGracefully();
        }
        handler = new WlanChannelHandler(callback);
        Group = new NioEventLoopGroup();
        Bootstrap b = new Bootstrap().channel(NioSocketChannel.class).group(Group)
                .option(ChannelOption.SO_KEEPALIVE, true)
                .option(ChannelOption.TCP_NODELAY, true)
                .handler(new WlanChannelInitializer(this));

        // The connect runs asynchronously and this method returns at once; success or failure
        // arrives later through ConnectListener2.
        b.connect(new InetSocketAddress(address, port))
                .addListener(new ConnectListener2(this, callback));
    }


    public boolean sendData(byte[] data) {
        try {
            // Blocks for up to 20 seconds while the handler waits for the write; an interrupt
            // during the wait is logged and reported as false.
            return handler.sendData(data);
        } catch (InterruptedException e) {
            e.printStackTrace();
            return false;
        }
    }

    public DataCallback getListener() {
        if (handler != null) {
            return handler.getListener();
        }
        return null;
    }
}
