package start;

import static org.robolectric.Shadows.shadowOf;
import static testutil.Await.idle;
import static testutil.Await.until;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.util.Bytes;
import app.util2.KeyValueStore;

import backend.BackendServer;

import ble.BleManager;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.ui.StartActivity;
import cn.obdavo.blecutter.ui.activity.InitActivity;
import cn.obdavo.blecutter.ui.activity.MainActivity;

import com.evbelor.cp4lib.utils.CP4Discovery;

import config.AppPaths;

import host.cp4.Cp4PrinterStandIn;
import host.cutter.CutterStandIn;
import host.jprint.JPrinterStandIn;
import host.printer.CanonIjPrinter;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import testutil.FreshApp;

/**
 * The start command (README): the backend, cutter and printer stand-ins on loopback, then the app
 * launched as a phone launches it, twice. First start: Start → Init → Main, the cutter connected
 * from Main's Bluetooth list; it tells the server, and the device logs in. Second start: Init's
 * privacy dialog (the backend's license is Y), accepted; the saved cutter connects and Main
 * downloads and shows the catalogue. Prints what each screen shows and saves a PNG of it under target/start/. Not a test of its
 * own: surefire's default includes leave it out; run with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {
    private final File out = new File("target/start");

    @Test
    public void start() throws Exception {
        FreshApp.reset();
        out.mkdirs();
        BackendServer backend = new BackendServer().start(0);
        backend.license = "Y";
        // 后台设置打开受开关控制的功能：高硬度膜、正反面切割、移动车头、自定义字体、H5 搜索、悬浮窗扫码和充值
        for (String flag : new String[]{"HighHardnessFilm", "frontCut", "moveCarHead", "fontCustomEdit", "h5BrandModel"}) {
            backend.settings.put(flag, "Y");
        }
        backend.settings.put("rechargeOrScan", "3");
        CutterStandIn cutter = new CutterStandIn(backend.url() + "/");
        cutter.issuer = backend::issued;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        cutter.install(AppPaths.SERVICE_UUID, AppPaths.CHARACTERISTIC_UUID);
        KeyValueStore store = KeyValueStore.getInstance();
        // 打印机：Canon 在 127.0.0.1，CP4 在 127.0.0.2（两台打印机两个地址），设置指向它们
        CanonIjPrinter canon = new CanonIjPrinter();
        store.putString(Bytes.KEY_SEARCH_TARGET, "127.0.0.1");
        Cp4PrinterStandIn cp4 = new Cp4PrinterStandIn("CP4", "SN0001", InetAddress.getByName("127.0.0.2"));
        CP4Discovery.targetHost = "127.0.0.2";
        JPrinterStandIn jPrinter = new JPrinterStandIn("A1B2C3D4E5F6", "DHP511-0042", 2000);
        System.out.println("backend " + backend.url() + ", printers: Canon IJ 127.0.0.1, CP4 127.0.0.2, J 127.0.0.1:"
                + jPrinter.getPort());
        try {
            // 首次启动：还不知道服务器，从首页的蓝牙列表连接切割机，切割机报出服务器地址后设备登录
            Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            show("1-start", start);
            Activity init = Robolectric.buildActivity(InitActivity.class, next(start)).setup().get();
            idle(500);
            show("1-init", init);
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next(init)).setup().get();
            idle(500);
            show("1-main", main);
            main.showBluetoothDialog();
            idle(200);
            Dialog list = ShadowDialog.getLatestDialog();
            show("1-bluetooth-list", list.getWindow().getDecorView());
            list.findViewById(R.id.ll_bluetooth).performClick();
            until(() -> "Y".equals(store.getString("license", "")), 30000);
            list.dismiss();
            // 登录后首页取到分类、广告（弹窗和横幅）
            RecyclerView firstTypes = main.getBinding().rvType;
            MainActivity first = main;
            until(() -> firstTypes.getAdapter().getItemCount() > 0
                    && first.getSupportFragmentManager().findFragmentByTag("ad") != null, 30000);
            idle(1000);
            System.out.println("cutter connected: " + BleManager.getInstance().isConnected() + ", server: "
                    + store.getString("URL", "") + ", logged in as: " + store.getString("LOGIN_DEVNO", "")
                    + ", catalogue brands: " + firstTypes.getAdapter().getItemCount());
            DialogFragment ad = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ad");
            if (ad != null) {
                show("1-ad-popup", ad.getDialog().getWindow().getDecorView());
                ad.dismiss();
                idle(200);
            }
            show("1-main-connected", main);
            // 离开应用
            BleManager.getInstance().disconnect();
            main.finish();
            idle(500);

            // 再次启动：隐私协议（后台 license 为 Y），同意后连接保存的切割机，首页下载并显示分类
            start = Robolectric.buildActivity(StartActivity.class).setup().get();
            init = Robolectric.buildActivity(InitActivity.class, next(start)).setup().get();
            idle(500);
            Dialog privacy = ShadowDialog.getLatestDialog();
            show("2-init-privacy", privacy.getWindow().getDecorView());
            privacy.findViewById(R.id.btn_confirm).performClick();
            idle(200);
            main = Robolectric.buildActivity(MainActivity.class, next(init)).setup().get();
            RecyclerView types = main.getBinding().rvType;
            until(() -> types.getAdapter().getItemCount() > 0 && BleManager.getInstance().isNotifyEnabled(), 30000);
            idle(1000);
            System.out.println("cutter connected: " + BleManager.getInstance().isConnected() + ", catalogue brands: "
                    + types.getAdapter().getItemCount());
            show("2-main", main);
        } finally {
            backend.stop();
            canon.close();
            cp4.close();
            jPrinter.close();
        }
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private void show(String name, Activity activity) throws Exception {
        System.out.println("screen " + name + ": " + activity.getClass().getSimpleName());
        show(name, activity.getWindow().getDecorView());
    }

    private void show(String name, View root) throws Exception {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("  " + name + " shows: " + texts);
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
