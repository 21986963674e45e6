package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import ble.BleManager;

import cn.obdavo.blecutter.ui.StartActivity;
import cn.obdavo.blecutter.ui.activity.InitActivity;
import cn.obdavo.blecutter.ui.activity.MainActivity;

import config.AppPaths;

import host.cutter.CutterStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import testutil.FreshApp;

/**
 * The start command (README): the backend and the cutter stand-ins on loopback, then the app
 * launched as a phone launches it: Start → Init → Main, the cutter connected from Main's Bluetooth
 * list. Prints what each screen shows and saves a PNG of it under target/start/. Not a test of its
 * own: surefire's default includes leave it out; run with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final File out = new File("target/start");

    @Test
    public void start() throws Exception {
        FreshApp.reset();
        out.mkdirs();
        BackendServer backend = new BackendServer().start(0);
        CutterStandIn cutter = new CutterStandIn(backend.url() + "/");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BluetoothDevice device = cutter.install(AppPaths.SERVICE_UUID, AppPaths.CHARACTERISTIC_UUID);
        try {
            Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            show("start", start);
            Activity init = Robolectric.buildActivity(InitActivity.class, next(start)).setup().get();
            idle(500);
            show("init", init);
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next(init)).setup().get();
            idle(500);
            show("main", main);

            main.showBluetoothDialog();
            idle(200);
            Dialog list = ShadowDialog.getLatestDialog();
            show("bluetooth-list", list.getWindow().getDecorView());
            main.bluetoothsAdapter.connectDevice(device);
            long end = System.currentTimeMillis() + 10000;
            while (!BleManager.getInstance().isConnected() && System.currentTimeMillis() < end) {
                idle(50);
            }
            list.dismiss();
            idle(3000);
            System.out.println("cutter connected: " + BleManager.getInstance().isConnected()
                    + ", server setting URL: " + app.util2.KeyValueStore.getInstance().getString("URL", ""));
            show("main-connected", main);
        } finally {
            backend.stop();
        }
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    private void show(String name, Activity activity) throws Exception {
        System.out.println("screen " + name + ": " + activity.getClass().getSimpleName());
        show(name, activity.getWindow().getDecorView());
    }

    private void show(String name, View root) throws Exception {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("  shows: " + texts);
        int w = Math.max(root.getWidth(), 1);
        int h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(out, name + ".png");
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("  saved " + png.getPath());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
