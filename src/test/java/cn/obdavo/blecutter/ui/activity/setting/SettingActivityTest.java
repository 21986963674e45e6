package cn.obdavo.blecutter.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.Await.idle;
import static testutil.Await.until;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import app.util2.KeyValueStore;

import backend.BackendServer;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.data.bean.SetBean;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.imageeditlibrary.editimage.EditImageActivity;
import cn.obdavo.blecutter.ui.StartActivity;

import java.io.File;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testutil.FreshApp;

/**
 * The settings list opens its screens: machine settings with its own layout and print type, the
 * recharge, and the debug rows' data update, which takes the catalogue from the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private BackendServer backend;
    private KeyValueStore store;
    private SettingActivity settings;

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        store = KeyValueStore.getInstance();
        backend = new BackendServer().start(0);
        Robolectric.buildActivity(StartActivity.class).setup();
        store.putString("URL", backend.url() + "/");
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void machineSettingsOpenWithTheirLayout() {
        MachineConfigActivity config = open(1, MachineConfigActivity.class);
        assertEquals(R.id.btn_bl, config.getBinding().setBlButton.getId());
    }

    /** The print type chosen in machine settings is what the image editor offers. */
    @Test
    public void thePrintTypeChosenIsWhatTheEditorOffers() throws Exception {
        MachineConfigActivity config = open(1, MachineConfigActivity.class);
        config.getBinding().printTypeSpinner.setSelection(2);
        idle(100);
        assertEquals(1, store.getInt("Print_Sel_Type", -1));
        EditImageActivity.start(config, new File(config.getFilesDir(), "film.plt").getPath(), "P1", "Film", "1", "P1");
        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class,
                shadowOf(config).getNextStartedActivity()).setup().get();
        assertEquals(Arrays.asList(editor.getString(R.string.edit_L), editor.getString(R.string.edit_epson),
                editor.getString(R.string.edit_photo), editor.getString(R.string.edit_ukey)), editor.typeNames);
    }

    /** A paid device's recharge code (paid by test code) shows the new balance on the recharge screen. */
    @Test
    public void aPaidRechargeShowsTheNewBalance() throws Exception {
        backend.setPaid("0012345678", 5, 0);
        store.putString("DEVNO", "0012345678");
        ApiRequests.loginDevice(null);
        assertTrue(until(() -> store.getInt("MaxWidth", 0) > 0, 10000));
        RechargeActivity recharge = open(0, RechargeActivity.class);
        recharge.getBinding().codeInput.setText("CODE12345");
        recharge.getBinding().confirmButton.performClick();
        assertTrue(until(() -> "105".contentEquals(recharge.getBinding().tvBalance.getText()), 10000));
    }

    @Test
    public void dataUpdateTakesTheCatalogue() throws Exception {
        for (int i = 0; i < 4; i++) {
            settings.onSettingsTap();
        }
        DataUpdateActivity update = open(10, DataUpdateActivity.class);
        update.findViewById(R.id.btn_data_update).performClick();
        idle(300);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_confirm).performClick();
        assertTrue(until(() -> !store.getString("data_time", "").isEmpty(), 20000));
    }

    @Test
    public void machineInfoShowsTheServerLinkAndTheRegistration() throws Exception {
        store.putString("DEVNO", "0012345678");
        ApiRequests.loginDevice(null);
        // The login stores the server's settings last.
        assertTrue(until(() -> !store.getString("license", "").isEmpty(), 10000));
        SystemInfoActivity info = open(3, SystemInfoActivity.class);
        assertEquals(info.getString(R.string.registered), info.getBinding().tvAuthStatus.getText().toString());
        assertEquals(info.getString(R.string.normal) + "(0)", info.getBinding().tvNetStatus.getText().toString());
    }

    private <A extends Activity> A open(int type, Class<A> screen) {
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
