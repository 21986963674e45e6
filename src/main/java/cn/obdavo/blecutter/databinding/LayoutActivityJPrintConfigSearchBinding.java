/*
 * Declares the typed view fields and bindable state for a BLE device search screen: a device list,
 * status views, navigation buttons and a theme. A subclass supplies the views through the
 * constructor and implements setDevices.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class LayoutActivityJPrintConfigSearchBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNetReset;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageButton ivRefresh;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout layoutDevices;

  /**
   * Device list of fastble BleDevice entries; the field is bindable so layout expressions can read
   * it.
   */
  @Bindable
  public List<BleDevice> mDevices;

  /**
   * Bindable theme for this screen, assigned through the subclass.
   */
  @Bindable
  public AppThemeBean mTheme;

  /**
   * Stores each view reference as given; _localFieldCount goes straight to ViewDataBinding.
   */
  public LayoutActivityJPrintConfigSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNetReset, ImageButton ivBack, ImageButton ivRefresh,
      ImageView ivStatus, RecyclerView rvDevices, TextView tvStatus, TextView tvName,
      LinearLayout layoutDevices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNetReset = btnNetReset;
    this.ivBack = ivBack;
    this.ivRefresh = ivRefresh;
    this.ivStatus = ivStatus;
    this.rvDevices = rvDevices;
    this.tvStatus = tvStatus;
    this.tvName = tvName;
    this.layoutDevices = layoutDevices;
  }

  /**
   * Accepts null. The implementing class decides how the list reaches rvDevices or tvStatus.
   */
  public abstract void setDevices(@Nullable List<BleDevice> devices);
}
