// Stand-in for a "J" Wi-Fi photo printer (the _hniot._tcp service on port 5556), on loopback only.
// It speaks the frames of com.gallanor.laser.protocol.LaserPacket: JSON commands
// {"method","id","params"} RC4-encrypted with the key derived from its MAC, replies by id; file
// chunks (command 6) each RC4-encrypted alone as [length (4, big-endian)][data]; heartbeats
// (command 4) are ignored. It keeps the file of each job and runs a printed job through the
// stages init, printing_Y, _M, _C, _OC, then idle.
package host.jprint;

import com.gallanor.avocado.lib.crypto.Rc4Cipher;
import com.gallanor.laser.protocol.LaserPacket;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JPrinterStandIn implements AutoCloseable {
    private static final byte CMD_JSON = 1;
    private static final byte CMD_HEARTBEAT = 4;
    private static final byte CMD_FILE = 6;
    private static final String[] STAGES = {"init", "printing_Y", "printing_M", "printing_C", "printing_OC"};

    /** A job and the file it received. */
    public static class Job {
        public final int id;
        public final int fileSize;
        public final ByteArrayOutputStream file = new ByteArrayOutputStream();
        public int chunks;
        public long printStart;
        public boolean cancelled;

        Job(int id, int fileSize) {
            this.id = id;
            this.fileSize = fileSize;
        }
    }

    private final String mac;
    private final String serial;
    private final long stageMillis;
    private final ServerSocket server;
    private final Map<Integer, Job> jobs = new LinkedHashMap<>();
    private Job current;
    private int nextJobId = 1;

    /** mac: 12 hex digits, advertised in the service's "mac" attribute; stageMillis: time per print stage. */
    public JPrinterStandIn(String mac, String serial, long stageMillis) throws IOException {
        this.mac = mac;
        this.serial = serial;
        this.stageMillis = stageMillis;
        server = new ServerSocket(0, 4, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "j-printer");
        accept.setDaemon(true);
        accept.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public String getMac() {
        return mac;
    }

    public synchronized Job job(int id) {
        return jobs.get(id);
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread t = new Thread(() -> serve(socket), "j-printer-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            byte[] header = new byte[LaserPacket.HEADER_LENGTH];
            while (true) {
                in.readFully(header);
                int length = ByteBuffer.wrap(header).getInt(LaserPacket.LENGTH_OFFSET);
                byte[] frame = new byte[header.length + length];
                System.arraycopy(header, 0, frame, 0, header.length);
                in.readFully(frame, header.length, length);
                LaserPacket packet = new LaserPacket(frame, true, false);
                if (packet.getCommand() == CMD_JSON) {
                    byte[] reply = handleJson(new JSONObject(new String(rc4(packet.getPayload()), StandardCharsets.UTF_8)));
                    out.write(new LaserPacket.Builder().version((byte) 1).commandType((byte) 1).command(CMD_JSON)
                            .dataType((byte) 1).payload(rc4(reply)).build());
                    out.flush();
                } else if (packet.getCommand() == CMD_FILE) {
                    receiveChunk(rc4(packet.getPayload()));
                } else if (packet.getCommand() != CMD_HEARTBEAT) {
                    throw new IOException("unknown command " + packet.getCommand());
                }
            }
        } catch (IOException | JSONException | RuntimeException e) {
            // connection closed or broken frame: the printer drops the link
        }
    }

    /** RC4 with the key the printer derives from its MAC, each message starting a fresh key stream. */
    private byte[] rc4(byte[] data) {
        return rc4(new Rc4Cipher().deriveKey(mac), data);
    }

    static byte[] rc4(byte[] key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "RC4"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized void receiveChunk(byte[] chunk) throws IOException {
        if (current == null || current.printStart != 0) {
            throw new IOException("file data without a job waiting for it");
        }
        int length = ByteBuffer.wrap(chunk).getInt(0);
        current.file.write(chunk, 4, length);
        current.chunks++;
        if (current.file.size() >= current.fileSize) {
            current.printStart = System.currentTimeMillis();
        }
    }

    private synchronized byte[] handleJson(JSONObject request) throws JSONException {
        JSONObject reply = new JSONObject().put("id", request.getInt("id"));
        String method = request.getString("method");
        switch (method) {
            case "get_prop": {
                String prop = request.getJSONArray("params").getString(0);
                if (!"device_info".equals(prop)) {
                    return error(reply, -2, "unknown prop " + prop);
                }
                JSONObject info = new JSONObject().put("sn_all", serial).put("model", "DHP511").put("mac", mac);
                reply.put("result", new JSONArray().put(info));
                break;
            }
            case "device_status":
                reply.put("result", status());
                break;
            case "print_job": {
                if (current != null && !isIdle(current)) {
                    return error(reply, -7001, "printer busy");
                }
                JSONObject params = request.getJSONObject("params");
                current = new Job(nextJobId++, params.getInt("file_size"));
                jobs.put(current.id, current);
                reply.put("result", new JSONObject().put("job_id", current.id));
                break;
            }
            case "cancel_job": {
                JSONArray ids = request.getJSONArray("params");
                Job job = ids.length() == 0 ? current : jobs.get(ids.getInt(0));
                if (job == null || isIdle(job)) {
                    return error(reply, -3, "no such job");
                }
                job.cancelled = true;
                reply.put("result", new JSONObject().put("job_id", job.id).put("state", "cancelled"));
                break;
            }
            default:
                return error(reply, -1, "unknown method " + method);
        }
        return reply.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] error(JSONObject reply, int code, String message) throws JSONException {
        reply.put("error", new JSONObject().put("code", code).put("message", message));
        return reply.toString().getBytes(StandardCharsets.UTF_8);
    }

    private boolean isIdle(Job job) {
        return job.cancelled || (job.printStart != 0 && stage(job) >= STAGES.length);
    }

    private int stage(Job job) {
        return (int) ((System.currentTimeMillis() - job.printStart) / stageMillis);
    }

    private JSONObject status() throws JSONException {
        String sub = "idle";
        long timeLeft = 0;
        if (current != null && !isIdle(current)) {
            if (current.printStart == 0) {
                sub = "init";
            } else {
                sub = STAGES[stage(current)];
                timeLeft = (STAGES.length * stageMillis - (System.currentTimeMillis() - current.printStart)) / 1000;
            }
        }
        return new JSONObject().put("category", "normal").put("sub_category", sub).put("error", 0)
                .put("battery", 100).put("time_left", timeLeft);
    }
}
