/*
 * Declares the views and bindable variables of the custom upgrade screen: three buttons, three
 * edit fields of the app's own text-change edit text, a shared view model and an app theme.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.view.TextChangedEditText;

public abstract class LayoutActivityCustomUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnFirst;

  @NonNull
  public final AppCompatButton btnSecond;

  @NonNull
  public final AppCompatButton btnThird;

  @NonNull
  public final TextChangedEditText editFirst;

  @NonNull
  public final TextChangedEditText editSecond;

  @NonNull
  public final TextChangedEditText editThird;

  /**
   * mViewModel and mTheme are filled by the subclass setters, which also mark the binding dirty;
   * writing a field directly schedules no rebind.
   */
  @Bindable
  public SharedDataViewModel mViewModel;

  @Bindable
  public AppThemeBean mTheme;

  public LayoutActivityCustomUpgradeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnFirst, AppCompatButton btnSecond,
      AppCompatButton btnThird, TextChangedEditText editFirst, TextChangedEditText editSecond,
      TextChangedEditText editThird) {
    // The views arrive already resolved by the subclass and are kept as final references that
    // cannot be swapped afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.btnThird = btnThird;
    this.editFirst = editFirst;
    this.editSecond = editSecond;
    this.editThird = editThird;
  }
}
