/*
 * Declares the view fields for a Wi-Fi setup dialog, with a save button, SSID and password inputs
 * and a status line, plus a bindable theme. A subclass applies that theme to the save button.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

public abstract class DialogHprtConfigWifiBinding extends ViewDataBinding {
  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText ssidInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView statusText;

  /**
   * Assigned through setAppTheme, which the subclass also uses to mark the binding dirty and
   * request a rebind.
   */
  @Bindable
  public AppThemeBean mAppTheme;

  public DialogHprtConfigWifiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button saveButton, EditText ssidInput, EditText passwordInput,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.ssidInput = ssidInput;
    this.passwordInput = passwordInput;
    this.statusText = statusText;
  }

  public abstract void setAppTheme(@Nullable AppThemeBean appTheme);
}
