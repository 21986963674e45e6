package bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.bean.event.SerialPortDataEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BluetoothChatServiceTest {

    private final List<String> posted = new ArrayList<>();

    @Subscribe
    public void onReply(SerialPortDataEvent event) {
        posted.add(event.getData());
    }

    @Subscribe
    public void onEvent(MessageEvent<?> event) {
        posted.add("#" + event.getEvent());
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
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
