/*
 * Binds each BluetoothDevice into an item_bluetooths row and starts a connection when that row's
 * connect button is tapped. convert puts the device on the binding, logs its name and type, and
 * routes the button's clicks to onDeviceClick. onDeviceClick cancels a running discovery and then
 * connects after 500 ms on the row view; otherwise it connects at once. connectDevice calls
 * ApiRequests.logout and posts a BLE_START_CONNECT event. It then hands LE devices to BleManager,
 * and for every other type calls MApp.appHelper.prepareConnect followed by a bonded connect or a
 * bond request.
 */
package cn.obdavo.blecutter.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.view.View;

import androidx.annotation.NonNull;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.databinding.ItemBluetoothsBinding;

import com.blankj.utilcode.util.LogUtils;

import bluetooth.BluetoothManager2;

import ble.BleManager;

import org.greenrobot.eventbus.EventBus;

public class BluetoothsAdapter extends BaseDataBindingAdapter<BluetoothDevice, ItemBluetoothsBinding> {

  @Override
  @SuppressLint("MissingPermission")
  public void convert(BindingViewHolder<ItemBluetoothsBinding> holder,
      @SuppressLint("RecyclerView") BluetoothDevice item) {
    super.convert(holder, item);
    holder.getBinding().setDevice(item);
    LogUtils.e("BluetoothDevice name:" + item.getName());
    LogUtils.e("BluetoothDevice type:" + item.getType());
    BluetoothsAdapter self = this;
    // Each bind sets a new listener over the old one, so a recycled row acts on the device it
    // currently shows.
    holder.getBinding().btnConnect.setOnClickListener(view -> self.onDeviceClick(holder, item, view));
  }

  @SuppressLint("MissingPermission")
  public final void connectDevice(BluetoothDevice device) {
    ApiRequests.logout();
    EventBus.getDefault().post(new MessageEvent<>("BLE_START_CONNECT"));
    // Only DEVICE_TYPE_LE takes this branch; a dual-mode, classic or unknown device falls to the
    // else path.
    if (device.getType() == BluetoothDevice.DEVICE_TYPE_LE) {
      BleManager.getInstance().connectDevice(device);
    } else {
      MApp.appHelper.prepareConnect();
      if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
        MApp.appHelper.connectBondedDevice(device);
      }else {
        // An unbonded device only gets a bond request here; no connect is started on this path.
        BluetoothManager2.getInstance().createBond(device);
      }

    }
  }

  private void connectDeviceDelayed(BluetoothDevice device) {
    connectDevice(device);
  }


  private void onDeviceClick(BindingViewHolder holder, BluetoothDevice device, View view) {

    // A running discovery is cancelled first and the connection is started after a short delay
    if (BluetoothManager2.getInstance().getAdapter().isDiscovering()) {
      BluetoothManager2.getInstance().getAdapter().cancelDiscovery();
      BluetoothsAdapter self = this;
      holder.itemView.postDelayed(() -> self.connectDeviceDelayed(device), 500);
    } else {
      connectDevice(device);
    }

  }

  @NonNull
  @Override
  public int getLayoutId() {
    return R.layout.item_bluetooths;

  }

  @Override
  public int getVariableId() {
    return 5;
  }
}
