package com.gallanor.avocado.lib.wlan;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.timeout.IdleStateHandler;

class WlanChannelInitializer extends ChannelInitializer<SocketChannel> {
    public final WlanClient client;

    public WlanChannelInitializer(WlanClient client) {
        super();
        this.client = client;
    }

    @Override
    public void initChannel(SocketChannel ch) {

        ChannelPipeline pipeline = ch.pipeline();
        // 3 秒写空闲时触发心跳事件
        pipeline.E(new IdleStateHandler(0, 3, 0));
        pipeline.E(new n7.b_2());
        pipeline.E(new n7.a_2());
        pipeline.E(WlanClient.getHandler(client));

    }
}
