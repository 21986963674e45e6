package cn.obdavo.blecutter.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.Await.until;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.nsd.NsdServiceInfo;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.util2.KeyValueStore;

import backend.BackendServer;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.data.net.ApiRequests;

import host.jprint.JPrinterStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.FreshApp;

/** The J printer's print screen with the backend and the printer stand-ins on loopback. */
@RunWith(RobolectricTestRunner.class)
public class JPrintActivityTest {
    private static final String SERIAL = "DHP511-0042";

    @Test
    public void aPaidRechargeAddsPrintsAndAPrintUsesOne() throws Exception {
        FreshApp.reset();
        Context context = RuntimeEnvironment.getApplication();
        BackendServer backend = new BackendServer().start(0);
        // each colour stage outlasts the screen's one-second status poll
        JPrinterStandIn printer = new JPrinterStandIn("A1B2C3D4E5F6", SERIAL, 1500);
        try {
            KeyValueStore store = KeyValueStore.getInstance();
            store.putString("DEVNO", "DEV0001");
            store.putString("URL", backend.url());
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
            Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLUE);
            File picture = new File(context.getFilesDir(), "picture.jpg");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            JPrintActivity screen = Robolectric.buildActivity(JPrintActivity.class, new Intent(context, JPrintActivity.class)
                    .putExtra("filePath", picture.getPath()).putExtra("origFilePath", picture.getPath())).setup().get();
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
            assertTrue(until(() -> countReply(backend).contains("\"printTotalCount\":100,\"printUseCount\":1"), 10000));
        } finally {
            backend.stop();
            printer.close();
        }
    }

    /** What the server answers the app's count query for the printer. */
    private static String countReply(BackendServer backend) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(backend.url() + "/api/print/count").openConnection();
            http.setDoOutput(true);
            try (OutputStream out = http.getOutputStream()) {
                out.write(("serial=" + SERIAL).getBytes(StandardCharsets.UTF_8));
            }
            return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return "";
        }
    }
}
