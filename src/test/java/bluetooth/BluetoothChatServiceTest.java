package bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import app.util2.KeyValueStore;

import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.bean.event.SerialPortDataEvent;

import host.cutter.CutterStandIn;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.FreshApp;

@RunWith(RobolectricTestRunner.class)
public class BluetoothChatServiceTest {

    private final List<String> posted = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onReply(SerialPortDataEvent event) {
        posted.add(event.getData());
    }

    @Subscribe
    public void onEvent(MessageEvent<?> event) {
        posted.add("#" + event.getEvent());
    }

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private void await(String expected) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!posted.contains(expected) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertTrue(posted.toString(), posted.contains(expected));
    }

    @Test
    public void connectQueryAndChangeASettingOverSpp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        CutterStandIn cutter = new CutterStandIn("http://127.0.0.1:18080/");
        BluetoothChatService service = new BluetoothChatService();
        service.connectBondedDevice(cutter.installClassic(BluetoothChatService.SPP_UUID));
        await("#CONNECT_SUC");
        assertEquals(cutter.address, KeyValueStore.getInstance().getString("DeviceAddress", ""));

        service.writeBytes(CommandBuilder.queryInfoCommand(1));
        await("HVER=V2.1.0;");
        service.writeBytes(CommandBuilder.buildCommand9());
        await("URL=http://127.0.0.1:18080/;COMPNO=1001;");
        service.writeBytes(CommandBuilder.buildCommand100_11(3));
        await("RCMD=101,3,3;");
        assertEquals(3, cutter.speed);

        // A restart drops the link: the service reports it and stops writing.
        service.writeBytes("BD:31,1;".getBytes());
        await("#CONNECT_ERR");
        assertFalse(service.connected);
    }

    @Test
    public void repliesArePostedWholeAndTheFinishReplyEndsTheCut() {
        BluetoothChatService service = new BluetoothChatService();
        service.onReceived("HVER=V2");
        service.onReceived(".1;");
        service.setCutting(true);
        service.onReceived("RCMD=10,0;");
        service.onReceived("PGREADY;");

        assertEquals("[HVER=V2.1;, #cut_finish, #firmware_update_one]", posted.toString());
        assertFalse(service.isCutting());
    }
}
