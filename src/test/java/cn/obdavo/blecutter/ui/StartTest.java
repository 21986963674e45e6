package cn.obdavo.blecutter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

import app.util2.KeyValueStore;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.ui.activity.InitActivity;
import cn.obdavo.blecutter.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import testutil.FreshApp;

/**
 * The launcher as a phone starts it: StartActivity sets the theme the app keeps and opens Init.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void freshApp() throws Exception {
        FreshApp.reset();
    }

    @Test
    public void startSetsTheThemeAndOpensInit() {
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        assertNotNull(MApp.appTheme);
        Intent next = shadowOf(start.get()).getNextStartedActivity();
        assertEquals(InitActivity.class.getName(), next.getComponent().getClassName());
    }

    private static void grantAndEnable() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @Test
    public void initGoesToMainAndMainShows() {
        grantAndEnable();
        Robolectric.buildActivity(StartActivity.class).setup();
        ActivityController<InitActivity> init = Robolectric.buildActivity(InitActivity.class).setup();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(init.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        ShadowLooper.idleMainLooper();
        assertNotNull(main.get().getBinding());
        // Its minute timer would go on reading the next tests' records.
        main.pause().stop().destroy();
    }

    /**
     * The device login stores the server's "license"; while it is Y and the policy is not
     * accepted, Init hides its content behind the privacy dialog. Declining closes Init; accepting
     * goes on to Main.
     */
    @Test
    public void initAsksForThePrivacyPolicyTheShopHas() {
        grantAndEnable();
        KeyValueStore.getInstance().putString("license", "Y");
        Intent toInit = shadowOf(Robolectric.buildActivity(StartActivity.class).setup().get()).getNextStartedActivity();

        InitActivity declined = Robolectric.buildActivity(InitActivity.class, toInit).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, declined.getBinding().contentLayout.getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(declined.isFinishing());
        assertNull(shadowOf(declined).getNextStartedActivity());

        InitActivity init = Robolectric.buildActivity(InitActivity.class, toInit).setup().get();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Y", KeyValueStore.getInstance().getString("is_privacy_policy", ""));
        assertEquals(View.VISIBLE, init.getBinding().contentLayout.getVisibility());
        assertEquals(MainActivity.class.getName(), shadowOf(init).getNextStartedActivity().getComponent().getClassName());
    }
}
