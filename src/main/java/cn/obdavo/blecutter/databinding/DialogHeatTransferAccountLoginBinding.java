/*
 * Holds references to the login button, account text field and close button of an account login
 * dialog, plus the theme that styles the two buttons. The implementing class fills the view fields
 * through the constructor and implements setAppTheme to store the theme and schedule restyling.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

/**
 * @description : 热转印账号登陆弹窗的数据绑定
 */
public abstract class DialogHeatTransferAccountLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText accountEdit;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Null until setAppTheme is called; the implementing class reads it fresh on each rebind.
   */
  @Bindable
  public AppThemeBean mAppTheme;

  public DialogHeatTransferAccountLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button loginButton, EditText accountEdit, ImageButton closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.accountEdit = accountEdit;
    this.closeButton = closeButton;
  }

  public abstract void setAppTheme(@Nullable AppThemeBean appTheme);
}
