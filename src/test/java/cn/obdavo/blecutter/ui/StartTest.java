package cn.obdavo.blecutter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import cn.obdavo.blecutter.MApp;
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

    @Test
    public void initGoesToMainAndMainShows() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Robolectric.buildActivity(StartActivity.class).setup();
        ActivityController<InitActivity> init = Robolectric.buildActivity(InitActivity.class).setup();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(init.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        ShadowLooper.idleMainLooper();
        assertNotNull(main.get().getBinding());
    }
}
