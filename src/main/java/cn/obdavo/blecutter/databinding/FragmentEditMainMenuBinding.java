/*
 * Holds the five menu ImageViews and the bound AppThemeBean in mTheme.
 * FragmentEditMainMenuBindingImpl supplies every view through the constructor and implements
 * setTheme.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

public abstract class FragmentEditMainMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bitmapImage;

  @NonNull
  public final ImageView stickerImage;

  @NonNull
  public final ImageView textImage;

  @NonNull
  public final ImageView printImage;

  @NonNull
  public final ImageView clearImage;

  @Bindable
  public AppThemeBean mTheme;

  /**
   * The subclass passes the views in this order: bitmap, sticker, text, print, clear, taken from
   * binding slots 1, 3, 5, 9 and 7.
   */
  public FragmentEditMainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bitmapImage, ImageView stickerImage, ImageView textImage, ImageView printImage,
      ImageView clearImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bitmapImage = bitmapImage;
    this.stickerImage = stickerImage;
    this.textImage = textImage;
    this.printImage = printImage;
    this.clearImage = clearImage;
  }

  public abstract void setTheme(@Nullable AppThemeBean Theme);
}
