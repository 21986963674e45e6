package cn.obdavo.blecutter.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;

import cn.obdavo.blecutter.data.bean.event.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BluetoothStateBroadcastReceiveTest {

    private final List<MessageEvent<?>> events = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageEvent<?> event) {
        events.add(event);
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
    public void systemBroadcastsBecomeTheTagsTheMainScreenHandles() {
        Context app = RuntimeEnvironment.getApplication();
        BluetoothDevice device = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE))
                .getAdapter().getRemoteDevice("5C:31:3E:00:C0:01");
        BluetoothStateBroadcastReceive receiver = new BluetoothStateBroadcastReceive();
        receiver.onReceive(app, new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        receiver.onReceive(app, new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED));
        receiver.onReceive(app, new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_TURNING_OFF));
        receiver.onReceive(app, new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));

        assertEquals(3, events.size());
        assertEquals("ACTION_ACL_DISCONNECTED", events.get(0).getEvent());
        assertEquals("BOND_BONDED", events.get(1).getEvent());
        assertSame(device, events.get(1).getData());
        assertEquals("STATE_OFF", events.get(2).getEvent());
    }
}
