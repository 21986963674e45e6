package cn.obdavo.blecutter.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.Await.idle;
import static testutil.Await.until;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.KeyValueStore;

import backend.BackendServer;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.data.bean.DataUpdateBean;
import cn.obdavo.blecutter.data.bean.SetBean;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.databinding.ItemClassifyFilmBinding;
import cn.obdavo.blecutter.imageeditlibrary.editimage.EditImageActivity;
import cn.obdavo.blecutter.ui.StartActivity;
import cn.obdavo.blecutter.ui.activity.CustomFilmActivity;
import cn.obdavo.blecutter.ui.activity.MainActivity;
import cn.obdavo.blecutter.ui.activity.setting.fragment.ClerkChartFragment;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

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
 * The settings list opens its screens: machine settings with its own layout and print type, the
 * recharge, and the debug rows' data update, which takes the catalogue from the backend stand-in
 * (then the logo library lists each logo's name and picture); the print statistics' clerk rows
 * open the clerk's statistics.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private BackendServer backend;
    private KeyValueStore store;
    private SettingActivity settings;
    private final Locale locale = Locale.getDefault();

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
        // The chosen language stays in the JVM's default locale and in the store, which the next
        // test's app reads before its @Before renews the store.
        Locale.setDefault(locale);
        store.putString("LANGUAGE", "");
        backend.stop();
    }

    @Test
    public void machineSettingsOpenWithTheirLayout() {
        MachineConfigActivity config = open(1, MachineConfigActivity.class);
        assertEquals(R.id.btn_bl, config.getBinding().setBlButton.getId());
    }

    /** A machine that is not extended shows none of the extended machine's inputs in its settings. */
    @Test
    public void aPlainMachinesSettingsShowNoExtendedInputs() {
        MachineConfigActivity config = open(1, MachineConfigActivity.class);
        assertFalse(config.getBinding().toolNoseEdit.isShown());
        assertFalse(config.getBinding().cutPressureEdit.isShown());
    }

    /** The material sizes' add dialog labels its height field as the height. */
    @Test
    public void theAddedSizesHeightReadsHeight() throws Exception {
        MachineConfigActivity config = open(1, MachineConfigActivity.class);
        config.getBinding().materialButton.performClick();
        EditMaterialSizeActivity sizes = next(EditMaterialSizeActivity.class);
        sizes.showAddDialog();
        idle(200);
        String height = sizes.addDialogRef.get().getBinding().tvHeightHint.getText().toString();
        assertTrue(height, height.startsWith(sizes.getString(R.string.input_material_height)));
    }

    /** The high-hardness films (settings row 15) show the detail form only for a picked film, with the slider inputs alone. */
    @Test
    public void aHighHardnessFilmsDetailShowsOnlyOnceItIsPicked() throws Exception {
        store.putString("HighHardnessFilm", "Y");
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SelectHighHardnessActivity films = open(15, SelectHighHardnessActivity.class);
        RecyclerView list = films.getBinding().recyclerView;
        assertTrue(until(() -> list.findViewHolderForAdapterPosition(0) != null, 10000));
        assertFalse(films.getBinding().scrollView.isShown());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(films.getBinding().scrollView.isShown());
        assertFalse(films.getBinding().firstEditText.isShown());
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
        // Over the offline package (as Main takes it), the update compares each row's icons.
        update.findViewById(R.id.btn_txt_download).performClick();
        assertTrue(until(() -> !store.getString("data_time", "").isEmpty(), 20000));
        store.removeKey("data_time");
        update.findViewById(R.id.btn_data_update).performClick();
        idle(300);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_confirm).performClick();
        assertTrue(until(() -> !store.getString("data_time", "").isEmpty(), 20000));

        CustomFilmActivity logos = Robolectric.buildActivity(CustomFilmActivity.class).setup().get();
        assertTrue(until(() -> logos.getBinding().recyclerView.getChildCount() == 2, 5000));
        ItemClassifyFilmBinding logo = DataBindingUtil.getBinding(logos.getBinding().recyclerView.getChildAt(0));
        assertTrue(logo.tvTitle.getText().toString().startsWith("Logo Round"));
        assertTrue(until(() -> logo.ivFilm.getDrawable() != null, 5000));
    }

    /** Update data that ends after the app went to the background closes its progress dialog. */
    @Test
    public void updateDataEndsWhileTheScreenIsStopped() throws Exception {
        MutableLiveData<DataUpdateBean> catalogue = new MutableLiveData<>();
        ApiRequests.syncDataUpdate(catalogue);
        assertTrue(until(() -> catalogue.getValue() != null, 10000));
        ActivityController<DataUpdateActivity> update = Robolectric.buildActivity(DataUpdateActivity.class).setup();
        update.get().updateDataLiveData.setValue(catalogue.getValue());
        update.pause().stop().saveInstanceState(new Bundle());
        assertTrue(until(() -> !store.getString("data_time", "").isEmpty(), 20000));
        idle(300);
        assertFalse(update.get().progressDialogRef.get().isAdded());
    }

    /** Main, open from before Update data filled the tables, lists the catalogue when it shows again. */
    @Test
    public void mainListsTheCatalogueAfterUpdateData() throws Exception {
        // A device that took the offline package before: Main takes none of its own.
        store.putString("data_time", "2026-01-01 08:00:00");
        store.putString("DEVNO", "0012345678");
        ApiRequests.loginDevice(null);
        assertTrue(until(() -> store.getInt("MaxWidth", 0) > 0, 10000));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().getBinding().ivSetting.performClick();
        main.pause();
        settings = next(SettingActivity.class);
        for (int i = 0; i < 4; i++) {
            settings.onSettingsTap();
        }
        DataUpdateActivity update = open(10, DataUpdateActivity.class);
        update.findViewById(R.id.btn_data_update).performClick();
        idle(300);
        // Main's popup ad may show after this one, so the screen's own is taken.
        update.customDialogRef.get().getDialog().findViewById(R.id.btn_confirm).performClick();
        // The user goes back once the update's progress dialog has closed.
        assertTrue(until(() -> !store.getString("data_time", "").startsWith("2026-01-01")
                && (update.progressDialogRef.get() == null || !update.progressDialogRef.get().isAdded()), 20000));
        main.resume();
        assertTrue(until(() -> main.get().getBinding().rvType.getAdapter().getItemCount() == 4, 10000));
        main.pause().stop().destroy();
    }

    /** The heat-transfer shop logged in: a wrong password is refused, the shop's own opens the clerk list. */
    @Test
    public void theShopsPasswordOpensTheClerkList() throws Exception {
        store.putInt("Print_Sel_Type", 3);
        MutableLiveData<Boolean> login = new MutableLiveData<>();
        ApiRequests.heatLogin("SHOP01", login);
        assertTrue(until(() -> login.getValue() != null, 10000));
        MachineConfigActivity config = open(1, MachineConfigActivity.class);
        config.getBinding().heatTransferButton.performClick();
        idle(300);
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.et_psw)).setText("135790");
        password.findViewById(R.id.btn_confirm).performClick();
        assertTrue(password.isShowing());
        ((EditText) password.findViewById(R.id.et_psw)).setText("246810");
        password.findViewById(R.id.btn_confirm).performClick();
        next(EditLoginInformationActivity.class);
    }

    /** The restart screen turned while its password dialog shows is made again, not crashed. */
    @Test
    public void theRestartScreenTurnsWithItsPasswordDialogOpen() throws Exception {
        for (SetBean item : settings.items) {
            if (item.getType() == 5) {
                settings.adapter.onRowClick(settings, item);
            }
        }
        ActivityController<RestartShutdownActivity> restart = Robolectric.buildActivity(RestartShutdownActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        restart.get().getBinding().unlockButton.performClick();
        idle(200);
        restart.recreate();
        assertTrue(restart.get().getBinding().unlockButton.isShown());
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

    @Test
    public void aClerkRowOpensTheClerksStatistics() throws Exception {
        backend.setShopPaid("SHOP01", 5);
        MutableLiveData<Boolean> saved = new MutableLiveData<>();
        ApiRequests.addCutAuth("AUTH-SHOP01", "", "Ann", "pw", "1", saved);
        assertTrue(until(() -> saved.getValue() != null, 10000));
        MutableLiveData<Boolean> printed = new MutableLiveData<>();
        ApiRequests.verifyAuthCode("AUTH-SHOP01", "T1", "P1", "1", "MODEL-A", printed);
        assertTrue(until(() -> printed.getValue() != null, 10000));
        // The shop's rows show once it is logged in.
        store.putString("heat_auth_code", "AUTH-SHOP01");
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        PrintStatisticsActivity stats = open(13, PrintStatisticsActivity.class);
        RecyclerView clerks = ((ClerkChartFragment) stats.fragments.get(0)).getBinding().recyclerView;
        // Row 0 is the chart, which fills the small screen: the list is scrolled to the clerk.
        assertTrue(until(() -> clerks.getAdapter() != null && clerks.getAdapter().getItemCount() > 1, 10000));
        clerks.scrollToPosition(1);
        assertTrue(until(() -> clerks.findViewHolderForAdapterPosition(1) != null, 5000));
        clerks.findViewHolderForAdapterPosition(1).itemView.performClick();
        ClerkModelStatisticsActivity clerk = next(ClerkModelStatisticsActivity.class);
        assertEquals("Ann", clerk.userName);
        assertTrue(until(() -> clerk.pieDataList.size() == 2, 10000));
        assertEquals("MODEL-A", clerk.pieDataList.get(1).getNameEn());
        assertEquals("1", clerk.pieDataList.get(1).getSumcnt());
    }

    /** 简体中文 picked from the language row: Main and Settings show the app's texts in Chinese. */
    @Test
    public void chineseChosenInSettingsShowsTheAppsTextsInChinese() throws Exception {
        RecyclerView rows = settings.getBinding().recyclerView;
        rows.findViewHolderForAdapterPosition(settings.items.indexOf(settings.languageItem)).itemView.performClick();
        ViewGroup picker = settings.languagePicker.getDialogContainerLayout();
        ((NumberPicker) picker.getChildAt(1)).setValue(1);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
        MainActivity main = next(MainActivity.class);
        assertEquals("历史", main.getBinding().tvHistory.getText().toString());

        main.getBinding().ivSetting.performClick();
        SettingActivity chinese = next(SettingActivity.class);
        assertEquals("设置", chinese.getBinding().titleTextView.getText().toString());
        assertEquals("语言", chinese.languageItem.getName());
    }

    private <A extends Activity> A next(Class<A> screen) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private <A extends Activity> A open(int type, Class<A> screen) {
        for (SetBean item : settings.items) {
            if (item.getType() == type) {
                settings.adapter.onRowClick(settings, item);
            }
        }
        return next(screen);
    }
}
