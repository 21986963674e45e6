package com.evbelor.cp4lib.utils;

import com.evbelor.cp4lib.CP4Printer;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.Arrays;

/**
 * 在局域网中查找 CP4 打印机：每 3 秒向 targetHost:targetPort 发一个 UDP 查询帧 6E 01 00 01（读 SN），
 * 打印机以帧 6E 长度(2) 01 名称 0x00 序列号 应答，应答来源地址即打印机地址。
 */
public class CP4Discovery {
    /**
     * 查询发往的地址和端口，默认为局域网广播；在本机运行时指向回环地址
     */
    public static String targetHost = "255.255.255.255";
    public static int targetPort = 9901;

    private static final byte[] PROBE = new byte[]{0x6E, 0x01, 0x00, 0x01};
    private static final int PROBE_INTERVAL = 3000;

    public interface DiscoveryListener {
        void onPrinterFound(CP4Printer printer);
    }

    private volatile DatagramSocket socket;

    public void startDiscovery(final DiscoveryListener listener) {
        stopDiscovery();
        try {
            final DatagramSocket s = new DatagramSocket();
            s.setBroadcast(true);
            s.setSoTimeout(PROBE_INTERVAL);
            socket = s;
            Thread thread = new Thread(() -> runDiscovery(s, listener), "CP4Discovery");
            thread.setDaemon(true);
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopDiscovery() {
        DatagramSocket s = socket;
        socket = null;
        if (s != null) {
            s.close();
        }
    }

    private void runDiscovery(DatagramSocket s, DiscoveryListener listener) {
        byte[] buffer = new byte[512];
        try {
            InetAddress target = InetAddress.getByName(targetHost);
            while (socket == s) {
                s.send(new DatagramPacket(PROBE, PROBE.length, target, targetPort));
                long deadline = System.currentTimeMillis() + PROBE_INTERVAL;
                while (socket == s && System.currentTimeMillis() < deadline) {
                    DatagramPacket reply = new DatagramPacket(buffer, buffer.length);
                    try {
                        s.receive(reply);
                    } catch (SocketTimeoutException e) {
                        break;
                    }
                    CP4Printer printer = parseReply(Arrays.copyOf(reply.getData(), reply.getLength()),
                            reply.getAddress().getHostAddress());
                    if (printer != null) {
                        listener.onPrinterFound(printer);
                    }
                }
            }
        } catch (Exception e) {
            // stopDiscovery 关闭套接字时 receive 抛出异常，循环结束
            if (socket == s) e.printStackTrace();
        }
    }

    private static CP4Printer parseReply(byte[] data, String addr) {
        if (data.length < 4 || data[0] != 0x6E || data[3] != 0x01) return null;
        int len = MyUtil.bytes2ToInt_l(data, 1) + 3;
        if (len < 4 || data.length < len) return null;
        String body = new String(data, 4, len - 4);
        int split = body.indexOf('\0');
        if (split < 0) return null;
        return new CP4Printer(body.substring(0, split), addr, body.substring(split + 1));
    }
}
