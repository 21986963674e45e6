package cn.obdavo.blecutter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.Await.idle;
import static testutil.Await.until;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.KeyValueStore;

import backend.BackendServer;

import ble.BleManager;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.databinding.ItemClassifyBrandBinding;
import cn.obdavo.blecutter.databinding.ItemClassifyFilmBinding;
import cn.obdavo.blecutter.databinding.ItemClassifyModelBinding;
import cn.obdavo.blecutter.databinding.ItemMainTypeBinding;
import cn.obdavo.blecutter.ui.StartActivity;

import config.AppPaths;

import host.cutter.CutterStandIn;

import java.util.ArrayList;
import java.util.Arrays;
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
 * The main screen with the backend and the cutter stand-ins: the cutter connected from its
 * Bluetooth list tells the server and the device logs in; with a server known, Main downloads the
 * catalogue and lists its brands; a film picked from it is cut.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private BackendServer backend;
    private ActivityController<MainActivity> main;
    private KeyValueStore store;

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        store = KeyValueStore.getInstance();
        BleManager.instance = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        backend = new BackendServer().start(0);
        backend.license = "Y";
        Robolectric.buildActivity(StartActivity.class).setup();
    }

    @After
    public void tearDown() {
        BleManager.getInstance().disconnect();
        main.pause().stop().destroy();
        backend.stop();
    }

    @Test
    public void theCutterConnectedFromTheListLogsTheDeviceIn() throws Exception {
        CutterStandIn cutter = new CutterStandIn(backend.url() + "/");
        cutter.install(AppPaths.SERVICE_UUID, AppPaths.CHARACTERISTIC_UUID);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().showBluetoothDialog();
        idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_bluetooth).performClick();

        // The login stores the server's settings last.
        assertTrue(until(() -> "Y".equals(store.getString("license", "")), 30000));
        assertEquals(backend.url() + "/", store.getString("URL", ""));
        assertEquals(cutter.devno, store.getString("LOGIN_DEVNO", ""));
        assertEquals(R.drawable.bluetooth_connected,
                shadowOf(main.get().getBinding().ivBluetooth.getDrawable()).getCreatedFromResId());
    }

    /**
     * A paid device (test code): Main lists the catalogue, the cutter connected from the list gets
     * the cuts the backend issues, and the film picked brand → series → model → film is cut.
     */
    @Test
    public void aFilmPickedFromTheCatalogueIsCut() throws Exception {
        backend.setPaid("0012345678", 5, 0);
        CutterStandIn cutter = new CutterStandIn(backend.url() + "/");
        cutter.issuer = backend::issued;
        cutter.install(AppPaths.SERVICE_UUID, AppPaths.CHARACTERISTIC_UUID);
        store.putString("URL", backend.url() + "/");
        store.putString("DEVNO", "0012345678");
        ApiRequests.loginDevice(null);
        assertTrue(until(() -> store.getInt("MaxWidth", 0) > 0, 10000));
        main = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView types = main.get().getBinding().rvType;

        assertTrue(until(() -> types.getChildCount() == 4, 30000));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < types.getChildCount(); i++) {
            ItemMainTypeBinding row = DataBindingUtil.getBinding(types.getChildAt(i));
            names.add(row.tvName.getText().toString());
        }
        assertEquals(Arrays.asList("Apple", "Samsung", "Logos", "UV"), names);
        main.get().showBluetoothDialog();
        idle(100);
        Dialog list = ShadowDialog.getLatestDialog();
        list.findViewById(R.id.ll_bluetooth).performClick();
        assertTrue(until(() -> cutter.authRest == 5, 30000));
        list.dismiss();

        types.getChildAt(0).performClick();
        RecyclerView series = open(ClassifyBrandActivity.class).getBinding().typeRecycler;
        assertTrue(until(() -> series.getChildCount() == 2, 5000));
        ItemClassifyBrandBinding firstSeries = DataBindingUtil.getBinding(series.getChildAt(0));
        assertEquals("iPhone 15", firstSeries.tvTitle.getText().toString());

        series.getChildAt(0).performClick();
        RecyclerView models = open(ClassifyModelActivity.class).getBinding().recyclerView;
        assertTrue(until(() -> models.getChildCount() == 2, 5000));
        ItemClassifyModelBinding firstModel = DataBindingUtil.getBinding(models.getChildAt(0));
        assertEquals("iPhone 15 Pro", firstModel.nameText.getText().toString());

        models.getChildAt(0).performClick();
        RecyclerView films = open(ClassifyFilmActivity.class).getBinding().recyclerView;
        assertTrue(until(() -> films.getChildCount() > 0, 5000));
        ItemClassifyFilmBinding firstFilm = DataBindingUtil.getBinding(films.getChildAt(0));
        assertEquals("iPhone 15 Pro Front", firstFilm.tvTitle.getText().toString());

        films.getChildAt(0).performClick();
        FilmCutActivity film = open(FilmCutActivity.class);
        assertTrue(until(() -> !TextUtils.isEmpty(film.cutData), 15000));
        film.getBinding().cutButton.performClick();
        assertTrue(until(() -> cutter.cuts.size() == 1, 30000));
        assertEquals(4, cutter.authRest);
        String finished = film.getString(R.string.cut_job_status_bd12);
        assertTrue(until(() -> finished.contentEquals(film.getBinding().statusText.getText()), 5000));
    }

    private static <A extends Activity> A open(Class<A> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
