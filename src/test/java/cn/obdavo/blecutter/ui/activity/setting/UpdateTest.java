package cn.obdavo.blecutter.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.Await.idle;
import static testutil.Await.until;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.util2.KeyValueStore;

import backend.BackendServer;

import ble.BleManager;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.data.bean.SetBean;
import cn.obdavo.blecutter.ui.StartActivity;
import cn.obdavo.blecutter.ui.activity.MainActivity;

import config.AppPaths;

import host.cutter.CutterStandIn;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import testutil.FreshApp;

/**
 * Updates with the backend and cutter stand-ins, the device logged in: Main's prompt when the
 * backend publishes a newer app, machine info with what the cutter reports and its refresh code's
 * firmware update, and the recharge screen's firmware codes one after another.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private BackendServer backend;
    private CutterStandIn cutter;
    private ActivityController<MainActivity> main;

    /** First start: the cutter connected from Main's list tells the server and logs the device in. */
    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        BleManager.instance = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        backend = new BackendServer().start(0);
        cutter = new CutterStandIn(backend.url() + "/");
        cutter.install(AppPaths.SERVICE_UUID, AppPaths.CHARACTERISTIC_UUID);
        Robolectric.buildActivity(StartActivity.class).setup();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().showBluetoothDialog();
        idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_bluetooth).performClick();
        assertTrue(until(() -> cutter.devno.equals(KeyValueStore.getInstance().getString("LOGIN_DEVNO", "")), 30000));
        idle(1000);
    }

    @After
    public void tearDown() {
        BleManager.getInstance().disconnect();
        main.pause().stop().destroy();
        backend.stop();
    }

    /** Later starts: the prompt only when the backend publishes a newer app. */
    @Test
    public void mainPromptsOnlyForANewerApp() throws Exception {
        restartMain();
        assertTrue(until(() -> main.get().adListReady && main.get().deviceInfoReady, 15000));
        idle(1500);
        assertNull(shown(main.get(), "updateTip"));

        backend.appVersion = 2;
        restartMain();
        assertTrue(until(() -> shown(main.get(), "updateTip") != null, 15000));
        Dialog tip = shown(main.get(), "updateTip");
        TextView version = tip.findViewById(R.id.tv_version);
        assertEquals(main.get().getString(R.string.new_version) + " 1.2", version.getText().toString());
        // Update: the firmware the backend publishes goes to the cutter, then the app to the installer
        tip.findViewById(R.id.btn_update).performClick();
        assertTrue(until(() -> ("CUTTER_" + backend.binVersion).equals(cutter.pghead), 30000));
        assertInstallerGetsTheApp();
    }

    /** Refresh code 1212 of machine info sends the newer firmware the backend publishes. */
    @Test
    public void machineInfoShowsWhatTheCutterReportsAndTakesTheNewerFirmware() throws Exception {
        SystemInfoActivity info = open(3, SystemInfoActivity.class);
        assertTrue(until(() -> "CUTTER_V1".contentEquals(info.getBinding().tvProgramHead.getText()), 10000));
        assertEquals("5001", info.getBinding().tvPid.getText().toString());
        assertTrue(info.getBinding().tvSoftwareVersion.getText().toString().startsWith("V1.0.5("));

        backend.binVersion = "20231201";
        info.getBinding().btnRefresh.performClick();
        idle(300);
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.et_input)).setText("1212");
        input.findViewById(R.id.btn_confirm).performClick();
        assertTrue(until(() -> shown(info, "update") != null, 10000));
        shown(info, "update").findViewById(R.id.btn_update).performClick();
        assertTrue(until(() -> "CUTTER_20231201".equals(cutter.pghead), 30000));
        assertInstallerGetsTheApp();
    }

    @Test
    public void twoFirmwareCodesInARowBothReachTheCutter() throws Exception {
        RechargeActivity recharge = open(0, RechargeActivity.class);
        for (String name : new String[]{"CUTTER_V2", "CUTTER_V3"}) {
            recharge.getBinding().codeInput.setText("DU:" + name);
            recharge.getBinding().confirmButton.performClick();
            assertTrue(until(() -> shown(recharge, "update") != null, 10000));
            shown(recharge, "update").findViewById(R.id.btn_update).performClick();
            assertTrue(until(() -> name.equals(cutter.pghead), 30000));
            idle(300);
        }
    }

    private static void assertInstallerGetsTheApp() throws InterruptedException {
        List<String> types = new ArrayList<>();
        assertTrue(until(() -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                types.add(next.getType());
            }
            return types.contains("application/vnd.android.package-archive");
        }, 10000));
    }

    private void restartMain() {
        main.pause().stop().destroy();
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The dialog's view when the fragment of that tag is showing, else null. */
    private static Dialog shown(FragmentActivity screen, String tag) {
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog == null || !dialog.isVisible() ? null : dialog.getDialog();
    }

    /** The settings row of this type opens its screen. */
    private static <A extends Activity> A open(int type, Class<A> screen) {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        for (SetBean item : settings.items) {
            if (item.getType() == type) {
                settings.adapter.onRowClick(settings, item);
            }
        }
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }
}
