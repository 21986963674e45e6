package app.printer2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import host.printer.CanonIjPrinter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.FreshApp;

/**
 * The print jobs of the other transports against the printer stand-in: one BJNP session with the
 * job tracked by UUID (PrintJob3), the raw port with a status port (PrintJob2).
 */
@RunWith(RobolectricTestRunner.class)
public class PrintJobTransportsTest {

    @Before
    public void freshApp() throws Exception {
        FreshApp.reset();
    }

    private static byte[] data() {
        byte[] data = new byte[6000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        return data;
    }

    private static PrintParams onePage(byte[] data) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File page = new File(context.getCacheDir(), "p1.jpg");
        try (FileOutputStream out = new FileOutputStream(page)) {
            out.write(data);
        }
        PrintParams params = new PrintParams();
        params.context = context;
        params.address = "127.0.0.1";
        params.useJobConfig = true;
        PageItem item = new PageItem(Uri.fromFile(page));
        item.ready.set(true);
        params.pages.add(item);
        params.pageCount = 1;
        return params;
    }

    /** Runs the job to its end and returns its final status. */
    private static int run(BasePrintJob job) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        assertEquals(0, job.startJob(new PrintJobListener() {
            @Override
            public void onPagePrinted(int count) {
            }

            @Override
            public void onStatusChanged(int status) {
                if (status == 3 || status == 5 || status == 7) {
                    done.countDown();
                }
            }
        }));
        done.await(60, TimeUnit.SECONDS);
        return job.getStatus();
    }

    @Test
    public void printsPagesInOneJobTrackedByUuid() throws Exception {
        byte[] data = data();
        PrintParams params = onePage(data);
        params.systemVersion = 3;

        try (CanonIjPrinter printer = new CanonIjPrinter()) {
            assertEquals(3, run(new PrintJob3(params)));
            assertEquals(1, printer.jobs.size());
            assertArrayEquals(data, printer.jobs.get(0).pages.get(0));
        }
    }

    @Test
    public void printsOverTheRawPortWithStatusPolling() throws Exception {
        byte[] data = data();

        try (CanonIjPrinter printer = new CanonIjPrinter()) {
            assertEquals(3, run(new PrintJob2(onePage(data))));
            assertEquals(1, printer.jobs.size());
            assertArrayEquals(data, printer.jobs.get(0).pages.get(0));
            assertEquals(true, printer.jobs.get(0).ended);
        }
    }
}
