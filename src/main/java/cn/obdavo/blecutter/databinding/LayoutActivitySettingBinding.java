/*
 * Declares the views and bound values of the settings screen: a recycler view, title and footer
 * text views, and @Bindable theme, view model and settings list. The constructor only stores the
 * views. A subclass must implement the abstract setters that write these fields and request
 * rebinding.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.SetBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;

import java.util.List;

public abstract class LayoutActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView footerTextView;

  @Bindable
  public AppThemeBean mTheme;

  @Bindable
  public SharedDataViewModel mViewModel;

  @Bindable
  public List<SetBean> mSettingList;

  public LayoutActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView titleTextView, TextView footerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
    this.footerTextView = footerTextView;
  }

  /**
   * Only the view model and settings list setters are abstract here; this type declares no theme
   * setter.
   */
  public abstract void setViewModel(@Nullable SharedDataViewModel viewModel);

  public abstract void setSettingList(@Nullable List<SetBean> settingList);
}
