/*
 * Declares the base binding for a layout with a recycler, a tab strip and a text view, holding a
 * shared view model, a theme, a title and a list of part items as bindable values. An implementing
 * class passes the views to the constructor and implements the abstract setters, which are
 * expected to mark the binding for rebind.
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
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public abstract class LayoutActivityClassifyFilmBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView emptyText;

  /**
   * The view model and the theme have no setter declared here; the implementing class adds
   * setViewModel and setTheme.
   */
  @Bindable
  public SharedDataViewModel mViewModel;

  @Bindable
  public AppThemeBean mTheme;

  @Bindable
  public String mTitle;

  @Bindable
  public List<PartListBean> mPartList;

  /**
   * _localFieldCount is the number of observable slots the implementing class registers; the class
   * that follows passes 1.
   */
  public LayoutActivityClassifyFilmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TabLayout tabLayout, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.emptyText = emptyText;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public List<PartListBean> getPartList() {
    return mPartList;
  }

  public abstract void setPartList(@Nullable List<PartListBean> partList);
}
