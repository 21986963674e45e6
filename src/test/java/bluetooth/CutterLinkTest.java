package bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.Await.until;

import android.Manifest;
import android.bluetooth.BluetoothDevice;

import app.util2.KeyValueStore;

import ble.BleManager;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.bean.event.SerialPortDataEvent;

import config.AppPaths;

import host.cutter.CutterStandIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testutil.FreshApp;

@RunWith(RobolectricTestRunner.class)
@Config(application = MApp.class)
public class CutterLinkTest {

    private final BlockingQueue<String> replies = new LinkedBlockingQueue<>();
    private final List<String> events = new ArrayList<>();
    private CutterStandIn cutter;

    @Subscribe
    public void onReply(SerialPortDataEvent event) {
        replies.add(event.getData());
    }

    @Subscribe
    public void onEvent(MessageEvent<?> event) {
        events.add(event.getEvent());
    }

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BleManager.instance = null;
        cutter = new CutterStandIn("http://127.0.0.1:18080/");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private String ask(byte[] command) throws Exception {
        BleManager.getInstance().postWriteWait(command, 100, 10);
        long end = System.currentTimeMillis() + 5000;
        String reply;
        while ((reply = replies.poll()) == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return reply;
    }

    private void connect(BluetoothDevice device) throws Exception {
        BleManager.getInstance().connectDevice(device);
        until(() -> events.contains("CONNECT_SUC") || events.contains("CONNECT_ERR"), 10000);
    }

    @Test
    public void connectQueryAndChangeASetting() throws Exception {
        connect(cutter.install(AppPaths.SERVICE_UUID, AppPaths.CHARACTERISTIC_UUID));
        assertTrue(events.toString(), events.contains("CONNECT_SUC"));

        // Main's info sync: HVER → MODE → URL/COMPNO → board list, stored by CommandParser.
        assertTrue(CommandParser.saveVersionField(ask(CommandBuilder.queryInfoCommand(1))));
        assertTrue(CommandParser.saveVersionField(ask(CommandBuilder.queryInfoCommand(2))));
        assertTrue(CommandParser.saveUrlAndCompNo(ask(CommandBuilder.buildCommand9())));
        CommandParser.loadBoardList(ask(CommandBuilder.queryCommand33()));
        assertEquals("V2.1.0", KeyValueStore.getInstance().getString("HVER", ""));
        assertEquals("CUT_A", KeyValueStore.getInstance().getString("MODE", ""));
        assertEquals("http://127.0.0.1:18080/", KeyValueStore.getInstance().getString("URL", ""));
        assertEquals("1001", KeyValueStore.getInstance().getString("COMPNO", ""));
        assertEquals(Arrays.asList("120*190", "200*300"), MApp.stringList);

        // MachineConfig's speed gear: the cutter keeps it and answers with speed and pressure.
        assertEquals("RCMD=101,3,3;", ask(CommandBuilder.buildCommand100_11(3)));
        assertEquals(3, cutter.speed);
        assertEquals(cutter.address, KeyValueStore.getInstance().getString("DeviceAddress", ""));
    }

    @Test
    public void aCutNeedsAnAuthorisationTheBackendIssued() throws Exception {
        connect(cutter.install(AppPaths.SERVICE_UUID, AppPaths.CHARACTERISTIC_UUID));
        assertEquals("RCMD=110,1,0,0,0;", ask(CommandBuilder.cmdMode1));
        String challenge = ask(CommandBuilder.buildCommand10()).split(";")[1].split(",")[1];
        assertEquals("RCMD=12,2;", ask(com.cut.cutjni.JniUtils.getHandshake(Long.parseLong(challenge))));
        // An info the backend did not issue (typed in by hand) tops up nothing.
        assertEquals(";;;RSTR=3,1;", ask(";;;STR=3,1000;".getBytes()));
        assertEquals("RCMD=110,1,0,0,0;", ask(CommandBuilder.cmdMode1));
    }

    @Test
    public void aDeviceWithoutTheCutterServiceIsRefused() throws Exception {
        connect(cutter.install(UUID.randomUUID(), AppPaths.CHARACTERISTIC_UUID));
        assertTrue(events.toString(), events.contains("CONNECT_ERR"));
        assertFalse(BleManager.getInstance().isConnected());
    }

    @Test
    public void aRestartDropsTheLink() throws Exception {
        connect(cutter.install(AppPaths.SERVICE_UUID, AppPaths.CHARACTERISTIC_UUID));
        BleManager.getInstance().writeBytes("BD:31,1;".getBytes());
        until(() -> events.contains("CONNECT_ERR"), 5000);
        assertTrue(events.toString(), events.contains("CONNECT_ERR"));
        assertFalse(BleManager.getInstance().isConnected());
    }
}
