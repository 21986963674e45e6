/*
 * Declares fifteen views and three bindable values (a theme bean, a shared view model and a title
 * string) for the LK print layout's binding. The constructor only stores the views it is given. A
 * concrete subclass has to map them from the layout and implement setTitle, which is abstract
 * here. Callers reach the views through these public final fields.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;

public abstract class LayoutActivityLkPrintBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView hintText;

  @Bindable
  public AppThemeBean mTheme;

  @Bindable
  public SharedDataViewModel mSharedViewModel;

  @Bindable
  public String mTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding and fixes how many observable slots the
   * subclass can register.
   */
  public LayoutActivityLkPrintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton firstButton, AppCompatButton secondButton,
      View divider, TextView titleText, ImageView leftImage, ImageView rightImage,
      LinearLayout topLayout, LinearLayout bottomLayout, ImageButton backButton,
      AppCompatButton actionButton, Button confirmButton, RelativeLayout rootLayout,
      TextView subtitleText, TextView statusText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.divider = divider;
    this.titleText = titleText;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.backButton = backButton;
    this.actionButton = actionButton;
    this.confirmButton = confirmButton;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.hintText = hintText;
  }

  /**
   * Implementations store the title; no setter for the theme or the view model is declared in this
   * class.
   */
  public abstract void setTitle(@Nullable String title);
}
