package cn.obdavo.blecutter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.Await.idle;
import static testutil.Await.until;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.nsd.NsdServiceInfo;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.util2.KeyValueStore;
import app.util2.LoadingManager;

import backend.BackendServer;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.ui.dialog.JPrintSearchDialog;

import host.jprint.JPrinterStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testutil.FreshApp;

/**
 * The J printer's, the LK print box's and the UV printer's print screens, opened as the editor
 * opens them, with the backend and printer stand-ins on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintScreensTest {
    private static final String SERIAL = "DHP511-0042";

    private final Context context = RuntimeEnvironment.getApplication();
    private BackendServer backend;
    private KeyValueStore store;

    @Before
    public void start() throws Exception {
        FreshApp.reset();
        backend = new BackendServer().start(0);
        store = KeyValueStore.getInstance();
        store.putString("URL", backend.url());
    }

    @After
    public void stop() {
        backend.stop();
    }

    private <T extends Activity> T openWithPicture(Class<T> screen) throws IOException {
        return Robolectric.buildActivity(screen, withPicture(screen)).setup().get();
    }

    private Intent withPicture(Class<?> screen) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File picture = new File(context.getFilesDir(), "picture.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return new Intent(context, screen).putExtra("filePath", picture.getPath()).putExtra("origFilePath", picture.getPath());
    }

    @Test
    public void aPaidRechargeAddsJPrintsAndAPrintUsesOne() throws Exception {
        // each colour stage outlasts the screen's one-second status poll
        JPrinterStandIn printer = new JPrinterStandIn("A1B2C3D4E5F6", SERIAL, 1500);
        try {
            store.putString("DEVNO", "DEV0001");
            MutableLiveData<Boolean> login = new MutableLiveData<>();
            ApiRequests.loginDevice(login);
            assertTrue(until(() -> Boolean.TRUE.equals(login.getValue()), 10000));
            backend.setPaid("DEV0001", 0, 0);
            NsdServiceInfo service = new NsdServiceInfo();
            service.setServiceName("Photo Printer");
            service.setHost(InetAddress.getLoopbackAddress());
            service.setPort(printer.getPort());
            service.setAttribute("mac", printer.getMac());
            MApp.nsdServices.clear();
            MApp.nsdServices.add(service);
            JPrintActivity screen = openWithPicture(JPrintActivity.class);
            TextView count = screen.getBinding().subtitleLabel;
            assertTrue(until(() -> SERIAL.contentEquals(screen.getBinding().statusLabel.getText()) && "0".contentEquals(count.getText()), 15000));

            // the recharge screen, opened from the top bar, takes a code
            screen.getBinding().topBar.rightButton.performClick();
            PrintRechargeActivity recharge = Robolectric.buildActivity(PrintRechargeActivity.class,
                    shadowOf(screen).getNextStartedActivity()).setup().get();
            recharge.getBinding().etCode.setText("PRINT-CODE-1");
            recharge.getBinding().btnRecharge.performClick();
            assertTrue(until(recharge::isFinishing, 10000));
            count.performClick();
            assertTrue(until(() -> "100".contentEquals(count.getText()), 10000));

            screen.getBinding().printButton.performClick();
            assertTrue(until(() -> "99".contentEquals(count.getText()), 15000));
            // the page printed: the screen reports it and closes
            assertTrue(until(screen::isFinishing, 30000));
            assertTrue(until(() -> countReply().contains("\"printTotalCount\":100,\"printUseCount\":1"), 10000));
        } finally {
            printer.close();
        }
    }

    /** Home on the print recharge screen's top bar goes back to Main. */
    @Test
    public void homeOnTheRechargeScreenReturnsToMain() {
        PrintRechargeActivity recharge = Robolectric.buildActivity(PrintRechargeActivity.class).setup().get();
        recharge.findViewById(R.id.nav_home).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(recharge).getNextStartedActivity().getComponent().getClassName());
    }

    /** What the server answers the app's count query for the printer. */
    private String countReply() {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(backend.url() + "/api/print/count").openConnection();
            http.setDoOutput(true);
            try (OutputStream out = http.getOutputStream()) {
                out.write(("serial=" + SERIAL).getBytes(StandardCharsets.UTF_8));
            }
            return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /** The J printer search, open when the system ended the app, comes back with the screen. */
    @Test
    public void theJPrinterSearchComesBackWhenTheAppIsRestored() throws Exception {
        Intent intent = withPicture(JPrintActivity.class);
        ActivityController<JPrintActivity> screen = Robolectric.buildActivity(JPrintActivity.class, intent).setup();
        screen.get().getBinding().backButton.performClick();
        idle(200);
        Bundle saved = new Bundle();
        screen.pause().stop().saveInstanceState(saved);
        JPrintActivity again = Robolectric.buildActivity(JPrintActivity.class, intent).setup(saved).get();
        assertTrue(again.getSupportFragmentManager().findFragmentByTag("mJPrintSearchDialog") instanceof JPrintSearchDialog);
    }

    /** A copy count too long for a number is refused on the UV print screen, which stays open. */
    @Test
    public void aUvCopyCountPastTheIntRangeIsRefused() throws Exception {
        UvPrintActivity screen = openWithPicture(UvPrintActivity.class);
        screen.getBinding().etCopies.setText("3000000000");
        screen.getBinding().btnPrint.performClick();
        idle(200);
        assertEquals(0, screen.copies);
        assertNull(LoadingManager.getInstance().loadingPopup);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theLkBoxsIdlePrinterShowsAsIdle() throws Exception {
        store.putString("LK_SN", "LK-0001");
        store.putString("LK_KEY", "KEY-0001");
        LKPrintActivity screen = openWithPicture(LKPrintActivity.class);
        assertTrue(until(() -> screen.selectedPrinter != null, 10000));
        assertSame(screen.finishImage, screen.getBinding().rightImage.getDrawable());
    }

    /** The clerk list, open when the system ended the app, closes with the screen's return instead of crashing it. */
    @Test
    public void theClerkListOpenWhenTheLkScreenIsRestoredCloses() throws Exception {
        store.putString("LK_SN", "LK-0001");
        store.putString("LK_KEY", "KEY-0001");
        store.putString("printUser", "[{\"enable\":1,\"id\":7,\"loginName\":\"Ann\"}]");
        Intent intent = withPicture(LKPrintActivity.class);
        ActivityController<LKPrintActivity> screen = Robolectric.buildActivity(LKPrintActivity.class, intent).setup();
        screen.get().loadSonUsers();
        idle(200);
        assertTrue(screen.get().getSupportFragmentManager().findFragmentByTag("sonDataSelectDialog").isAdded());
        Bundle saved = new Bundle();
        screen.pause().stop().saveInstanceState(saved);
        LKPrintActivity again = Robolectric.buildActivity(LKPrintActivity.class, intent).setup(saved).get();
        idle(200);
        assertNull(again.getSupportFragmentManager().findFragmentByTag("sonDataSelectDialog"));
    }
}
