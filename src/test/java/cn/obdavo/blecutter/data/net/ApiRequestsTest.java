package cn.obdavo.blecutter.data.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testutil.Await.until;

import androidx.lifecycle.MutableLiveData;

import app.util2.DesUtils;
import app.util2.KeyValueStore;

import backend.BackendServer;

import cn.obdavo.blecutter.data.bean.AppUpdateBean;
import cn.obdavo.blecutter.data.bean.DataUpdateBean;
import cn.obdavo.blecutter.data.bean.DeviceInfoBean;
import cn.obdavo.blecutter.data.bean.PieDataBean;
import cn.obdavo.blecutter.data.bean.dbBean.AppendBean;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.imageeditlibrary.editimage.model.CreateImageBean;

import db.AppendBeanCache;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.FreshApp;

/**
 * The app's backend calls against the backend stand-in on loopback, pointed at it through the
 * settings the cutter's URL= reply fills.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestsTest {
    private static final String DEVNO = "DEV0001";

    private BackendServer server;
    private KeyValueStore store;

    @Before
    public void start() throws Exception {
        FreshApp.reset();
        server = new BackendServer().start(0);
        store = KeyValueStore.getInstance();
        store.putString("DEVNO", DEVNO);
        store.putString("COMPNO", "C-01");
        store.putString("URL", server.url().replace("http://", ""));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Runs the call and waits for the first value it posts, null included. */
    private static <T> T await(MutableLiveData<T> liveData, Runnable call) throws InterruptedException {
        AtomicReference<Object[]> got = new AtomicReference<>();
        liveData.observeForever(value -> got.compareAndSet(null, new Object[]{value}));
        call.run();
        waitFor(() -> got.get() != null);
        @SuppressWarnings("unchecked")
        T value = (T) got.get()[0];
        return value;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        assertTrue("no reply in time", until(done, 10_000));
    }

    private void login() throws InterruptedException {
        MutableLiveData<Boolean> ok = new MutableLiveData<>();
        assertTrue(await(ok, () -> ApiRequests.loginDevice(ok)));
    }

    private long storedBalance() {
        return Long.parseLong(DesUtils.decryptHex(store.getString("BALAQTY", "")));
    }

    @Test
    public void loginStoresTheSessionAndTheDeviceRecord() throws Exception {
        assertTrue(store.getBoolean("ID_abnormal", true));
        login();

        assertFalse(store.getString("sessionId", "").isEmpty());
        assertEquals(DEVNO, store.getString("LOGIN_DEVNO", ""));
        assertFalse(store.getBoolean("ID_abnormal", true));
        assertEquals(0, storedBalance());
        assertEquals("N", store.getString("license", ""));

        MutableLiveData<DeviceInfoBean> info = new MutableLiveData<>();
        assertEquals(DEVNO, await(info, () -> ApiRequests.refreshDeviceInfo(info)).getSerialNum());
        // The app is current: no update is offered.
        MutableLiveData<AppUpdateBean> update = new MutableLiveData<>();
        assertNull(await(update, () -> ApiRequests.checkAppUpdate(RuntimeEnvironment.getApplication(), update)));

        ApiRequests.logout();
        MutableLiveData<DeviceInfoBean> after = new MutableLiveData<>();
        assertNull(await(after, () -> ApiRequests.refreshDeviceInfo(after)));
    }

    @Test
    public void catalogueAndItsContourFilesArrive() throws Exception {
        login();
        MutableLiveData<DataUpdateBean> update = new MutableLiveData<>();
        DataUpdateBean data = await(update, () -> ApiRequests.syncDataUpdate(update));
        assertFalse(data.getOneList().isEmpty());
        assertFalse(data.getThreeList().isEmpty());
        PartListBean part = data.getProductList().get(0);

        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        assertTrue(ApiRequests.downloadFile(part.getFile(), dir.getPath(), part.getFileName()));
        String plt = new String(Files.readAllBytes(new File(dir, part.getFileName()).toPath()));
        assertTrue(plt.startsWith("IN FSIZE"));
        assertFalse(ApiRequests.downloadFile("/dl/plt/none.plt", dir.getPath(), "none.plt"));

        // The stored version asks only for what changed since.
        MutableLiveData<DataUpdateBean> again = new MutableLiveData<>();
        assertTrue(await(again, () -> ApiRequests.syncDataUpdate(again)).getProductList().isEmpty());
    }

    @Test
    public void unpaidDeviceIsRefusedAndKeepsItsCutForLater() throws Exception {
        login();
        MutableLiveData<DeviceInfoBean> recharge = new MutableLiveData<>();
        assertNull(await(recharge, () -> ApiRequests.getDeviceInfoByCode(RuntimeEnvironment.getApplication(), "CODE-1", recharge)));
        MutableLiveData<HashMap<String, String>> topUp = new MutableLiveData<>();
        // The cut authorisation it gets grants none.
        assertTrue(await(topUp, () -> ApiRequests.queryAppConfig(";;;RCMD=110,1,100,100,5;", topUp)).get("info").startsWith(";;;STR=3,0,"));

        MutableLiveData<Boolean> sent = new MutableLiveData<>();
        AppendBean bean = new AppendBean();
        bean.setJson("{\"partno\":\"P0001\",\"remark\":\"\",\"uuid\":\"u-1\"}");
        assertFalse(await(sent, () -> ApiRequests.submitCutRecord("on", "1002", "P0001", "", "u-1", "1", "", "", "",
                "60", "20", "P0001", "1", "", sent, bean)));
        assertEquals(1, AppendBeanCache.queryUnsyncedAppendBeans().size());

        ApiRequests.ensureCutAuth("no-such-id", "0", "CMD:110,5;");
        waitFor(() -> store.getString("cutAuthNumBindFlag", "").contains("no-such-id"));
    }

    @Test
    public void paidBalanceIsStoredAndEachCutIsCounted() throws Exception {
        login();
        server.setPaid(DEVNO, 5, 0);
        MutableLiveData<DeviceInfoBean> info = new MutableLiveData<>();
        await(info, () -> ApiRequests.refreshDeviceInfo(info));
        assertEquals(5, storedBalance());

        MutableLiveData<Boolean> sent = new MutableLiveData<>();
        assertTrue(await(sent, () -> ApiRequests.submitCutRecord("on", "1002", "P0001", "", "u-1", "1", "", "", "",
                "60", "20", "P0001", "1", "", sent, new AppendBean())));
        MutableLiveData<List<PieDataBean>> pie = new MutableLiveData<>();
        List<PieDataBean> counts = await(pie, () -> ApiRequests.getPieData("1", pie));
        assertEquals(1, counts.size());
        assertEquals("1", counts.get(0).getSumcnt());

        MutableLiveData<DeviceInfoBean> again = new MutableLiveData<>();
        await(again, () -> ApiRequests.refreshDeviceInfo(again));
        assertEquals(4, storedBalance());

        MutableLiveData<DeviceInfoBean> recharge = new MutableLiveData<>();
        assertEquals(-4, await(recharge, () -> ApiRequests.getDeviceInfoByCode(RuntimeEnvironment.getApplication(), "CODE-1", recharge)).getState());
    }

    @Test
    public void shopPrintsNeedAPaidBalance() throws Exception {
        MutableLiveData<Boolean> login = new MutableLiveData<>();
        assertTrue(await(login, () -> ApiRequests.heatLogin("SHOP01", login)));
        String authCode = store.getString("heat_auth_code", "");
        assertFalse(authCode.isEmpty());

        MutableLiveData<Boolean> use = new MutableLiveData<>();
        assertFalse(await(use, () -> ApiRequests.verifyAuthCode(authCode, "t1", "1002", "-1", "P0001", use)));

        server.setShopPaid("SHOP01", 2);
        MutableLiveData<Boolean> paidUse = new MutableLiveData<>();
        assertTrue(await(paidUse, () -> ApiRequests.verifyAuthCode(authCode, "t2", "1002", "-1", "P0001", paidUse)));
        assertEquals(1, store.getInt("heat_use_count", 0));
        assertEquals(2, store.getInt("heat_total_count", 0));
    }

    @Test
    public void downloadGoesOnFromAnEarlierPart() throws Exception {
        String url = ApiRequests.onServer("http://downloads.example/app/SampleApp/SampleApp_latest_released.apk");
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File whole = new File(dir, "whole.apk");
        assertTrue(ApiRequests.downloadFile(url, dir.getPath(), whole.getName()));
        byte[] expected = Files.readAllBytes(whole.toPath());
        try (FileOutputStream out = new FileOutputStream(new File(dir, "resumed.apk.part"))) {
            out.write(expected, 0, expected.length / 2);
        }

        AtomicReference<File> done = new AtomicReference<>();
        ApiRequests.downloadWithResume(url, "resumed.apk", dir.getPath(), "t", new DownloadCallback() {
            @Override
            public void onSuccess(File file, String tag) {
                done.set(file);
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onFailure(String error, String tag) {
                done.set(new File("failed"));
            }
        });
        waitFor(() -> done.get() != null);
        assertTrue(java.util.Arrays.equals(expected, Files.readAllBytes(done.get().toPath())));
    }

    @Test
    public void aiImagesAreMadeForAToken() throws Exception {
        MutableLiveData<String> token = new MutableLiveData<>();
        String t = await(token, () -> ApiRequests.getAccessToken(token));
        MutableLiveData<List<CreateImageBean>> images = new MutableLiveData<>();
        List<CreateImageBean> made = await(images, () -> ApiRequests.generateImage(t, "cat", "256", "cartoon", images));
        assertEquals(4, made.size());

        MutableLiveData<String> cartoon = new MutableLiveData<>();
        assertNotNull(await(cartoon, () -> ApiRequests.cartoonizeImage(made.get(0).b64_image, "ap-guangzhou", cartoon)));
        MutableLiveData<String> refused = new MutableLiveData<>();
        assertNull(await(refused, () -> ApiRequests.cartoonizeImage("bm90IGFuIGltYWdl", "ap-guangzhou", refused)));
    }

    @Test
    public void noServerReportedYetGivesNoData() throws Exception {
        store.removeKey("URL");
        MutableLiveData<DeviceInfoBean> info = new MutableLiveData<>();
        assertNull(await(info, () -> ApiRequests.refreshDeviceInfo(info)));
        assertFalse(ApiRequests.downloadFile("/dl/plt/P0001.plt", RuntimeEnvironment.getApplication().getFilesDir().getPath(), "x"));
    }
}
