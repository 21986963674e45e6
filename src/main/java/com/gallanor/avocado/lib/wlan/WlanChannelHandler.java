/*
 * Last inbound stage of the socket pipeline and the point where outgoing data is written. Each
 * decoded frame arrives as byte[] and is handed to the DataCallback, if one is set. The context
 * captured in channelActive is what sendData writes through, so sending works only after the
 * channel has become active. Channel up and down events are reported to the connect callback.
 * Writer-idle events send a heartbeat packet built once in the constructor.
 */
package com.gallanor.avocado.lib.wlan;

import com.gallanor.avocado.lib.ConnectWlanDeviceCallback;
import com.gallanor.laser.builder.PackageBuilder;
import com.gallanor.laser.protocol.LaserPacket;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

import java.util.concurrent.TimeUnit;

import util.HexUtils;

import log.LogUtils;

public class WlanChannelHandler extends SimpleChannelInboundHandler<byte[]> {

    private String tag = "MyNettyChannelHandle";

    /**
     * Written on the event loop thread and read by sendData callers on other threads; volatile
     * lets those callers see the latest context or null.
     */
    private volatile ChannelHandlerContext context; // netty 中channel的上下文，以后传消息基本上都要用到
    private ConnectWlanDeviceCallback callback;


    /**
     * Built once per handler, so every heartbeat this handler sends repeats the same bytes,
     * including the same sequence number.
     */
    private byte[] heartbeatPacket;
    private DataCallback listener;

    /**
     * The context is cleared only when its channel is still active; an inactive channel's context
     * stays stored.
     */
    public void closeChannel() { // close the current channel
        if (context != null && context.channel().isActive()) {
            context.channel().close();
            context = null;
        }
    }

    public WlanChannelHandler(ConnectWlanDeviceCallback callback) {
        super();
        this.callback = callback;
        // Each handler construction takes one value from the shared
        // PacketDispatcher.packetSequence counter and advances it.
        PackageBuilder dm = new PackageBuilder();

        // 预先缓存心跳包，写空闲时发送
        heartbeatPacket = new LaserPacket.Builder()
                .version((byte) dm.getVersion()).commandType(dm.getCommandType()).command((byte) 4).flags(dm.getFlags()).channel(dm.getChannel())
                .reserved(0).sequence(PacketDispatcher.packetSequence++).totalPackets(0).packetIndex(0).multiPacket(false).dataType(dm.getDataType())
                .payload(new byte[0])
                .build();
    }


    public void setListener(DataCallback listener) {
        this.listener = listener;
    }

    @Override
    public void channelRead0(ChannelHandlerContext ctx, byte[] msg) {
        LogUtils.verbose("channelRead0 msg = " + HexUtils.toHexString(msg));
        // Frames that arrive while no listener is set are only logged.
        if (listener != null) {
            listener.onDataReceived(msg);
        }
    }

    public boolean sendData(byte[] data) throws InterruptedException {
        LogUtils.verbose("data.length = " + data.length + " data = " + HexUtils.toHexString(data));
        // The field is copied to a local so the null check and the write use the same context,
        // even if another thread clears the field in between.
        ChannelHandlerContext ctx = context;
        if(ctx != null) {
            ChannelFuture future = ctx.writeAndFlush(data);
            // Blocks the caller for up to 20 seconds; if the write has not finished by then,
            // isSuccess is false and false is returned.
            future.await(20000, TimeUnit.MILLISECONDS);
            LogUtils.warn("future.isSuccess() = "+future.isSuccess()+"  future.isDone() = "+future.isDone() +" future.isCancelled() = "+future.isCancelled());
            return future.isSuccess();
        } else {
            LogUtils.debug("ctx == null is " + (context == null));
            return false;
        }
    }

    public DataCallback getListener() {
        return listener;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        // Any earlier context whose channel is still active is closed before the new one replaces
        // it, so sendData only writes to the newest channel.
        this.closeChannel();
        this.context = ctx;
        LogUtils.debug("channelActive");
        callback.onChannelActive(true);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        LogUtils.debug("channelInactive");
        callback.onChannelActive(false);
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        // The event is passed on down the pipeline before it is checked here.
        super.userEventTriggered(ctx, evt);
        LogUtils.warn("userEventTriggered0");
        if (evt instanceof IdleStateEvent) {
            LogUtils.warn("userEventTriggered1");
            IdleStateEvent event = (IdleStateEvent) evt;
            // Only writer-idle sends a heartbeat; other idle states are only logged.
            if (event.state() == IdleState.WRITER_IDLE) {
                LogUtils.info("userEventTriggered2  buff = " + HexUtils.toHexString(heartbeatPacket));
                ctx.writeAndFlush(heartbeatPacket);
            }
        }
    }
}
