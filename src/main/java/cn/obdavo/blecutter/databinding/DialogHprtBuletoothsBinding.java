/*
 * Declares the typed view holder for a dialog layout with two buttons, a close button and a device
 * list, plus a bindable theme variable. A subclass implements setAppTheme and the binding logic
 * that styles the buttons from that theme.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

public abstract class DialogHprtBuletoothsBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerView deviceList;

  /**
   * Holds the theme last passed to setAppTheme; the subclass reads this field each time it applies
   * bindings.
   */
  @Bindable
  public AppThemeBean mAppTheme;

  public DialogHprtBuletoothsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, ImageButton closeButton,
      RecyclerView deviceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.closeButton = closeButton;
    this.deviceList = deviceList;
  }

  public abstract void setAppTheme(@Nullable AppThemeBean appTheme);
}
