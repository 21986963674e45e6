package cn.obdavo.blecutter.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.obdavo.blecutter.data.bean.event.EventPool;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 蓝牙系统广播转成 EventBus 消息（EventPool 中的标识），设备放在 data 中
 */
public class BluetoothStateBroadcastReceive extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        String event = null;
        switch (action) {
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_ON) {
                    event = EventPool.STATE_ON;
                } else if (state == BluetoothAdapter.STATE_OFF) {
                    event = EventPool.STATE_OFF;
                }
                break;
            case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                int bond = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
                if (bond == BluetoothDevice.BOND_BONDED) {
                    event = EventPool.BOND_BONDED;
                } else if (bond == BluetoothDevice.BOND_NONE) {
                    event = EventPool.BOND_NONE;
                }
                break;
            case BluetoothDevice.ACTION_ACL_CONNECTED:
                event = EventPool.ACTION_ACL_CONNECTED;
                break;
            case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                event = EventPool.ACTION_ACL_DISCONNECTED;
                break;
            case BluetoothAdapter.ACTION_DISCOVERY_STARTED:
                event = EventPool.ACTION_FOUND_START;
                break;
            case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                event = EventPool.ACTION_FOUND_STOP;
                break;
            case BluetoothDevice.ACTION_FOUND:
                event = EventPool.ACTION_FOUND;
                break;
            default:
                break;
        }
        if (event != null) {
            MessageEvent<BluetoothDevice> message = new MessageEvent<>(event);
            message.setData(device);
            EventBus.getDefault().post(message);
        }
    }
}
