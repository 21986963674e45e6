/*
 * Holds two images, a spinner and an edit field, plus the bound AppThemeBean in mTheme.
 * FragmentEditAddTextBindingImpl passes each view in through the constructor and implements
 * setTheme.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.view.TextChangedEditText;

public abstract class FragmentEditAddTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftBarImage;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextChangedEditText editText;

  @Bindable
  public AppThemeBean mTheme;

  /**
   * _localFieldCount is the number of observable slots the subclass registers;
   * FragmentEditAddTextBindingImpl passes 1.
   */
  public FragmentEditAddTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftBarImage, AppCompatSpinner spinner, ImageView rightImage,
      TextChangedEditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftBarImage = leftBarImage;
    this.spinner = spinner;
    this.rightImage = rightImage;
    this.editText = editText;
  }

  public abstract void setTheme(@Nullable AppThemeBean Theme);
}
