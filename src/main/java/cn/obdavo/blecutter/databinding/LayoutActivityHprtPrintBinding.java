package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.view.TextChangedEditText;

/**
 * Base type for the print layout binding. A subclass supplies the views and fills viewModel and
 * theme.
 */
abstract public class LayoutActivityHprtPrintBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;
  @NonNull
  public final AppCompatButton printButton;
  @NonNull
  public final TextChangedEditText textInput;
  @NonNull
  public final ImageView previewImage;
  @NonNull
  public final ImageView logoImage;
  @NonNull
  public final ImageButton closeButton;
  @NonNull
  public final AppCompatButton scanButton;
  @NonNull
  public final Button confirmButton;
  /**
   * The subclass setter assigns viewModel and theme, and executeBindings reads them. Both stay
   * null until set.
   */
  @Bindable
  public SharedDataViewModel viewModel;
  @Bindable
  public AppThemeBean theme;

  public LayoutActivityHprtPrintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton cancelButton, AppCompatButton printButton,
      TextChangedEditText textInput, ImageView previewImage, ImageView logoImage,
      ImageButton closeButton, AppCompatButton scanButton, Button confirmButton) {
    // _localFieldCount is the number of observable slots the subclass registers. It has to match
    // the ids the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.printButton = printButton;
    this.textInput = textInput;
    this.previewImage = previewImage;
    this.logoImage = logoImage;
    this.closeButton = closeButton;
    this.scanButton = scanButton;
    this.confirmButton = confirmButton;
  }
}
