package cn.obdavo.blecutter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.KeyValueStore;

import backend.BackendServer;

import ble.BleManager;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.data.bean.SetBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.databinding.ItemClassifyBrandBinding;
import cn.obdavo.blecutter.databinding.ItemClassifyFilmBinding;
import cn.obdavo.blecutter.databinding.ItemClassifyModelBinding;
import cn.obdavo.blecutter.databinding.LayoutActivityMainBinding;
import cn.obdavo.blecutter.imageeditlibrary.editimage.EditImageActivity;
import cn.obdavo.blecutter.ui.StartActivity;
import cn.obdavo.blecutter.ui.adapter.MainTypeAdapter;
import cn.obdavo.blecutter.ui.dialog.FrontSelectAndDownloadDialog;
import cn.obdavo.blecutter.ui.activity.setting.RechargeActivity;
import cn.obdavo.blecutter.ui.activity.setting.RestartShutdownActivity;
import cn.obdavo.blecutter.ui.activity.setting.SettingActivity;
import cn.obdavo.blecutter.ui.activity.setting.SystemInfoActivity;
import cn.obdavo.blecutter.ui.activity.setting.WebActivity;

import cn.bertsir.zbar.QRActivity;
import cn.obdavo.blecutter.ui.activity.setting.MachineConfigActivity;
import cn.obdavo.blecutter.ui.activity.setting.StatisticsActivity;
import cn.obdavo.blecutter.ui.activity.setting.fragment.PieChartFragment;

import com.blankj.utilcode.util.FileIOUtils;

import config.AppPaths;

import host.cutter.CutterStandIn;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import testutil.FreshApp;

