package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

import com.clj.fastble.data.BleDevice;

import java.util.List;

/**
 * Holds the device search screen's views and two bindable inputs: the list of BLE devices and the
 * theme.
 */
public abstract class LayoutActivityJPrintConfigSearchBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageButton icBack;

  @NonNull
  public final ImageButton icClose;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView rvBle;

  @NonNull
  public final TextView tvBleStatus;

  @NonNull
  public final TextView tvName;

  @Bindable
  public List<BleDevice> mDevices;

  @Bindable
  public AppThemeBean mTheme;

  public LayoutActivityJPrintConfigSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmButton, ImageButton icBack, ImageButton icClose,
      ImageView icon, RecyclerView rvBle, TextView tvBleStatus, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.icBack = icBack;
    this.icClose = icClose;
    this.icon = icon;
    this.rvBle = rvBle;
    this.tvBleStatus = tvBleStatus;
    this.tvName = tvName;
  }

  /**
   * Accepts null. The implementing class decides how the list reaches rvBle or tvBleStatus.
   */
  public abstract void setDevices(@Nullable List<BleDevice> devices);
}
