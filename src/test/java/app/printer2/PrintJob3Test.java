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
 * The single-job print over one BJNP session (system version 3, job tracked by UUID).
 */
@RunWith(RobolectricTestRunner.class)
public class PrintJob3Test {

    @Before
    public void freshApp() throws Exception {
        FreshApp.reset();
    }

    @Test
    public void printsPagesInOneJobTrackedByUuid() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        byte[] data = new byte[6000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        File page = new File(context.getCacheDir(), "p1.jpg");
        try (FileOutputStream out = new FileOutputStream(page)) {
            out.write(data);
        }
        PrintParams params = new PrintParams();
        params.context = context;
        params.address = "127.0.0.1";
        params.useJobConfig = true;
        params.systemVersion = 3;
        PageItem item = new PageItem(Uri.fromFile(page));
        item.ready.set(true);
        params.pages.add(item);
        params.pageCount = 1;

        try (CanonIjPrinter printer = new CanonIjPrinter()) {
            CountDownLatch done = new CountDownLatch(1);
            PrintJob3 job = new PrintJob3(params);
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

            assertEquals(3, job.getStatus());
            assertEquals(1, printer.jobs.size());
            assertArrayEquals(data, printer.jobs.get(0).pages.get(0));
        }
    }
}