/**
 * The main screen with the backend and the cutter stand-ins: the cutter connected from its
 * Bluetooth list tells the server and the device logs in; with a server known, Main downloads the
 * catalogue and lists its brands; a film picked from it is cut; updates of the app and the
 * cutter's firmware from the prompt, machine info and the recharge screen. The film screen's other
 * cuts: the UV cut, the privacy-angle cut after the machine settings' update, the film-check cut of
 * an entered code, and the angle the cutter reports.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private BackendServer backend;
    private ActivityController<MainActivity> main;
    private KeyValueStore store;
    private final Locale locale = Locale.getDefault();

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
        // A language chosen in Settings stays the JVM's default.
        Locale.setDefault(locale);
    }

    /** First start: no server known until the cutter tells it; Main lists what the login opened. */
    @Test
    public void theCutterConnectedFromTheListLogsTheDeviceIn() throws Exception {
        MApp.filmGuidePin = null;
        CutterStandIn cutter = connectFromTheList();
        assertEquals(backend.url() + "/", store.getString("URL", ""));
        assertEquals(cutter.devno, store.getString("LOGIN_DEVNO", ""));
        assertEquals(R.drawable.bluetooth_connected,
                shadowOf(main.get().getBinding().ivBluetooth.getDrawable()).getCreatedFromResId());
        RecyclerView types = main.get().getBinding().rvType;
        assertTrue(until(() -> types.getAdapter().getItemCount() == 4 && MApp.filmGuidePin != null, 30000));
    }

    /**
     * The cutter's count reply reaches Main while the device's new login is still unanswered
     * (the backend holds its answers): the refused cut-authorisation query is asked again after
     * the login, and the cutter gets the cuts.
     */
    @Test
    public void aQueryRefusedBeforeTheLoginIsAskedAgainAfterIt() throws Exception {
        CutterStandIn cutter = paidCutter();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().showBluetoothDialog();
        idle(100);
        synchronized (backend) {
            shownWith(R.id.ll_bluetooth).findViewById(R.id.ll_bluetooth).performClick();
            assertTrue(until(() -> main.get().lastCmdData != null, 30000));
            idle(200);
        }
        assertTrue(until(() -> cutter.authRest == 5, 30000));
    }

    /**
     * The server's settings turn the floating panel's scan and H5 buttons on: each opens its
     * screen, as System info's privacy link opens the privacy page.
     */
    @Test
    public void thePanelsScanAndH5AndThePrivacyLinkOpenTheirScreens() throws Exception {
        backend.settings.put("rechargeOrScan", "2");
        openMainLoggedInWith("h5BrandModel");
        MApp app = MApp.getInstance();
        // The panel's views show by the layout's default; Main's device info sets their clicks.
        assertTrue(until(() -> app.h5View.hasOnClickListeners() && app.scanView.hasOnClickListeners()
                && app.h5View.getVisibility() == View.VISIBLE && app.scanView.getVisibility() == View.VISIBLE, 10000));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        app.h5View.performClick();
        idle(100);
        assertEquals(backend.url() + "/h5/index.html?devNo=0012345678", startedUrl(WebActivity.class));
        app.scanView.performClick();
        idle(100);
        assertEquals(QRActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        SystemInfoActivity info = Robolectric.buildActivity(SystemInfoActivity.class).setup().get();
        info.getBinding().tvPrivacyPolicy.performClick();
        idle(100);
        assertEquals(backend.url() + "/dl/help/privacy.html", startedUrl(WebActivity.class));
    }

    /** The theme package as Main's download leaves it for the app's restart: Main's and Settings' top bars take its colour. */
    @Test
    public void theThemeColoursMainsAndSettingsTopBars() throws Exception {
        FileIOUtils.writeFileFromString(AppPaths.themeDir + "theme.json", "{\"themeColor\":\"#2E7D32\"}");
        Robolectric.buildActivity(StartActivity.class).setup();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(0xFF2E7D32, ((ColorDrawable) ((View) main.get().getBinding().ivSetting.getParent()).getBackground()).getColor());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.get().getBinding().ivSetting.performClick();
        SettingActivity settings = open(SettingActivity.class);
        assertEquals(0xFF2E7D32, ((ColorDrawable) ((View) settings.getBinding().titleTextView.getParent()).getBackground()).getColor());
    }

    /** Text typed on a back film is added in a font the backend serves, downloaded when picked (its outlines need native graphics). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void textTypedOnAFilmIsAddedInAServedFont() throws Exception {
        openMainLoggedInWith("frontCut");
        RecyclerView types = main.get().getBinding().rvType;
        assertTrue(until(() -> types.getAdapter().getItemCount() == 4, 30000));
        FilmCutActivity.start(main.get(), "P0002", "P0002", "1");
        FilmCutActivity film = open(FilmCutActivity.class);
        assertTrue(until(() -> film.getBinding().frontCutButton.getVisibility() == View.VISIBLE, 15000));
        film.getBinding().frontCutButton.performClick();
        ProfileCustomCutActivity text = open(ProfileCustomCutActivity.class);
        assertTrue(until(() -> text.frontsList != null, 10000));
        text.getBinding().fontListButton.performClick();
        idle(300);
        Dialog input = text.cutInputDialog.get().getDialog();
        input.findViewById(R.id.btn_cancel).performClick();
        idle(300);
        FrontSelectAndDownloadDialog fonts = text.frontSelectDialog.get();
        assertTrue(until(() -> fonts.getBinding().rvFronts.getChildCount() == 2, 5000));
        fonts.getBinding().rvFronts.getChildAt(0).performClick();
        assertTrue(until(() -> fonts.selectedFront.isDownload(), 10000));
        fonts.getDialog().findViewById(R.id.confirm_btn).performClick();
        idle(300);
        ((EditText) input.findViewById(R.id.et_name)).setText("AB");
        input.findViewById(R.id.btn_confirm).performClick();
        assertTrue(until(() -> text.getBinding().profileEditView.items.size() == 1, 5000));
        assertEquals(new File(text.getFilesDir(), "DejaVuSansMono-Oblique.ttf").getPath(), text.cutInputDialog.get().frontsBean.getDlPath());
    }

    /** Main, opened once the device's login has stored the server's setting turned on (Y). */
    private void openMainLoggedInWith(String setting) throws InterruptedException {
        backend.settings.put(setting, "Y");
        store.putString("URL", backend.url() + "/");
        store.putString("DEVNO", "0012345678");
        ApiRequests.loginDevice(null);
        assertTrue(until(() -> "Y".equals(store.getString(setting, "")), 10000));
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The cutter of a device made paid by test code, with the server known. */
    private CutterStandIn paidCutter() {
        backend.setPaid("0012345678", 5, 0);
        CutterStandIn cutter = new CutterStandIn(backend.url() + "/");
        cutter.issuer = backend::issued;
        cutter.install(AppPaths.SERVICE_UUID, AppPaths.CHARACTERISTIC_UUID);
        store.putString("URL", backend.url() + "/");
        return cutter;
    }

    private static String startedUrl(Class<? extends Activity> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next.getStringExtra("url");
    }

    /**
     * A paid device (test code): Main lists the catalogue, the cutter connected from the list gets
     * the cuts the backend issues, and the film picked brand → series → model → film is cut.
     */
    @Test
    public void aFilmPickedFromTheCatalogueIsCut() throws Exception {
        CutterStandIn cutter = connectPaidCutter();
        RecyclerView types = main.get().getBinding().rvType;
        List<String> names = new ArrayList<>();
        for (TypeItemBean type : ((MainTypeAdapter) types.getAdapter()).getData()) {
            names.add(type.getNameEn());
        }
        assertEquals(Arrays.asList("Apple", "Samsung", "Logos", "UV"), names);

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
        // The size reply brings FilmCut's own count query (the cutter keeps one, MApp.isFirstLaunch).
        assertTrue(until(() -> !TextUtils.isEmpty(film.cutData) && MApp.startTime == 5, 15000));
        film.getBinding().cutButton.performClick();
        assertTrue(until(() -> cutter.cuts.size() == 1, 60000));
        assertEquals(4, cutter.authRest);
        String finished = film.getString(R.string.cut_job_status_bd12);
        assertTrue(until(() -> finished.contentEquals(film.getBinding().statusText.getText()), 5000));
    }

    /** The film list's Back tab, tapped, lists the model's back film, whose Print opens the image editor. */
    @Test
    public void theBackTabListsTheBackFilmsWhosePrintOpensTheEditor() throws Exception {
        connectFromTheList();
        RecyclerView types = main.get().getBinding().rvType;
        assertTrue(until(() -> types.getAdapter().getItemCount() == 4, 30000));
        types.getChildAt(0).performClick();
        RecyclerView series = open(ClassifyBrandActivity.class).getBinding().typeRecycler;
        assertTrue(until(() -> series.getChildCount() == 2, 5000));
        series.getChildAt(0).performClick();
        RecyclerView models = open(ClassifyModelActivity.class).getBinding().recyclerView;
        assertTrue(until(() -> models.getChildCount() == 2, 5000));
        models.getChildAt(0).performClick();
        ClassifyFilmActivity list = open(ClassifyFilmActivity.class);
        RecyclerView films = list.getBinding().recyclerView;
        assertTrue(until(() -> films.getChildCount() > 0, 5000));

        tap(list.getBinding().tabLayout.getTabAt(1).view);
        idle(100);
        ItemClassifyFilmBinding backFilm = DataBindingUtil.getBinding(films.getChildAt(0));
        assertEquals("iPhone 15 Pro Back", backFilm.tvTitle.getText().toString());
        films.getChildAt(0).performClick();
        FilmCutActivity film = open(FilmCutActivity.class);
        assertTrue(until(() -> film.getBinding().printButton.getVisibility() == View.VISIBLE, 15000));
        film.getBinding().printButton.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Later starts: a prompt only when the backend publishes a newer app; Update sends its firmware, then the app. */
    @Test
    public void mainPromptsOnlyForANewerAppAndItsUpdateReachesTheCutter() throws Exception {
        CutterStandIn cutter = connectFromTheList();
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
        tip.findViewById(R.id.btn_update).performClick();
        assertTrue(until(() -> ("CUTTER_" + backend.binVersion).equals(cutter.pghead), 30000));
        assertInstallerGetsTheApp();
    }

    /** Machine info shows what the cutter reports; its refresh code 1212 sends the newer firmware from the prompt's Update, tapped. */
    @Test
    public void machineInfoShowsWhatTheCutterReportsAndTakesTheNewerFirmware() throws Exception {
        CutterStandIn cutter = connectFromTheList();
        SystemInfoActivity info = openSetting(3, SystemInfoActivity.class);
        assertTrue(until(() -> "CUTTER_V1".contentEquals(info.getBinding().tvProgramHead.getText()), 10000));
        assertEquals("5001", info.getBinding().tvPid.getText().toString());
        assertTrue(info.getBinding().tvSoftwareVersion.getText().toString().startsWith("V1.0.5("));

        backend.binVersion = "20231201";
        info.getBinding().btnRefresh.performClick();
        idle(300);
        Dialog input = shownWith(R.id.et_input);
        ((TextView) input.findViewById(R.id.et_input)).setText("1212");
        input.findViewById(R.id.btn_confirm).performClick();
        assertTrue(until(() -> shown(info, "update") != null, 10000));
        tap(shown(info, "update"), R.id.btn_update);
        assertTrue(until(() -> "CUTTER_20231201".equals(cutter.pghead), 30000));
        assertInstallerGetsTheApp();
    }

    @Test
    public void twoFirmwareCodesInARowOnTheRechargeScreenBothReachTheCutter() throws Exception {
        CutterStandIn cutter = connectFromTheList();
        RechargeActivity recharge = openSetting(0, RechargeActivity.class);
        for (String name : new String[]{"CUTTER_V2", "CUTTER_V3"}) {
            recharge.getBinding().codeInput.setText("DU:" + name);
            recharge.getBinding().confirmButton.performClick();
            assertTrue(until(() -> shown(recharge, "update") != null, 10000));
            shown(recharge, "update").findViewById(R.id.btn_update).performClick();
            assertTrue(until(() -> name.equals(cutter.pghead), 30000));
            idle(300);
        }
    }

    /**
     * A language picked in Settings logs the device out and restarts Main with the cutter
     * connected: its count reply (cuts used up) brings a top-up once the device has logged in again.
     */
    @Test
    public void aLanguageChangeWithTheCutterConnectedKeepsItsCuts() throws Exception {
        CutterStandIn cutter = connectPaidCutter();
        cutter.authRest = 0;
        main.get().getBinding().ivSetting.performClick();
        SettingActivity settings = open(SettingActivity.class);
        RecyclerView rows = settings.getBinding().recyclerView;
        rows.findViewHolderForAdapterPosition(settings.items.indexOf(settings.languageItem)).itemView.performClick();
        ((ViewGroup) settings.languagePicker.getDialogContainerLayout().getChildAt(0)).getChildAt(2).performClick();
        main.pause().stop().destroy();
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        assertTrue(until(() -> cutter.authRest == 5, 60000));
    }

    /** Restart in Restart/shutdown logs out and drops the cutter; reconnected from Main's list with its cuts used up, it gets a top-up. */
    @Test
    public void aRestartedCutterReconnectedFromTheListGetsItsCuts() throws Exception {
        CutterStandIn cutter = connectPaidCutter();
        cutter.authRest = 0;
        RestartShutdownActivity restart = openSetting(5, RestartShutdownActivity.class);
        restart.getBinding().restartButton.performClick();
        assertTrue(until(() -> !BleManager.getInstance().isConnected(), 10000));
        main.get().showBluetoothDialog();
        idle(100);
        shownWith(R.id.ll_bluetooth).findViewById(R.id.ll_bluetooth).performClick();
        assertTrue(until(() -> cutter.authRest == 5, 60000));
    }

    /** History opened and closed by its word, twice, then Favourites: both words stay to open the panel again. */
    @Test
    public void theHistoryAndFavouritesPanelsOpenAgainAfterClosing() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        LayoutActivityMainBinding screen = main.get().getBinding();
        for (TextView word : new TextView[]{screen.tvHistory, screen.tvHistory, screen.tvFavorite, screen.tvFavorite}) {
            tap(word);
            slide(screen.getRoot());
            assertEquals(View.VISIBLE, screen.panelLayout.getVisibility());
            tap(word);
            slide(screen.getRoot());
            assertEquals(View.GONE, screen.panelLayout.getVisibility());
            assertTrue(screen.tvHistory.isShown() && screen.tvFavorite.isShown());
        }
    }

    /** Draws the screen's frames for the panel's one-second slide: a slide ends on a drawn frame. */
    private static void slide(View root) throws InterruptedException {
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            idle(50);
            root.draw(canvas);
        }
    }

    /** Each button of Main's Bluetooth list, tapped by its word, does what the word says. */
    @Test
    public void theBluetoothListsButtonsDoWhatTheyRead() throws Exception {
        connectFromTheList();
        Dialog list = shownWith(R.id.ll_bluetooth);
        Function<Integer, View> button = word -> {
            ArrayList<View> found = new ArrayList<>();
            list.findViewById(R.id.buttonLayout).findViewsWithText(found, list.getContext().getString(word), View.FIND_VIEWS_WITH_TEXT);
            return found.get(0);
        };
        button.apply(R.string.str_refresh).performClick();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        button.apply(R.string.str_stop).performClick();
        assertFalse(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        button.apply(R.string.str_disconnect).performClick();
        assertTrue(until(() -> !BleManager.getInstance().isConnected(), 10000) && list.isShowing());
        button.apply(R.string.str_close).performClick();
        assertFalse(list.isShowing());
    }

    /** First start: the cutter connected from Main's Bluetooth list tells the server and the device logs in. */
    private CutterStandIn connectFromTheList() throws InterruptedException {
        CutterStandIn cutter = new CutterStandIn(backend.url() + "/");
        cutter.install(AppPaths.SERVICE_UUID, AppPaths.CHARACTERISTIC_UUID);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().showBluetoothDialog();
        idle(100);
        shownWith(R.id.ll_bluetooth).findViewById(R.id.ll_bluetooth).performClick();
        // The login stores the server's settings last.
        assertTrue(until(() -> "Y".equals(store.getString("license", "")), 30000));
        return cutter;
    }

    private void restartMain() {
        main.pause().stop().destroy();
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Main's settings icon, then the settings row of this type, opens its screen. */
    private <A extends Activity> A openSetting(int type, Class<A> screen) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.get().getBinding().ivSetting.performClick();
        SettingActivity settings = open(SettingActivity.class);
        for (SetBean item : settings.items) {
            if (item.getType() == type) {
                settings.adapter.onRowClick(settings, item);
            }
        }
        return open(screen);
    }

    /** The dialog of the fragment of that tag while it shows, else null. */
    private static Dialog shown(FragmentActivity screen, String tag) {
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog == null || !dialog.isVisible() ? null : dialog.getDialog();
    }

    private static void tap(Dialog dialog, int id) {
        tap(dialog.findViewById(id));
    }

    /** A finger's tap on the middle of the view on screen: a view with no height takes none. */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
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

    /** With UV film on in the machine settings, a film of the UV category offers the UV cut; its record shows in Statistics. */
    @Test
    public void aUvFilmIsCutAsUvAndCountedPerFilm() throws Exception {
        store.putBoolean("IS_UVFlim", true);
        CutterStandIn cutter = connectPaidCutter();
        FilmCutActivity film = openFilm("P0011");
        assertTrue(until(() -> film.getBinding().uvBox.getVisibility() == View.VISIBLE, 10000));
        film.getBinding().uvBox.performClick();
        assertTrue(until(() -> !TextUtils.isEmpty(film.uvCutData), 10000));
        film.getBinding().cutButton.performClick();
        assertTrue(until(() -> cutter.cuts.size() == 1, 60000));

        StatisticsActivity.launch(film);
        StatisticsActivity statistics = open(StatisticsActivity.class);
        PieChartFragment pie = (PieChartFragment) statistics.fragments.get(1);
        statistics.getBinding().viewPager.setCurrentItem(1);
        assertTrue(until(() -> !pie.pieDataBeans.isEmpty(), 10000));
        assertEquals("UV Film 60 Front", pie.pieDataBeans.get(0).getNameEn());
    }

    /** The machine settings' update stores the privacy angles; a front film of such a model is cut turned by its angle. */
    @Test
    public void thePrivacyAngleCutTurnsTheFilm() throws Exception {
        CutterStandIn cutter = connectPaidCutter();
        ActivityController<MachineConfigActivity> config = Robolectric.buildActivity(MachineConfigActivity.class).setup();
        config.get().getBinding().updatePrivacyAngleButton.performClick();
        assertTrue(until(() -> !store.getString("current_privacy_angle_data_time", "").isEmpty(), 10000));
        // The progress dialog closes half a second later.
        idle(1000);
        config.pause().stop().destroy();

        FilmCutActivity film = openFilm("P0001");
        assertEquals(View.VISIBLE, film.getBinding().privacyButton.getVisibility());
        film.getBinding().privacyButton.performClick();
        assertTrue(until(() -> cutter.cuts.size() == 1, 60000));
        assertEquals(75, cutter.angle);
    }

    /** A code entered for the film-check cut: an unknown one ejects the film, a known one is cut. */
    @Test
    public void aFilmCheckCutCutsOnlyAKnownCode() throws Exception {
        CutterStandIn cutter = connectPaidCutter();
        store.putString("scanCut", "Y");
        FilmCutActivity film = openFilm("P0001");
        assertTrue(until(() -> !TextUtils.isEmpty(film.getBinding().sizeText.getText()), 10000));
        enterFilmCode(film, "UNKNOWN-1");
        idle(2000);
        assertEquals(0, cutter.cuts.size());
        enterFilmCode(film, "FILM-0001");
        assertTrue(until(() -> cutter.cuts.size() == 1, 60000));
    }

    /** Leaving the film screen while an entered code's check is pending: its timeout, due 3 s on, brings no crash on the closed screen. */
    @Test
    public void aFilmCheckLeftPendingEndsWithTheScreen() throws Exception {
        connectPaidCutter();
        store.putString("scanCut", "Y");
        ActivityController<FilmCutActivity> screen = filmScreen("P0001");
        FilmCutActivity film = screen.get();
        film.getBinding().scanCutButton.performLongClick();
        idle(300);
        Dialog input = shownWith(R.id.et_input);
        ((EditText) input.findViewById(R.id.et_input)).setText("FILM-0001");
        input.findViewById(R.id.btn_confirm).performClick();
        screen.pause().stop().destroy();
        // An error in a timer's callback goes to the thread's uncaught handler, which on a phone ends the app.
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler before = thread.getUncaughtExceptionHandler();
        List<Throwable> crashes = new ArrayList<>();
        thread.setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            idle(4000);
        } finally {
            thread.setUncaughtExceptionHandler(before);
        }
        assertEquals(new ArrayList<>(), crashes);
    }

    /** The cut-count limit reached after a confirm-cut dialog was cancelled: its Continue resets the count and asks again. */
    @Test
    public void theCutCountLimitsContinueResetsTheCount() throws Exception {
        backend.settings.put("cutBeforeCheck", "1");
        CutterStandIn cutter = connectPaidCutter();
        store.putBoolean("SW_cutNumber", true);
        store.putInt("N_standard", 1);
        store.putInt("N_cutNumber2", 1);
        FilmCutActivity film = openFilm("P0001");
        String limit = film.getString(R.string.str_reach_standard);
        String confirm = film.getString(R.string.confirm_cut_content);
        film.getBinding().cutButton.performClick();
        assertTrue(until(() -> shownText(film).endsWith(limit), 5000));
        tap(shown(film, "customdialog"), R.id.btn_cancel);
        assertTrue(until(() -> confirm.equals(shownText(film)), 15000));
        tap(shown(film, "customdialog"), R.id.btn_cancel);

        idle(1000);
        film.getBinding().cutButton.performClick();
        assertTrue(until(() -> shownText(film).endsWith(limit), 5000));
        tap(shown(film, "customdialog"), R.id.btn_confirm);
        assertTrue(until(() -> confirm.equals(shownText(film)), 15000));
        assertEquals(0, store.getInt("N_cutNumber2", -1));
        assertEquals(0, cutter.cuts.size());
    }

    /** The content of the film screen's shared dialog while it shows, else "". */
    private static String shownText(FilmCutActivity film) {
        Dialog dialog = shown(film, "customdialog");
        return dialog == null ? "" : ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
    }

    private static void enterFilmCode(FilmCutActivity film, String code) throws InterruptedException {
        Object before = film.filmCheckData == null ? null : film.filmCheckData.getValue();
        film.getBinding().scanCutButton.performLongClick();
        idle(300);
        Dialog input = shownWith(R.id.et_input);
        ((EditText) input.findViewById(R.id.et_input)).setText(code);
        input.findViewById(R.id.btn_confirm).performClick();
        assertTrue(until(() -> film.filmCheckData.getValue() != before, 10000));
    }

    /** An angle set in its dialog turns the film on the cutter, and the screen shows the angle of the cutter's reply. */
    @Test
    public void theAngleSetIsShown() throws Exception {
        CutterStandIn cutter = connectPaidCutter();
        store.putBoolean("IS_angle", true);
        FilmCutActivity film = openFilm("P0001");
        assertTrue(until(() -> !TextUtils.isEmpty(film.getBinding().sizeText.getText()), 10000));
        film.getBinding().angleButton.performClick();
        idle(300);
        Dialog dialog = shownWith(R.id.et_angle);
        ((EditText) dialog.findViewById(R.id.et_angle)).setText("12.5");
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertTrue(until(() -> film.cutAngle == 125, 10000));
        assertEquals(125, cutter.angle);
        assertTrue(film.getBinding().angleButton.getText().toString().endsWith("(12.5°)"));
    }

    private FilmCutActivity openFilm(String partno) throws InterruptedException {
        return filmScreen(partno).get();
    }

    private ActivityController<FilmCutActivity> filmScreen(String partno) throws InterruptedException {
        FilmCutActivity.start(main.get(), partno, partno, "1");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FilmCutActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<FilmCutActivity> screen = Robolectric.buildActivity(FilmCutActivity.class, next).setup();
        FilmCutActivity film = screen.get();
        assertTrue(until(() -> !TextUtils.isEmpty(film.cutData), 15000));
        // The screen's count query (as a refused cut tap repeats it) must be answered before a cut.
        for (int i = 0; i < 10 && !until(() -> MApp.startTime == 5, 3000); i++) {
            film.checkActivation();
        }
        assertEquals(5, MApp.startTime);
        return screen;
    }

    /**
     * A paid device (test code) logged in, Main listing the catalogue, and the cutter connected
     * from its list with the cuts the backend issues.
     */
    private CutterStandIn connectPaidCutter() throws Exception {
        CutterStandIn cutter = paidCutter();
        store.putString("DEVNO", "0012345678");
        // The login's answer comes after its LOGGED_IN post, which a Main built earlier would
        // take for a second catalogue import while its own runs.
        MutableLiveData<Boolean> login = new MutableLiveData<>();
        ApiRequests.loginDevice(login);
        assertTrue(until(() -> Boolean.TRUE.equals(login.getValue()), 10000));
        main = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView types = main.get().getBinding().rvType;
        assertTrue(until(() -> types.getAdapter().getItemCount() == 4, 30000));
        main.get().showBluetoothDialog();
        idle(100);
        Dialog list = shownWith(R.id.ll_bluetooth);
        list.findViewById(R.id.ll_bluetooth).performClick();
        assertTrue(until(() -> cutter.authRest == 5, 60000));
        list.dismiss();
        return cutter;
    }

    /** The latest dialog showing that holds this view: Main's popup ad may show after it. */
    private static Dialog shownWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no dialog with that view shown");
    }

    private static <A extends Activity> A open(Class<A> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
