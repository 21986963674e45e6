/*
 * Declares the typed view fields and the bindable theme for the print config screen. A concrete
 * subclass finds the views in the inflated layout and passes them to the constructor, which only
 * stores them.
 */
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

public abstract class LayoutActivityJPrintConfigBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageButton ivHelp;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layoutBleConfig;

  @NonNull
  public final LinearLayout layoutNetReset;

  @NonNull
  public final RadioButton cbBleConfig;

  @NonNull
  public final RadioButton cbNetReset;

  /**
   * Theme the subclass reads while binding; the subclass setter also keeps it observed for
   * property changes.
   */
  @Bindable
  public AppThemeBean mTheme;

  /**
   * _localFieldCount is the number of observable objects the subclass watches and goes unchanged
   * to ViewDataBinding.
   */
  public LayoutActivityJPrintConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, ImageButton ivBack, ImageButton ivHelp,
      ImageView icon, LinearLayout layoutBleConfig, LinearLayout layoutNetReset, RadioButton cbBleConfig,
      RadioButton cbNetReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.icon = icon;
    this.layoutBleConfig = layoutBleConfig;
    this.layoutNetReset = layoutNetReset;
    this.cbBleConfig = cbBleConfig;
    this.cbNetReset = cbNetReset;
  }
}
