package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

/**
 * Holds the config screen's views and the bindable theme. Each view field is assigned once in the
 * constructor.
 */
public abstract class LayoutActivityJPrintConfigBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageButton icBack;

  @NonNull
  public final ImageButton icClose;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final RadioButton rbOne;

  @NonNull
  public final RadioButton rbTwo;

  @Bindable
  public AppThemeBean mTheme;

  /**
   * _localFieldCount is the number of observed slots the subclass uses; the implementation passes
   * 1, for the theme.
   */
  public LayoutActivityJPrintConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmButton, ImageButton icBack, ImageButton icClose,
      ImageView icon, LinearLayout llContent, LinearLayout llFooter, RadioButton rbOne,
      RadioButton rbTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.icBack = icBack;
    this.icClose = icClose;
    this.icon = icon;
    this.llContent = llContent;
    this.llFooter = llFooter;
    this.rbOne = rbOne;
    this.rbTwo = rbTwo;
  }
}
