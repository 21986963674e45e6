package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.view.TextChangedEditText;

/**
 * Base class for the user-info dialog. It holds the button, the three edit fields and the bound
 * theme. Theme handling lives in the subclass.
 */
public abstract class DialogUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final TextChangedEditText firstEdit;

  @NonNull
  public final TextChangedEditText secondEdit;

  @NonNull
  public final TextChangedEditText thirdEdit;

  @Bindable
  public AppThemeBean mTheme;

  /**
   * The constructor only stores the views it is given. _localFieldCount is handed on to
   * ViewDataBinding, and the subclass passes 1 for the single observed theme.
   */
  public DialogUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button, TextChangedEditText firstEdit, TextChangedEditText secondEdit,
      TextChangedEditText thirdEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.firstEdit = firstEdit;
    this.secondEdit = secondEdit;
    this.thirdEdit = thirdEdit;
  }

  public abstract void setTheme(@Nullable AppThemeBean Theme);
}
