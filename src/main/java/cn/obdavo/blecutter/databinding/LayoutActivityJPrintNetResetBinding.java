/*
 * Declares the views and the theme that the net-reset binding subclass fills in. That subclass
 * maps the layout's views and passes them here, and the constructor only stores them.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

public abstract class LayoutActivityJPrintNetResetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageButton ivHelp;

  /**
   * The subclass's setTheme assigns this field and observes it.
   */
  @Bindable
  public AppThemeBean mTheme;

  public LayoutActivityJPrintNetResetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, ImageButton ivBack,
      ImageButton ivHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
  }
}
