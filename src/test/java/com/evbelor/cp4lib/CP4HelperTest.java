package com.evbelor.cp4lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.util2.KeyValueStore;

import cn.obdavo.blecutter.ui.activity.HPRTPrintActivity;

import com.evbelor.cp4lib.config.Constant;
import com.evbelor.cp4lib.data.ErrStatus;
import com.evbelor.cp4lib.data.ResultData;
import com.evbelor.cp4lib.exception.CustomerCodeException;
import com.evbelor.cp4lib.listener.ConnectListener;
import com.evbelor.cp4lib.network.PrinterConnection;
import com.evbelor.cp4lib.utils.CP4Discovery;
import com.evbelor.cp4lib.utils.MyUtil;

import host.cp4.Cp4PrinterStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testutil.Await;
import testutil.FreshApp;

/**
 * CP4Helper as the HPRT print screen uses it, against the printer stand-in on loopback. The
 * stand-in's customer code is not the library's, so the lock tests go through connectPrinter; the
 * others start behind the lock with the connection's own connectHost, or set the stand-in's code.
 */
@RunWith(RobolectricTestRunner.class)
public class CP4HelperTest {
    private Context context;
    private Cp4PrinterStandIn printer;
    private PrinterConnection connection;

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        context = RuntimeEnvironment.getApplication();
        // no network listed: the plain-socket path
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        CP4Helper.init(context);
        printer = new Cp4PrinterStandIn("CP4-Test", "SN0001", InetAddress.getLoopbackAddress(), 0, 0, 0, 300);
        connection = CP4Helper.INSTANCE.connection;
        connection.dataPort = printer.dataPort();
        connection.statusPort = printer.statusPort();
    }

    @After
    public void tearDown() throws Exception {
        CP4Helper.INSTANCE.disconnect();
        printer.close();
    }

    private static void await(String what, BooleanSupplier condition, Runnable poll) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for " + what);
            if (poll != null) poll.run();
            Thread.sleep(200);
        }
    }

    @Test
    public void discoveryFindsThePrinterOnce() throws Exception {
        CP4Discovery.targetHost = "127.0.0.1";
        CP4Discovery.targetPort = printer.discoveryPort();
        CP4Discovery discovery = new CP4Discovery();
        List<CP4Printer> found = new CopyOnWriteArrayList<>();
        try {
            // as the search dialog adds them: an equal printer only once
            discovery.startDiscovery(p -> {
                if (!found.contains(p)) found.add(p);
            });
            await("a printer", () -> !found.isEmpty(), null);
        } finally {
            discovery.stopDiscovery();
            CP4Discovery.targetHost = "255.255.255.255";
            CP4Discovery.targetPort = 9901;
        }
        assertEquals(1, found.size());
        assertEquals("CP4-Test", found.get(0).getName());
        assertEquals("127.0.0.1", found.get(0).getAddr());
        assertEquals("SN0001", found.get(0).getSn());
    }

    @Test
    public void printsAPageAndReportsTheJobStatus() throws Exception {
        assertTrue(connection.connectHost("127.0.0.1"));
        printer.grantAuthorisations(1);
        List<Integer> statuses = new CopyOnWriteArrayList<>();
        CP4Helper.INSTANCE.setPrintListener(statuses::add);

        byte[] page = new byte[20000];
        new Random(7).nextBytes(page);
        File file = new File(context.getFilesDir(), "page.bin");
        Files.write(file.toPath(), page);
        assertTrue(CP4Helper.INSTANCE.print(MyUtil.fileToByteArray(file.getPath())));

        assertEquals(1, printer.pages().size());
        assertArrayEquals(page, printer.pages().get(0));
        // polled once a second by the screen; here faster
        await("status 3 (finished)", () -> statuses.contains(Cp4PrinterStandIn.STATUS_DONE),
                CP4Helper.INSTANCE::getDevStatus);
    }

    @Test
    public void paperOutReachesTheResultListenerWithItsText() throws Exception {
        assertTrue(connection.connectHost("127.0.0.1"));
        printer.setPaperOut(true);
        List<String> messages = new CopyOnWriteArrayList<>();
        CP4Helper.INSTANCE.setResultListener((ResultData data) -> {
            if (data.getCode() == (byte) 0xC3) {
                for (ErrStatus status : (List<ErrStatus>) data.getData()) {
                    messages.add(status.getMsg());
                }
            }
        });
        CP4Helper.INSTANCE.getDevStatus();
        await("an error", () -> !messages.isEmpty(), null);
        assertEquals(context.getString(R.string.paper_missing), messages.get(0));
        assertEquals(1, messages.size());
    }

    @Test
    public void aPrinterOfAnotherCustomerIsRefused() throws Exception {
        List<String> events = new CopyOnWriteArrayList<>();
        ConnectListener listener = new ConnectListener() {
            @Override
            public void onConnectSuccess() {
                events.add("success");
            }

            @Override
            public void onConnectFail(Exception e) {
                events.add("fail");
            }

            @Override
            public void onLost() {
                events.add("lost");
            }
        };
        try {
            CP4Helper.INSTANCE.connectPrinter("127.0.0.1", listener, null);
            fail("connected to a printer of another customer");
        } catch (CustomerCodeException expected) {
        }
        assertTrue(events.isEmpty());
        assertFalse(CP4Helper.INSTANCE.isConnect());

        // no printer there at all: false and onConnectFail
        printer.close();
        assertFalse(CP4Helper.INSTANCE.connectPrinter("127.0.0.1", listener, null));
        assertEquals("fail", events.get(0));
    }

    /** The print screen as the editor opens it (startHprtPrint's extras), for the stored printer. */
    private ActivityController<HPRTPrintActivity> openPrintScreen(int colour) throws Exception {
        KeyValueStore.getInstance().putString("h_print_ip", "127.0.0.1");
        KeyValueStore.getInstance().putString("h_print_name", "CP4-Test");
        Bitmap picture = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        picture.eraseColor(colour);
        File file = new File(context.getFilesDir(), colour + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(context, HPRTPrintActivity.class)
                .putExtra("filePath", file.getPath()).putExtra("origFilePath", file.getPath());
        return Robolectric.buildActivity(HPRTPrintActivity.class, intent).setup();
    }

    @Test
    public void thePrintScreenSendsNoPageToARefusedPrinter() throws Exception {
        printer.grantAuthorisations(1);
        HPRTPrintActivity screen = openPrintScreen(Color.RED).get();
        // the customer code was read, and the connection dropped
        assertTrue(Await.until(() -> connection.closed && !connection.deviceName.isEmpty(), 10000));

        screen.getBinding().btnPrint.performClick();
        screen.printThread.join(10000);
        assertTrue(printer.pages().isEmpty());
    }

    @Test
    public void thePrintScreenEndsEachJobAndShowsThePrintersError() throws Exception {
        printer.setCustomerCode(Constant.CUSTOMER_CODE);
        printer.grantAuthorisations(2);
        ActivityController<HPRTPrintActivity> controller = null;
        for (int colour : new int[]{Color.RED, Color.BLUE}) {
            if (controller != null) controller.pause().stop().destroy();
            controller = openPrintScreen(colour);
            assertTrue(Await.until(() -> connection.printListener != null, 10000));
            Button print = controller.get().getBinding().btnPrint;
            print.performClick();
            // the job ends: Print can be tapped again
            assertTrue(Await.until(print::isEnabled, 15000));
            assertArrayEquals(MyUtil.fileToByteArray(controller.get().filePath), printer.pages().get(printer.pages().size() - 1));
        }
        assertEquals(2, printer.pages().size());

        // no authorisation left: the printer's error ends the job, and the screen shows it
        Button print = controller.get().getBinding().btnPrint;
        print.performClick();
        assertTrue(Await.until(print::isEnabled, 15000));
        assertTrue(toastShown(context.getString(cn.obdavo.blecutter.R.string.hprt_status_ribbon_used_up)));
    }

    @Test
    public void aPrinterLostDuringAJobEndsIt() throws Exception {
        // a page that takes long enough to switch the printer off while it prints
        printer.close();
        printer = new Cp4PrinterStandIn("CP4-Test", "SN0001", InetAddress.getLoopbackAddress(), 0, 0, 0, 60000);
        connection.dataPort = printer.dataPort();
        connection.statusPort = printer.statusPort();
        printer.setCustomerCode(Constant.CUSTOMER_CODE);
        printer.grantAuthorisations(1);
        ActivityController<HPRTPrintActivity> controller = openPrintScreen(Color.RED);
        assertTrue(Await.until(() -> connection.printListener != null, 10000));
        Button print = controller.get().getBinding().btnPrint;
        print.performClick();
        assertTrue(Await.until(() -> printer.pages().size() == 1, 10000));

        printer.close();
        // the job ends: Print can be tapped again
        assertTrue(Await.until(print::isEnabled, 20000));
    }

    /** The app's toasts (utilcode's) carry their text in the view's message. */
    private boolean toastShown(String text) {
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
            if (message != null && text.contentEquals(message.getText())) return true;
        }
        return false;
    }
}
