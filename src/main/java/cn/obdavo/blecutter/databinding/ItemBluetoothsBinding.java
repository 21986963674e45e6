/*
 * Holds the views of a Bluetooth device list row and the device shown in it. The implementing
 * subclass passes in the views found in the layout and implements setDevice to refresh the name,
 * address and type label.
 */
package cn.obdavo.blecutter.databinding;

import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBluetoothsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout btnConnect;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final LinearLayout llContainer;

    @Bindable
    public BluetoothDevice mDevice;

    public ItemBluetoothsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout btnConnect, ImageView ivIcon, TextView tvAddress, TextView tvName, LinearLayout llContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConnect = btnConnect;
        this.ivIcon = ivIcon;
        this.tvAddress = tvAddress;
        this.tvName = tvName;
        this.llContainer = llContainer;
    }

    /**
     * Implementations keep the device in mDevice and schedule a rebind. BluetoothDevice is not
     * observable, so the row picks up later changes only when this is called again.
     */
    public abstract void setDevice(@Nullable BluetoothDevice device);
}
