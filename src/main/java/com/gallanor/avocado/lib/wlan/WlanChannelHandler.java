package com.gallanor.avocado.lib.wlan;

import com.gallanor.avocado.lib.ConnectWlanDeviceCallback;
import com.gallanor.laser.config.ClientConfig;
import com.gallanor.laser.packet.Packet;
import com.gallanor.laser.packet.util.ByteFormatter;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

import java.util.concurrent.TimeUnit;

public class WlanChannelHandler extends SimpleChannelInboundHandler<byte[]> {

    private String tag = "MyNettyChannelHandle";

    private ChannelHandlerContext context; // netty 中channel的上下文，以后传消息基本上都要用到
    private ConnectWlanDeviceCallback callback;


    private ClientConfig sClientConfig;
    private byte[] heartbeatPacket;
    private DataCallback listener;

    public void closeChannel() { // close the current channel
        if (context != null && context.channel().G()) {
            context.channel().close();
            context = null;
        }
    }

    public WlanChannelHandler(ConnectWlanDeviceCallback callback) {
        super();
        this.callback = callback;
        sClientConfig = new ClientConfig();

        // 预先缓存心跳包，写空闲时发送
        heartbeatPacket = new Packet.Builder()
                .version((byte) sClientConfig.getVersion())
                .deviceType(sClientConfig.getDeviceType())
                .vendorId(sClientConfig.getVendorId())
                .command((byte) 4)
                .productId(sClientConfig.getProductId())
                .status(0)
                .sequence(PacketDispatcher.packetSequence++)
                .packetIndex(0)
                .packetCount(0)
                .encrypted(false)
                .deviceId(sClientConfig.getDeviceId())
                .payload(new byte[0])
                .build();
    }


    public void setListener(DataCallback listener) {
        this.listener = listener;
    }

    @Override
    public void channelRead0(ChannelHandlerContext ctx, byte[] msg) {
        log.LogUtils.verbose("channelRead0 msg = " + ByteFormatter.format(msg));
        if (listener != null) {
            listener.onData(msg);
        }
    }

    public boolean sendData(byte[] data) throws InterruptedException {
        log.LogUtils.verbose("data.length = " + data.length + " data = " + ByteFormatter.format(data));
        if(context != null) {
            ChannelFuture future = context.s(data);
            future.g(20000, TimeUnit.MILLISECONDS);
            log.LogUtils.warn("future.isSuccess() = "+future.isSuccess()+"  future.isDone() = "+future.isDone() +" future.isCancelled() = "+future.isCancelled());
            return true;
        } else {
            log.LogUtils.debug("ctx == null is " + (context == null));
            return false;
        }
    }

    public DataCallback getListener() {
        return listener;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) {
        super.channelActive(ctx);
        this.closeChannel();
        this.context = ctx;
        log.LogUtils.debug("channelActive");
        callback.onChannelActive(true);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) {
        super.channelInactive(ctx);
        log.LogUtils.debug("channelInactive");
        callback.onChannelActive(false);
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) {
        super.userEventTriggered(ctx, evt);
        log.LogUtils.warn("userEventTriggered0");
        if (evt instanceof IdleStateEvent) {
            log.LogUtils.warn("userEventTriggered1");
            IdleStateEvent event = (IdleStateEvent) evt;
            if (event.state() == IdleState.WRITER_IDLE) {
                log.LogUtils.info("userEventTriggered2  buff = " + ByteFormatter.format(heartbeatPacket));
                ctx.s(heartbeatPacket);
            }
        }
    }
}
