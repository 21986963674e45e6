// Stand-in for a CP4 dye-sublimation Wi-Fi printer, on loopback only.
// Status port (TCP, default 9901): frames 6E, length (2, low byte first, counting the command),
// command, payload. It answers serial number (0x01), status (0x05: 24 bytes of power, version,
// error flags, print status, authorisation echo), customer code (0x07) and authorisation count
// (0x09), refuses authorisation results (0x03), pre-authorisation (0x06) and ribbon count writes
// (0x0A), and pushes each print status change (0x14).
// Data port (TCP, default 9100): frames as com.evbelor.cp4lib.utils.MyUtil.getSendDataV2 builds
// them. Print data (0x00) is kept and acknowledged (0x01); an info request (0x0B) gets 0x0C with
// error flags and print status.
// Discovery (UDP, on the status port's number by default): a 6E 01 00 01 probe gets 01 with
// "name\0serial".
// Its customer code is not the library's, and it holds no authorisations: a page is printed only
// after a test grants some through grantAuthorisations, which the app cannot reach; only a test sets
// another customer code (setCustomerCode). A page it cannot print sets print status 8 (paper or
// ribbon error) or 15 (authorised ribbon used up), the codes the HPRT print screen shows.
package host.cp4;

import com.evbelor.cp4lib.utils.MyUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Cp4PrinterStandIn implements AutoCloseable {
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_PRINTING = 2;
    public static final int STATUS_DONE = 3;
    public static final int STATUS_PAPER_ERROR = 8;
    public static final int STATUS_AUTH_RIBBON_END = 15;
    /** Error flag bits, byte 0 lowest: paper missing, authorised ribbon used up. */
    public static final int ERR_PAPER_MISSING = 0x02;
    public static final int ERR_AUTH_RIBBON_END = 0x02 << 16;

    private final String name;
    private final String serial;
    private final long printMillis;
    private final ServerSocket dataServer;
    private final ServerSocket statusServer;
    private final DatagramSocket discovery;
    private final List<Thread> acceptors = new ArrayList<>();
    private final List<Socket> clients = new CopyOnWriteArrayList<>();
    private final List<OutputStream> statusClients = new CopyOnWriteArrayList<>();
    private final List<byte[]> pages = new ArrayList<>();
    private volatile boolean closed;
    /** The customer code it answers: by default a printer not locked to the library's customer. */
    private volatile String customerCode = "OPEN";
    private int authCount;
    private int errorFlags;
    private int printStatus = STATUS_IDLE;

    /**
     * Listens on host (a loopback address; another than a second printer's, as two printers have
     * two addresses): data 9100, status and discovery 9901.
     */
    public Cp4PrinterStandIn(String name, String serial, InetAddress host) throws IOException {
        this(name, serial, host, 9100, 9901, 9901, 2000);
    }

    /** Port 0 takes a free port; printMillis: how long a page takes. */
    public Cp4PrinterStandIn(String name, String serial, InetAddress loopback, int dataPort, int statusPort,
                             int discoveryPort, long printMillis) throws IOException {
        this.name = name;
        this.serial = serial;
        this.printMillis = printMillis;
        dataServer = new ServerSocket(dataPort, 4, loopback);
        statusServer = new ServerSocket(statusPort, 4, loopback);
        discovery = new DatagramSocket(new InetSocketAddress(loopback, discoveryPort));
        acceptors.add(start("cp4-data", () -> accept(dataServer, true)));
        acceptors.add(start("cp4-status", () -> accept(statusServer, false)));
        acceptors.add(start("cp4-discovery", this::answerProbes));
    }

    public int dataPort() {
        return dataServer.getLocalPort();
    }

    public int statusPort() {
        return statusServer.getLocalPort();
    }

    public int discoveryPort() {
        return discovery.getLocalPort();
    }

    /** Print data received so far, one entry per data frame. */
    public synchronized List<byte[]> pages() {
        return new ArrayList<>(pages);
    }

    /** Test only: the printer's operator loads authorisations for n pages. */
    public synchronized void grantAuthorisations(int n) {
        authCount += n;
        errorFlags &= ~ERR_AUTH_RIBBON_END;
    }

    /** Test only: the printer's maker locks it to this customer. */
    public void setCustomerCode(String code) {
        customerCode = code;
    }

    public synchronized void setPaperOut(boolean out) {
        errorFlags = out ? errorFlags | ERR_PAPER_MISSING : errorFlags & ~ERR_PAPER_MISSING;
    }

    private static Thread start(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
        return t;
    }

    private void accept(ServerSocket server, boolean data) {
        while (!closed) {
            try {
                Socket s = server.accept();
                start(server.getLocalPort() + "-client", () -> serve(s, data));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s, boolean data) {
        clients.add(s);
        try (Socket socket = s) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            if (!data) statusClients.add(out);
            try {
                while (!closed) {
                    if (data) serveDataFrame(in, out);
                    else serveStatusFrame(in, out);
                }
            } finally {
                statusClients.remove(out);
                clients.remove(socket);
            }
        } catch (IOException e) {
            // client gone
        }
    }

    // ---- status port ----

    private void serveStatusFrame(DataInputStream in, OutputStream out) throws IOException {
        int head = in.readUnsignedByte();
        if (head != 0x6E) return;
        int len = in.readUnsignedByte() | in.readUnsignedByte() << 8;
        byte[] body = new byte[len];
        in.readFully(body);
        byte cmd = body[0];
        switch (cmd) {
            case 0x01:
                send(out, statusFrame(0x01, serial.getBytes(StandardCharsets.UTF_8)));
                break;
            case 0x05:
                send(out, statusFrame(0x05, statusBytes()));
                break;
            case 0x07:
                send(out, statusFrame(0x07, customerCode.getBytes(StandardCharsets.UTF_8)));
                break;
            case 0x09:
                send(out, statusFrame(0x09, MyUtil.byteMergerAll(new byte[]{1}, MyUtil.intTo4Bytes(authCount()))));
                break;
            case 0x03:
            case 0x06:
            case 0x0A:
                // authorisations come from the printer's own operator, not from a host
                send(out, statusFrame(cmd, new byte[]{0}));
                break;
            default:
                break;
        }
    }

    private synchronized int authCount() {
        return authCount;
    }

    /** power, version patch/minor/major, error flags (4), print status (4), 6 spare, authorisation echo (2), 4 spare. */
    private synchronized byte[] statusBytes() {
        byte[] status = new byte[24];
        status[0] = 100;
        status[3] = 1;
        System.arraycopy(MyUtil.intTo4Bytes(errorFlags), 0, status, 4, 4);
        System.arraycopy(MyUtil.intTo4Bytes(printStatus), 0, status, 8, 4);
        return status;
    }

    private static byte[] statusFrame(int cmd, byte[] payload) {
        return MyUtil.byteMergerAll(new byte[]{0x6E}, MyUtil.intTo2Bytes(payload.length + 1), new byte[]{(byte) cmd}, payload);
    }

    private static void send(OutputStream out, byte[] frame) throws IOException {
        synchronized (out) {
            out.write(frame);
            out.flush();
        }
    }

    private void setPrintStatus(int status) {
        synchronized (this) {
            printStatus = status;
        }
        for (OutputStream out : statusClients) {
            try {
                send(out, statusFrame(0x14, MyUtil.intTo4Bytes(status)));
            } catch (IOException e) {
                statusClients.remove(out);
            }
        }
    }

    // ---- data port ----

    private void serveDataFrame(DataInputStream in, OutputStream out) throws IOException {
        byte[] magic = new byte[4];
        in.readFully(magic);
        byte cmd = in.readByte();
        in.readFully(new byte[9]); // version, sequence, direction
        byte[] word = new byte[4];
        in.readFully(word);
        int size = MyUtil.bytesToInt(word, 0);
        in.readFully(word);
        int checksum = MyUtil.bytesToInt(word, 0);
        byte[] body = new byte[size];
        in.readFully(body);
        in.readFully(new byte[5]); // tail
        if (checksum != MyUtil.checksum(body)) return;
        switch (cmd) {
            case 0x00:
                takePage(body);
                send(out, dataFrame(0x01, new byte[0]));
                break;
            case 0x0B:
                byte[] info;
                synchronized (this) {
                    info = MyUtil.byteMergerAll(MyUtil.intTo4Bytes(errorFlags), MyUtil.intTo4Bytes(printStatus));
                }
                send(out, dataFrame(0x0C, info));
                break;
            default:
                break;
        }
    }

    private static byte[] dataFrame(int cmd, byte[] body) {
        byte[] frame = MyUtil.getSendDataV2(body, (byte) cmd);
        frame[13] = 1; // direction: from the printer
        return frame;
    }

    private void takePage(byte[] page) {
        int status = STATUS_PRINTING;
        synchronized (this) {
            pages.add(page);
            if (authCount <= 0) errorFlags |= ERR_AUTH_RIBBON_END;
            if (errorFlags != 0) {
                status = (errorFlags & ERR_AUTH_RIBBON_END) != 0 ? STATUS_AUTH_RIBBON_END : STATUS_PAPER_ERROR;
            } else {
                authCount--;
            }
        }
        setPrintStatus(status);
        if (status != STATUS_PRINTING) return;
        start("cp4-print", () -> {
            try {
                Thread.sleep(printMillis);
            } catch (InterruptedException e) {
                return;
            }
            if (!closed) setPrintStatus(STATUS_DONE);
        });
    }

    // ---- discovery ----

    private void answerProbes() {
        byte[] buffer = new byte[64];
        while (!closed) {
            try {
                DatagramPacket probe = new DatagramPacket(buffer, buffer.length);
                discovery.receive(probe);
                if (probe.getLength() >= 4 && buffer[0] == 0x6E && buffer[3] == 0x01) {
                    ByteArrayOutputStream reply = new ByteArrayOutputStream();
                    reply.write(name.getBytes(StandardCharsets.UTF_8));
                    reply.write(0);
                    reply.write(serial.getBytes(StandardCharsets.UTF_8));
                    byte[] frame = statusFrame(0x01, reply.toByteArray());
                    discovery.send(new DatagramPacket(frame, frame.length, probe.getSocketAddress()));
                }
            } catch (IOException e) {
                if (closed) return;
            }
        }
    }

    @Override
    public void close() throws IOException {
        closed = true;
        discovery.close();
        dataServer.close();
        statusServer.close();
        for (Socket s : clients) {
            s.close();
        }
        // a socket closed under a blocked accept is released only when that thread leaves it
        for (Thread t : acceptors) {
            try {
                t.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
