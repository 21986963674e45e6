package com.gallanor.avocado.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.nsd.NsdServiceInfo;
import android.os.Looper;

import com.gallanor.laser.GallanorError;

import host.jprint.JPrinterStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The J printer library against the printer stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class AvocadoManagerTest {
    private static final int CHUNK = 892;

    private JPrinterStandIn printer;

    @After
    public void tearDown() throws Exception {
        AvocadoManager.getInstance().disconnectWlanDevice();
        if (printer != null) {
            printer.close();
        }
    }

    @Test
    public void connectsAndReadsDeviceInfo() throws Exception {
        printer = new JPrinterStandIn("A1B2C3D4E5F6", "DHP511-0042", 50);
        connect(printer.getPort(), printer.getMac(), true);

        Reply reply = new Reply();
        AvocadoManager.getInstance().getDeviceInfo(reply);
        await(() -> reply.done);

        assertTrue(reply.ok);
        assertEquals("DHP511-0042", reply.body.getJSONArray("result").getJSONObject(0).getString("sn_all"));
    }

    @Test
    public void refusedConnectionIsReported() throws Exception {
        int closedPort;
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = s.getLocalPort();
        }
        connect(closedPort, "A1B2C3D4E5F6", false);
    }

    @Test
    public void printsFileInChunksAndReportsProgress() throws Exception {
        printer = new JPrinterStandIn("0C1D2E3F4A5B", "DHP511-0007", 50);
        connect(printer.getPort(), printer.getMac(), true);
        byte[] image = new byte[2 * CHUNK + 100];
        new Random(7).nextBytes(image);

        Send send = createJob(image);
        await(() -> send.finished != null);

        assertTrue(send.created);
        assertTrue(send.finished);
        assertEquals(100, (int) send.progress.get(send.progress.size() - 1));
        // the printer may still be reading what the app has written
        await(() -> printer.job(send.jobId).printStart != 0);
        JPrinterStandIn.Job job = printer.job(send.jobId);
        assertEquals(3, job.chunks);
        assertArrayEquals(image, job.file.toByteArray());
    }

    @Test
    public void jobRefusedWhilePrintingAndCancelled() throws Exception {
        printer = new JPrinterStandIn("A1B2C3D4E5F6", "DHP511-0042", 60000);
        connect(printer.getPort(), printer.getMac(), true);
        Send first = createJob(new byte[300]);
        await(() -> first.finished != null);

        Send second = createJob(new byte[300]);
        await(() -> second.createError != null);
        assertFalse(second.created);
        assertEquals("printer busy", second.createError.getMessage());

        Reply cancel = new Reply();
        AvocadoManager.getInstance().cancelJob(first.jobId, cancel);
        await(() -> cancel.done);
        assertTrue(cancel.ok);
        assertTrue(printer.job(first.jobId).cancelled);
    }

    /** A print file that is gone is reported as a job not created. */
    @Test
    public void aMissingPrintFileIsReportedNotCreated() throws Exception {
        File gone = File.createTempFile("page", ".jpg");
        gone.delete();
        Send send = new Send();
        AvocadoManager.getInstance().createJob(gone.getPath(), 1, send);
        await(() -> send.createError != null);
        assertFalse(send.created);
    }

    private void connect(int port, String mac, boolean expected) throws Exception {
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName("Photo Printer");
        info.setServiceType("_hniot._tcp");
        info.setHost(InetAddress.getLoopbackAddress());
        info.setPort(port);
        info.setAttribute("mac", mac);
        AtomicReference<Boolean> connected = new AtomicReference<>();
        AtomicReference<Boolean> active = new AtomicReference<>();
        AvocadoManager.getInstance().connectWlanDevice(info, new ConnectWlanDeviceCallback() {
            @Override
            public void onConnect(boolean isSuccess) {
                connected.set(isSuccess);
            }

            @Override
            public void onChannelActive(boolean isActive) {
                active.set(isActive);
            }
        });
        await(() -> connected.get() != null && (!connected.get() || active.get() != null));
        assertEquals(expected, connected.get());
    }

    private Send createJob(byte[] content) throws Exception {
        File file = File.createTempFile("page", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        Send send = new Send();
        AvocadoManager.getInstance().createJob(file.getPath(), 1, send);
        return send;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static class Reply implements RequestListener {
        volatile boolean done;
        boolean ok;
        JSONObject body;

        @Override
        public void onResponse(boolean isSuccess, JSONObject responseObj, GallanorError error) {
            ok = isSuccess;
            body = responseObj;
            done = true;
        }
    }

    private static class Send implements SendFileListener {
        final List<Integer> progress = new CopyOnWriteArrayList<>();
        volatile boolean created;
        volatile GallanorError createError;
        volatile int jobId;
        volatile Boolean finished;

        @Override
        public void onCreated(boolean isSuccess, JSONObject responseObj, GallanorError error) {
            if (isSuccess) {
                jobId = responseObj.optJSONObject("result").optInt("job_id");
            }
            createError = error;
            created = isSuccess;
        }

        @Override
        public void onProgressChange(boolean isSuccess, int progress, GallanorError error) {
            this.progress.add(progress);
        }

        @Override
        public void onFinished(boolean isSuccess, GallanorError error) {
            finished = isSuccess;
        }
    }
}
