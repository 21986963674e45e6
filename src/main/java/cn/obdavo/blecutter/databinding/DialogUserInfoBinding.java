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
 * Base class for the user-info dialog. It holds the confirm button, the three edit fields and the bound
 * theme. Theme handling lives in the subclass.
 */
public abstract class DialogUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final TextChangedEditText etName;

  @NonNull
  public final TextChangedEditText etArtistName;

  @NonNull
  public final TextChangedEditText etEmail;

  @Bindable
  public AppThemeBean mTheme;

  /**
   * The constructor only stores the views it is given. _localFieldCount is handed on to
   * ViewDataBinding, and the subclass passes 1 for the single observed theme.
   */
  public DialogUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnConfirm, TextChangedEditText etName, TextChangedEditText etArtistName,
      TextChangedEditText etEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etName = etName;
    this.etArtistName = etArtistName;
    this.etEmail = etEmail;
  }

  public abstract void setAppTheme(@Nullable AppThemeBean Theme);
}
