/*
 * Declares the base binding for a layout with a search field, a clear button and two recyclers,
 * holding a view model, a theme, a title and two item lists as bindable values. An implementing
 * class passes the four views to the constructor and must implement the three abstract setters.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.SideBarBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.view.TextChangedEditText;

import java.util.List;

public abstract class LayoutActivityClassifyModelBinding extends ViewDataBinding {
  @NonNull
  public final TextChangedEditText searchEdit;

  @NonNull
  public final ImageButton searchClear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView sideBarRecycler;

  /**
   * The view model and the theme have no setter declared here, so an implementing class supplies
   * its own.
   */
  @Bindable
  public SharedDataViewModel mViewModel;

  @Bindable
  public AppThemeBean mTheme;

  @Bindable
  public String mTitle;

  @Bindable
  public List<SideBarBean> mSideBars;

  @Bindable
  public List<TypeItemBean> mTypeItems;

  /**
   * _localFieldCount is the number of observable slots the implementing class will register.
   */
  public LayoutActivityClassifyModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextChangedEditText searchEdit, ImageButton searchClear, RecyclerView recyclerView,
      RecyclerView sideBarRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEdit = searchEdit;
    this.searchClear = searchClear;
    this.recyclerView = recyclerView;
    this.sideBarRecycler = sideBarRecycler;
  }

  public abstract void setTitle(@Nullable String Title);

  /**
   * Returns the stored list as it is, or null if none was set.
   */
  @Nullable
  public List<TypeItemBean> getTypeItems() {
    return mTypeItems;
  }

  /**
   * The setter's name differs from its field, mSideBars; where it stores the list is up to the
   * implementing class.
   */
  public abstract void setSideBarItems(@Nullable List<SideBarBean> SideBars);

  public abstract void setTypeItems(@Nullable List<TypeItemBean> TypeItems);
}
