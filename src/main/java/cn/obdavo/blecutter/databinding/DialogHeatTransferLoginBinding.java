/*
 * Holds references to the views of a login dialog, plus the theme that styles them. The views are
 * two buttons, username, password, phone and code fields, an image button, a form layout, title
 * and hint texts, and a divider. The implementing class passes these views to the constructor and
 * implements setAppTheme to store the theme and restyle the buttons and texts.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

public abstract class DialogHeatTransferLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFirst;

  @NonNull
  public final Button btnSecond;

  @NonNull
  public final EditText usernameEdit;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final ImageButton eyeButton;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View divider;

  /**
   * Null until setAppTheme runs; the implementing class reads it fresh on each rebind.
   */
  @Bindable
  public AppThemeBean mAppTheme;

  /**
   * All eleven views are stored as given. The first three arguments go unchanged to
   * ViewDataBinding, and _localFieldCount is the number of observable slots the subclass may
   * register.
   */
  public DialogHeatTransferLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnFirst, Button btnSecond, EditText usernameEdit,
      EditText passwordEdit, EditText phoneEdit, EditText codeEdit, ImageButton eyeButton,
      LinearLayout formLayout, TextView titleText, TextView hintText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.usernameEdit = usernameEdit;
    this.passwordEdit = passwordEdit;
    this.phoneEdit = phoneEdit;
    this.codeEdit = codeEdit;
    this.eyeButton = eyeButton;
    this.formLayout = formLayout;
    this.titleText = titleText;
    this.hintText = hintText;
    this.divider = divider;
  }

  public abstract void setAppTheme(@Nullable AppThemeBean appTheme);
}
