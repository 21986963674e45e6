/*
 * Declares the view fields for a printer search dialog, with two buttons and a printer list,
 * together with two bindable variables: the found CP4Printer objects and the theme. A subclass
 * pushes the list into printerList and styles both buttons.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

import com.evbelor.cp4lib.CP4Printer;

import java.util.List;

public abstract class DialogHprtSearchBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final RecyclerView printerList;

  /**
   * Shown in printerList by the subclass. Replacing the list takes a new setPrinters call, which
   * is the only thing that marks it dirty.
   */
  @Bindable
  public List<CP4Printer> mPrinters;

  @Bindable
  public AppThemeBean mAppTheme;

  public DialogHprtSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, RecyclerView printerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.printerList = printerList;
  }

  public abstract void setPrinters(@Nullable List<CP4Printer> printers);
}
