/*
 * Declares the typed binding for the creative image layout: its button, text field, two images,
 * list, four labels and the bindable shared data, theme and style list.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.imageeditlibrary.editimage.model.CreateImageStyleBean;

import java.util.List;

public abstract class LayoutActivityCreativeImageBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView actionText;

  @Bindable
  public SharedDataViewModel mSharedData;

  @Bindable
  public AppThemeBean mAppTheme;

  @Bindable
  public List<CreateImageStyleBean> mStyleList;

  /**
   * Only stores the views it is given; the subclass finds them and passes the observable field
   * count on to ViewDataBinding.
   */
  public LayoutActivityCreativeImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, EditText editText, ImageView leftImage,
      ImageView rightImage, RecyclerView recyclerView, TextView hintText, TextView subtitleText,
      TextView labelText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.editText = editText;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.recyclerView = recyclerView;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.actionText = actionText;
  }

  /**
   * The subclass stores the list and rebinds the list view from it.
   */
  public abstract void setStyleList(@Nullable List<CreateImageStyleBean> styleList);
}
