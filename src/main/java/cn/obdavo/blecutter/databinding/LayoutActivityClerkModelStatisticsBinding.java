/*
 * Declares the typed binding for the clerk statistics layout: a list view, three text views and
 * the bindable shared data and theme fields.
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
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;

public abstract class LayoutActivityClerkModelStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvClerkData;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShopUserId;

  @NonNull
  public final TextView tvSumCut;

  @Bindable
  public SharedDataViewModel mSharedData;

  @Bindable
  public AppThemeBean mAppTheme;

  /**
   * Only stores the views it is given; the subclass finds them, sets the bindable fields and
   * passes the observable field count on to ViewDataBinding.
   */
  public LayoutActivityClerkModelStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvClerkData, TextView tvName, TextView tvShopUserId,
      TextView tvSumCut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvClerkData = rvClerkData;
    this.tvName = tvName;
    this.tvShopUserId = tvShopUserId;
    this.tvSumCut = tvSumCut;
  }

  public abstract void setAppTheme(@Nullable AppThemeBean appTheme);
}
