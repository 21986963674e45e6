package device;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.printer.PrinterInfo;
import app.util.Bytes;
import app.util.Log;

/**
 * Asks the printers at a target address (one host or a broadcast) who they are: a BJNP discover
 * request (UDP 8611) that each printer answers with its IEEE 1284 device id, MAC address included.
 */
public abstract class SearchTask {
    public static final byte[] IDENTIFY_CMD = { 0x42, 0x4a, 0x4e, 0x50, 0x01, 0x01, 0x00, 0x00,
                                                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };

    public static int port = 8611;

    public final String target;

    public int waitMillis = 1500;

    public volatile boolean cancelled;

    public SearchTask(String target) {
        this.target = target;
    }

    /**
     * Printers that answered, as found (address, identifier, keys, device id).
     */
    public List<PrinterInfo> run() {
        List<PrinterInfo> found = new ArrayList<>();
        try (DatagramSocket sock = new DatagramSocket()) {
            sock.setBroadcast(true);
            sock.setSoTimeout(200);
            sock.send(new DatagramPacket(IDENTIFY_CMD, IDENTIFY_CMD.length, InetAddress.getByName(target), port));
            long end = System.currentTimeMillis() + waitMillis;
            byte[] buf = new byte[2048];
            while (!cancelled && System.currentTimeMillis() < end) {
                DatagramPacket reply = new DatagramPacket(buf, buf.length);
                try {
                    sock.receive(reply);
                } catch (SocketTimeoutException e) {
                    continue;
                }
                PrinterInfo info = parse(reply);
                if (info != null && !contains(found, info)) {
                    found.add(info);
                }
            }
        } catch (IOException e) {
            Log.error(e.toString());
        }
        return found;
    }

    public static boolean contains(List<PrinterInfo> list, PrinterInfo info) {
        for (PrinterInfo p : list) {
            if (p.identifier.equalsIgnoreCase(info.identifier)) {
                return true;
            }
        }
        return false;
    }

    public static PrinterInfo parse(DatagramPacket reply) {
        byte[] data = reply.getData();
        int n = reply.getLength();
        if (n < 16 || Bytes.matchPrefix(new byte[]{ 0x42, 0x4a, 0x4e, 0x50 }, data, 4) == null
                || (data[4] & 0x80) == 0 || data[5] != 0x01) {
            return null;
        }
        int size = ((data[12] & 0xff) << 24) | ((data[13] & 0xff) << 16) | ((data[14] & 0xff) << 8) | (data[15] & 0xff);
        if (size <= 0 || size > n - 16) {
            return null;
        }
        String id = new String(data, 16, size, StandardCharsets.UTF_8);
        String mac = Bytes.findValue(id, "MAC");
        if (mac == null) {
            return null;
        }
        PrinterInfo info = new PrinterInfo();
        info.identifier = mac;
        info.macAddress = mac;
        info.address = reply.getAddress().getHostAddress();
        info.ipv4Address = info.address;
        info.deviceInfo = id;
        info.modelName = Bytes.findValue(id, "MDL");
        String name = Bytes.findValue(id, "DES");
        info.printerName = name != null ? name : info.modelName;
        info.serialNumber = Bytes.findValue(id, "PSE");
        info.transport = 0;
        info.interfaceType = 1;
        return info;
    }
}
