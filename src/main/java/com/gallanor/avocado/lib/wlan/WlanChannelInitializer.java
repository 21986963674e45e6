/*
 * Builds the pipeline for each new socket channel. Outbound byte[] values are encoded to buffers.
 * Inbound bytes are split into whole frames by a length field, turned back into byte[], and passed
 * to the client's shared handler.
 */
package com.gallanor.avocado.lib.wlan;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;
import io.netty.handler.codec.bytes.ByteArrayDecoder;
import io.netty.handler.codec.bytes.ByteArrayEncoder;
import io.netty.handler.timeout.IdleStateHandler;

import com.gallanor.laser.protocol.LaserPacket;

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
        pipeline.addLast(new IdleStateHandler(0, 3, 0));
        pipeline.addLast(new ByteArrayEncoder());
        // 按帧头中的长度切分整帧，再交给 byte[] 解码
        pipeline.addLast(new LengthFieldBasedFrameDecoder(65536, LaserPacket.LENGTH_OFFSET, 4));
        pipeline.addLast(new ByteArrayDecoder());
        pipeline.addLast(WlanClient.getHandler(client));

    }
}
