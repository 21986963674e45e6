package cn.obdavo.blecutter.ui.adapter;

import com.clj.fastble.data.BleDevice;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.databinding.ItemHprtBluetoothsBinding;

/**
 * 搜索到的打印机蓝牙设备列表，点击的设备交给 onDeviceClick
 */
public class HprtBluetoothsAdapter extends BaseDataBindingAdapter<BleDevice, ItemHprtBluetoothsBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.item_hprt_bluetooths;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void convert(BindingViewHolder<ItemHprtBluetoothsBinding> holder, BleDevice item) {
        holder.getBinding().setDevice(item);
        holder.getBinding().executePendingBindings();
        holder.getBinding().getRoot().setOnClickListener(v -> onDeviceClick(item));
    }

    public void onDeviceClick(BleDevice device) {
    }
}
