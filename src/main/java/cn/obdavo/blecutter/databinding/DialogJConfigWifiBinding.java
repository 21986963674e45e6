/*
 * Declares the view fields for a Wi-Fi setup dialog, with a save button and SSID and password
 * inputs, plus a bindable theme that a subclass applies to the save button.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

public abstract class DialogJConfigWifiBinding extends ViewDataBinding {
  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText ssidInput;

  @NonNull
  public final EditText passwordInput;

  /**
   * Written by setAppTheme in the subclass, which then marks the binding dirty.
   */
  @Bindable
  public AppThemeBean mAppTheme;

  public DialogJConfigWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button saveButton, EditText ssidInput, EditText passwordInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.ssidInput = ssidInput;
    this.passwordInput = passwordInput;
  }

  public abstract void setAppTheme(@Nullable AppThemeBean appTheme);
}
