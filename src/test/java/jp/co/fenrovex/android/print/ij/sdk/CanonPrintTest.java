package jp.co.fenrovex.android.print.ij.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import api.DiscoveryListener;
import api.JobCallback;
import api.StatusListener;

import app.util.Bytes;
import app.util2.KeyValueStore;

import host.printer.CanonIjPrinter;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import testutil.FreshApp;

/**
 * Printing a JPEG page on a Canon IJ printer (the stand-in on loopback) as a print screen does it:
 * device by address, connect, load its settings, prepare, print; and the printer's status.
 */
@RunWith(RobolectricTestRunner.class)
public class CanonPrintTest {
    private CanonIjPrinter printer;
    private Context context;

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        context = RuntimeEnvironment.getApplication();
        printer = new CanonIjPrinter();
    }

    @After
    public void tearDown() throws Exception {
        printer.close();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 90000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private CanonPrintDevice connectedDevice() throws Exception {
        CanonPrintDeviceBase device = CanonPrintDeviceBase.getDeviceByAddress(context, InetAddress.getByName("127.0.0.1"));
        assertNotNull(device);
        assertTrue(device.connect());
        return (CanonPrintDevice) device;
    }

    /** Prints one page and returns the job once it has ended. */
    private CanonPrintJob printPage(CanonPrintDevice device) throws Exception {
        File jpeg = new File(context.getCacheDir(), "page.jpg");
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        CanonPrintJob job = new CanonPrintJob();
        assertTrue(job.loadSettingsFrom(context, device));
        job.prepare(Uri.fromFile(jpeg), 60, 40, context);
        AtomicReference<CanonPrintJob> ended = new AtomicReference<>();
        JobCallback callback = j -> {
            if (!j.isBusy()) {
                ended.set(j);
            }
        };
        assertTrue(device.printJob(job, callback));
        waitFor(() -> ended.get() != null && !device.printing);
        return job;
    }

    @Test
    public void printsAJpegPage() throws Exception {
        CanonPrintDevice device = connectedDevice();
        assertEquals("ABC123456", device.getSerialNumber());

        CanonPrintJob job = printPage(device);

        assertEquals(CanonPrintJob.PrintJobStatus.Succeeded, job.getStatus());
        assertFalse(job.isBusy());
        assertEquals(1, printer.jobs.size());
        CanonIjPrinter.Job received = printer.jobs.get(0);
        assertTrue(received.ended);
        assertEquals(1, received.pages.size());
        assertTrue(received.pages.get(0).length > 0);
        // the printer's configured A4 and plain paper came back through loadSettingsFrom
        assertTrue(received.settings, received.settings.contains("<papersize>4</papersize><mediatype>1</mediatype>"));
    }

    @Test
    public void discoversThePrinterAtTheSearchTarget() throws Exception {
        KeyValueStore.getInstance().putString(Bytes.KEY_SEARCH_TARGET, "127.0.0.1");
        AtomicReference<CanonPrintDeviceBase> found = new AtomicReference<>();
        AtomicReference<Boolean> finished = new AtomicReference<>();

        assertTrue(CanonPrintDeviceBase.startDiscovery(context, new DiscoveryListener() {
            @Override
            public void onDeviceFound(CanonPrintDeviceBase device) {
                found.set(device);
            }

            @Override
            public void onDiscoveryFinished(Boolean result) {
                finished.set(result);
            }
        }));
        waitFor(() -> finished.get() != null);

        assertTrue(finished.get());
        assertEquals("Canon IJ Stand-in", found.get().getName());
        assertTrue(found.get().isConnected());
    }

    @Test
    public void readsStatusWithInkLevels() throws Exception {
        CanonPrintDevice device = connectedDevice();
        AtomicReference<DeviceInfo> info = new AtomicReference<>();
        StatusListener listener = info::set;

        assertTrue(device.getStatus(listener));
        waitFor(() -> info.get() != null);

        assertEquals(CanonPrintDevice.DeviceStatus.Idle, info.get().getStatus());
        assertEquals(printer.inks.length, info.get().capabilities.length);
        for (int i = 0; i < printer.inks.length; i++) {
            assertEquals(printer.inks[i][1], info.get().capabilities[i].level);
        }
    }

    @Test
    public void printerGoingAwayMidJobFailsTheConnection() throws Exception {
        CanonPrintDevice device = connectedDevice();
        printer.dropAfterBytes = 10;

        CanonPrintJob job = printPage(device);

        assertEquals(CanonPrintJob.PrintJobStatus.Failed_Connection, job.getStatus());
        assertTrue(printer.jobs.get(0).pages.isEmpty());
    }
}
