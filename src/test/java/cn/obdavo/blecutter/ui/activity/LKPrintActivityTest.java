package cn.obdavo.blecutter.ui.activity;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static testutil.Await.until;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import app.util2.KeyValueStore;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.FreshApp;

/** The LK print box's screen with the backend stand-in's cloud print service. */
@RunWith(RobolectricTestRunner.class)
public class LKPrintActivityTest {
    @Test
    public void theBoxsIdlePrinterShowsAsIdle() throws Exception {
        FreshApp.reset();
        Context context = RuntimeEnvironment.getApplication();
        BackendServer backend = new BackendServer().start(0);
        try {
            KeyValueStore store = KeyValueStore.getInstance();
            store.putString("URL", backend.url());
            store.putString("LK_SN", "LK-0001");
            store.putString("LK_KEY", "KEY-0001");
            Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLUE);
            File picture = new File(context.getFilesDir(), "picture.png");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            LKPrintActivity screen = Robolectric.buildActivity(LKPrintActivity.class, new Intent(context, LKPrintActivity.class)
                    .putExtra("filePath", picture.getPath()).putExtra("origFilePath", picture.getPath())).setup().get();
            assertTrue(until(() -> screen.selectedPrinter != null, 10000));
            assertSame(screen.finishImage, screen.getBinding().rightImage.getDrawable());
        } finally {
            backend.stop();
        }
    }
}
