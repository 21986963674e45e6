package com.evbelor.cp4lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.evbelor.cp4lib.data.ErrStatus;
import com.evbelor.cp4lib.data.ResultData;
import com.evbelor.cp4lib.exception.CustomerCodeException;
import com.evbelor.cp4lib.listener.ConnectListener;
import com.evbelor.cp4lib.network.PrinterConnection;
import com.evbelor.cp4lib.utils.CP4Discovery;
import com.evbelor.cp4lib.utils.MyUtil;

import host.cp4.Cp4PrinterStandIn;

import java.io.File;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.FreshApp;

/**
 * CP4Helper as the HPRT print screen uses it, against the printer stand-in on loopback. The
 * stand-in's customer code is not the library's, so only the lock test goes through
 * connectPrinter; the others start behind the lock with the connection's own connectHost.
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
            fail("connected to a printer with customer code " + Cp4PrinterStandIn.CUSTOMER_CODE);
        } catch (CustomerCodeException expected) {
        }
        assertTrue(events.isEmpty());
        assertFalse(CP4Helper.INSTANCE.isConnect());

        // no printer there at all: false and onConnectFail
        printer.close();
        assertFalse(CP4Helper.INSTANCE.connectPrinter("127.0.0.1", listener, null));
        assertEquals("fail", events.get(0));
    }
}
