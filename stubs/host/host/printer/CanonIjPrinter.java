// Stand-in for a Canon IJ network printer (test class path only, loopback only): BJNP on UDP and
// TCP port 8611 (identify, session open/close, read, write, check, session parameter), the raw
// print port TCP 9100 and the length-framed management port TCP 9600, and behind them the CLSS
// commands as the app's CLSS library writes them (capability, configuration, status
// with ink levels, job start / configuration / data / end, cancel). Pages it receives are kept.
package host.printer;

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
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CanonIjPrinter implements AutoCloseable {
    public static final int PORT = 8611;
    public static final int RAW_PORT = 9100;
    /** the management port of the CLSS library's ChmpSocket */
    public static final int CHMP_PORT = 9600;
    public static final String DEVICE_ID =
            "MFG:Canon;MDL:IJ Stand-in;DES:Canon IJ Stand-in;PSE:ABC123456;MAC:00-1E-8F-12-34-56;";

    /** A finished job: its number, the SetConfiguration it got and its pages. */
    public static final class Job {
        public final int id;
        public String uuid, settings;
        public final List<byte[]> pages = new ArrayList<>();
        public boolean ended, canceled;

        Job(int id) {
            this.id = id;
        }
    }

    public final List<Job> jobs = Collections.synchronizedList(new ArrayList<>());
    /** ink tanks: color, level */
    public final int[][] inks = { { 1, 80 }, { 2, 55 }, { 3, 30 }, { 4, 5 } };
    /** after this many page bytes the printer drops its link and takes no new one (-1: never) */
    public volatile long dropAfterBytes = -1;

    private final DatagramSocket udp;
    private final ServerSocket tcp, raw, chmp;
    private final List<Socket> clients = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean closed, gone;
    private int nextSession = 0x100, nextJob = 5;
    private long pageBytes;

    public CanonIjPrinter() throws IOException {
        InetAddress lo = InetAddress.getByName("127.0.0.1");
        udp = new DatagramSocket(null);
        udp.setReuseAddress(true);
        udp.bind(new InetSocketAddress(lo, PORT));
        tcp = listen(lo, PORT);
        raw = listen(lo, RAW_PORT);
        chmp = listen(lo, CHMP_PORT);
        thread("udp", this::serveUdp);
        thread("tcp", () -> accept(tcp, this::serveSession));
        thread("raw", () -> accept(raw, this::serveRaw));
        thread("chmp", () -> accept(chmp, this::serveChmp));
    }

    private static ServerSocket listen(InetAddress lo, int port) throws IOException {
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(lo, port));
        return server;
    }

    private static void thread(String name, Runnable r) {
        Thread t = new Thread(r, "CanonIjPrinter-" + name);
        t.setDaemon(true);
        t.start();
    }

    @Override
    public void close() throws IOException {
        closed = true;
        udp.close();
        tcp.close();
        raw.close();
        chmp.close();
        synchronized (clients) {
            for (Socket s : clients) {
                s.close();
            }
        }
    }

    // ---------------------------------------------------------------- BJNP

    private static byte[] header(int version, int code, byte[] request, int payload) {
        byte[] h = new byte[16];
        h[0] = 'B'; h[1] = 'J'; h[2] = 'N'; h[3] = 'P';
        h[4] = (byte) version;
        h[5] = (byte) code;
        if (request != null) {
            System.arraycopy(request, 8, h, 8, 4); // sequence and session
        }
        h[12] = (byte) (payload >>> 24); h[13] = (byte) (payload >>> 16);
        h[14] = (byte) (payload >>> 8); h[15] = (byte) payload;
        return h;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = new byte[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    private void serveUdp() {
        byte[] buf = new byte[2048];
        while (!closed) {
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            try {
                udp.receive(p);
            } catch (IOException e) {
                return;
            }
            if (p.getLength() < 16 || buf[0] != 'B' || buf[1] != 'J' || buf[2] != 'N' || buf[3] != 'P') {
                continue;
            }
            byte[] req = java.util.Arrays.copyOf(buf, 16);
            byte[] reply;
            switch (buf[5]) {
                case 0x01: // identify
                    byte[] id = DEVICE_ID.getBytes(StandardCharsets.UTF_8);
                    reply = concat(header(0x81, 0x01, req, id.length), id);
                    break;
                case 0x10: // open a session: its number in bytes 10-11, result 0 in bytes 6-7
                    if (gone) {
                        continue;
                    }
                    reply = concat(header(0x81, 0x10, req, 8), new byte[8]);
                    int session;
                    synchronized (this) {
                        session = nextSession++;
                    }
                    reply[10] = (byte) (session >>> 8);
                    reply[11] = (byte) session;
                    break;
                case 0x11: // close a session
                    reply = header(0x81, 0x11, req, 0);
                    break;
                default:
                    continue;
            }
            try {
                udp.send(new DatagramPacket(reply, reply.length, p.getAddress(), p.getPort()));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void accept(ServerSocket server, java.util.function.Consumer<Socket> serve) {
        while (!closed) {
            try {
                Socket s = server.accept();
                if (gone) {
                    s.close();
                    continue;
                }
                clients.add(s);
                thread("link", () -> serve.accept(s));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Print data on the raw port; the printer's replies there are not read back. */
    private void serveRaw(Socket s) {
        Session session = new Session();
        try (Socket sock = s) {
            byte[] buf = new byte[4096];
            int n;
            while ((n = sock.getInputStream().read(buf)) > 0) {
                if (session.take(java.util.Arrays.copyOf(buf, n)) < 0) {
                    return;
                }
                session.replies.clear();
            }
        } catch (IOException e) {
            // link closed
        } finally {
            clients.remove(s);
        }
    }

    /** One reply message for each command message on the management port. */
    private void serveChmp(Socket s) {
        Session session = new Session();
        try (Socket sock = s) {
            DataInputStream in = new DataInputStream(sock.getInputStream());
            java.io.DataOutputStream out = new java.io.DataOutputStream(sock.getOutputStream());
            while (!closed) {
                byte[] msg = new byte[in.readInt()];
                in.readFully(msg);
                if (session.take(msg) < 0) {
                    return;
                }
                byte[] reply = (session.replies.isEmpty() ? status(null) : session.replies.removeFirst())
                        .getBytes(StandardCharsets.UTF_8);
                out.writeInt(reply.length);
                out.write(reply);
                out.flush();
            }
        } catch (IOException e) {
            // link closed
        } finally {
            clients.remove(s);
        }
    }

    private void serveSession(Socket s) {
        Session session = new Session();
        try (Socket sock = s) {
            DataInputStream in = new DataInputStream(sock.getInputStream());
            OutputStream out = sock.getOutputStream();
            byte[] req = new byte[16];
            while (!closed) {
                in.readFully(req);
                int size = ((req[12] & 0xff) << 24) | ((req[13] & 0xff) << 16) | ((req[14] & 0xff) << 8) | (req[15] & 0xff);
                byte[] payload = new byte[size];
                in.readFully(payload);
                switch (req[5]) {
                    case 0x14: // session parameter
                        out.write(header(0x82, 0x14, req, 0));
                        break;
                    case 0x31: // check
                        out.write(header(0x81, 0x31, req, 0));
                        break;
                    case 0x21: { // data from the host
                        int taken = session.take(payload);
                        if (taken < 0) {
                            return; // the printer goes away
                        }
                        byte[] count = { (byte) (taken >>> 24), (byte) (taken >>> 16), (byte) (taken >>> 8), (byte) taken };
                        out.write(concat(header(0x81, 0x21, req, 4), count));
                        break;
                    }
                    case 0x20: { // data to the host: the next reply, else the status
                        byte[] msg = session.replies.isEmpty() ? status(null).getBytes(StandardCharsets.UTF_8)
                                : session.replies.removeFirst().getBytes(StandardCharsets.UTF_8);
                        out.write(concat(header(0x81, 0x20, req, msg.length), msg));
                        break;
                    }
                    default:
                        out.write(header(0x81, req[5], req, 0));
                }
                out.flush();
            }
        } catch (IOException e) {
            // link closed
        } finally {
            clients.remove(s);
        }
    }

    // ---------------------------------------------------------------- CLSS

    private static final Pattern OP = Pattern.compile("<clss op=\"(\\d+)\"(?: ijop=\"(\\d+)\")? service=\"(\\d+)\">");

    private static String value(String xml, String tag) {
        Matcher m = Pattern.compile("<" + tag + ">([^<]*)</" + tag + ">").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    private static String reply(int op, int ijop, int service, int response, String jobId, String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><clss op=\"" + op + "\""
                + (ijop >= 0 ? " ijop=\"" + ijop + "\"" : "") + " service=\"" + service + "\" response=\""
                + response + "\" responseDetail=\"0\">" + (jobId != null ? "<jobID>" + jobId + "</jobID>" : "")
                + (body != null ? body : "") + "</clss>";
    }

    private Job current;

    /**
     * The status reply: printing while a job is open, else idle; ink tanks and pages done. Asked
     * with a uuid, it is about the job started with that uuid, and names no uuid when there is none.
     */
    public synchronized String status(String uuid) {
        Job job = current;
        if (uuid != null) {
            job = null;
            for (Job j : jobs) {
                if (uuid.equals(j.uuid)) {
                    job = j;
                }
            }
        }
        boolean printing = job != null && job == current;
        StringBuilder sb = new StringBuilder();
        sb.append("<status>").append(printing ? 2 : 1).append("</status><statusDetail>65535</statusDetail>")
                .append("<support_code>0</support_code><complete_impression>")
                .append(job != null ? job.pages.size() : 0).append("</complete_impression>");
        if (job != null && job.uuid != null) {
            sb.append("<uuid>").append(job.uuid).append("</uuid>");
        }
        for (int i = 0; i < inks.length; i++) {
            sb.append("<ink model=\"INK-").append(inks[i][0]).append("\" color=\"").append(inks[i][0])
                    .append("\" status=\"0\" level=\"").append(inks[i][1]).append("\" order=\"").append(i).append("\"/>");
        }
        return reply(14, -1, 0, 1, job != null ? String.format("%08d", job.id) : null, sb.toString());
    }

    public static String capabilityPrint() {
        return reply(2, -1, 0, 1, null, "<host_environment>1</host_environment><support_datetime>1</support_datetime>"
                + "<jpeg>1</jpeg><jpegpage>1</jpegpage><fittopaper>1</fittopaper><inputbin>1,2</inputbin>"
                // Letter and A4, printable area in points: bordered, borderless, duplex
                + "<size id=\"1\" w=\"576\" l=\"756\" bw=\"612\" bl=\"792\" dw=\"576\" dl=\"756\"/>"
                + "<size id=\"4\" w=\"559\" l=\"806\" bw=\"595\" bl=\"842\" dw=\"559\" dl=\"806\"/>"
                + "<media id=\"1\" color=\"1,2\" duplex=\"1\" border=\"1\" borderless=\"0\"/>"
                + "<media id=\"2\" color=\"1\" duplex=\"1\" border=\"1\" borderless=\"1\"/>"
                + "<imagecorrection>4,2</imagecorrection><sharpness>2</sharpness><extension>1,3</extension>");
    }

    public static String configurationPrint() {
        return reply(4, -1, 0, 1, null, "<papersize>4</papersize><mediatype>1</mediatype><borderlessprint>1</borderlessprint>"
                + "<colormode>1</colormode><duplexprint>1</duplexprint><quality>2</quality>");
    }

    public static String capabilityDevice() {
        return reply(2, -1, 1, 1, null, "<bininfo_settable>0</bininfo_settable><pdrID>3</pdrID>");
    }

    public static String configurationDevice() {
        return reply(4, -1, 1, 1, null, "<name>Canon IJ Stand-in</name>");
    }

    private final class Session {
        final LinkedList<String> replies = new LinkedList<>();
        final ByteArrayOutputStream text = new ByteArrayOutputStream();
        ByteArrayOutputStream page;
        long pageLeft;

        /** Takes a chunk of host data; returns the bytes taken, or -1 when the printer goes away. */
        int take(byte[] data) {
            int i = 0;
            while (i < data.length) {
                if (pageLeft > 0) {
                    int n = (int) Math.min(pageLeft, data.length - i);
                    page.write(data, i, n);
                    i += n;
                    pageLeft -= n;
                    synchronized (CanonIjPrinter.this) {
                        pageBytes += n;
                        if (dropAfterBytes >= 0 && pageBytes >= dropAfterBytes) {
                            gone = true;
                            return -1;
                        }
                        if (pageLeft == 0 && current != null) {
                            current.pages.add(page.toByteArray());
                        }
                    }
                    continue;
                }
                text.write(data[i++]);
                String s = new String(text.toByteArray(), StandardCharsets.UTF_8);
                if (s.endsWith("</clss>")) {
                    text.reset();
                    command(s);
                } else if (s.endsWith("BJLEND\n")) {
                    text.reset(); // BJL control commands (SetTime) need no reply
                }
            }
            return data.length;
        }

        void command(String xml) {
            Matcher m = OP.matcher(xml);
            if (!m.find()) {
                return;
            }
            int op = Integer.parseInt(m.group(1));
            int ijop = m.group(2) != null ? Integer.parseInt(m.group(2)) : -1;
            int service = Integer.parseInt(m.group(3));
            String jobId = value(xml, "jobID");
            synchronized (CanonIjPrinter.this) {
                switch (op) {
                    case 1:
                        replies.add(service == 0 ? capabilityPrint() : service == 1 ? capabilityDevice()
                                : reply(2, -1, service, 2, null, null));
                        break;
                    case 3:
                        replies.add(service == 0 ? configurationPrint() : configurationDevice());
                        break;
                    case 7:
                        current = new Job(nextJob++);
                        current.uuid = value(xml, "uuid");
                        jobs.add(current);
                        replies.add(reply(8, -1, 0, 1, String.format("%08d", current.id), null));
                        break;
                    case 5:
                        if (current != null) {
                            current.settings = xml;
                        }
                        replies.add(reply(6, -1, 0, 1, jobId, null));
                        break;
                    case 11:
                        pageLeft = Long.parseLong(value(xml, "datasize"));
                        page = new ByteArrayOutputStream();
                        break;
                    case 9:
                    case 15:
                        if (current != null) {
                            current.ended = op == 9;
                            current.canceled = op == 15;
                            current = null;
                        }
                        replies.add(reply(op + 1, -1, 0, 1, jobId, null));
                        break;
                    case 13:
                        replies.add(status(value(xml, "uuid")));
                        break;
                    case 21:
                        replies.add(reply(22, ijop >= 0 ? ijop + 1 : -1, 0, 1, jobId, null));
                        break;
                    case 23:
                        replies.add(reply(24, -1, 0, 1, jobId, null));
                        break;
                    default:
                        replies.add(reply(op + 1, -1, service, 2, jobId, null));
                }
            }
        }
    }
}
