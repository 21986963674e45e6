/*
 * Holds the print layout's views and two bindable variables for data binding; the constructor
 * stores the views passed in by a subclass and passes the binding component, root and
 * observed-slot count on to ViewDataBinding.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.view.TextChangedEditText;

abstract public class LayoutActivityHprtPrintBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;
  @NonNull
  public final AppCompatButton btnPrint;
  @NonNull
  public final TextChangedEditText textInput;
  @NonNull
  public final ImageView ivPicture;
  @NonNull
  public final ImageView ivConnectState;
  @NonNull
  public final ImageButton btnBluetooth;
  @NonNull
  public final AppCompatButton btnSearch;
  @NonNull
  public final Button tvPrinterName;
  @NonNull
  public final LinearLayout layoutPrint;
  /**
   * The subclass setters assign mViewModel and mAppTheme, and executeBindings reads them. Both stay
   * null until set.
   */
  @Bindable
  public SharedDataViewModel mViewModel;
  @Bindable
  public AppThemeBean mAppTheme;

  public LayoutActivityHprtPrintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton cancelButton, AppCompatButton btnPrint,
      TextChangedEditText textInput, ImageView ivPicture, ImageView ivConnectState,
      ImageButton btnBluetooth, AppCompatButton btnSearch, Button tvPrinterName,
      LinearLayout layoutPrint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.btnPrint = btnPrint;
    this.textInput = textInput;
    this.ivPicture = ivPicture;
    this.ivConnectState = ivConnectState;
    this.btnBluetooth = btnBluetooth;
    this.btnSearch = btnSearch;
    this.tvPrinterName = tvPrinterName;
    this.layoutPrint = layoutPrint;
  }
}
