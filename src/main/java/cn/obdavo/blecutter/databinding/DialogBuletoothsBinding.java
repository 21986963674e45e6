/*
 * Holds direct references to the ten views of a dialog layout: four buttons, an image, a title, a
 * message, two linear layouts and a list. It also holds the theme object whose values restyle
 * those views. The implementing class in this package passes the view instances to the constructor
 * and implements setAppTheme, which stores the theme in mAppTheme and schedules a rebind.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

public abstract class DialogBuletoothsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFirst;

  @NonNull
  public final Button btnSecond;

  @NonNull
  public final Button btnThird;

  @NonNull
  public final Button btnFourth;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Theme last passed to setAppTheme; it is null until then and is read fresh on each rebind.
   */
  @Bindable
  public AppThemeBean mAppTheme;

  /**
   * Each view argument is stored as given. The first three arguments go to ViewDataBinding
   * unchanged, and _localFieldCount is the number of observable slots the subclass may register.
   */
  public DialogBuletoothsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFirst, Button btnSecond, Button btnThird, Button btnFourth,
      LinearLayout contentLayout, ImageView imageView, TextView titleText, TextView messageText,
      LinearLayout buttonLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.btnThird = btnThird;
    this.btnFourth = btnFourth;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.buttonLayout = buttonLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setAppTheme(@Nullable AppThemeBean appTheme);
}
