/*
 * Declares the views and bindable variables for a screen with a search field, a back button and
 * two recycler views, plus theme, title, view model and two item lists. The constructor stores
 * views that were already located and passes the rest to ViewDataBinding. The setters for the
 * title and both lists are abstract, so a subclass decides how those values reach the views.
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

public abstract class LayoutActivityClassifyBrandBinding extends ViewDataBinding {

  @NonNull
  public final TextChangedEditText searchEdit;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView sideBarRecycler;

  @NonNull
  public final RecyclerView typeRecycler;

  @Bindable
  public AppThemeBean mTheme;

  @Bindable
  public String mTitle;

  @Bindable
  public SharedDataViewModel mViewModel;

  @Bindable
  public List<SideBarBean> mSideBars;

  @Bindable
  public List<TypeItemBean> mTypeItems;

  public LayoutActivityClassifyBrandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextChangedEditText searchEdit, ImageButton backButton,
      RecyclerView sideBarRecycler, RecyclerView typeRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEdit = searchEdit;
    this.backButton = backButton;
    this.sideBarRecycler = sideBarRecycler;
    this.typeRecycler = typeRecycler;
  }

  /**
   * Returns the stored list as is, which is null until a value has been assigned.
   */
  @Nullable
  public List<TypeItemBean> getTypeItems() {
    return mTypeItems;
  }

  /**
   * Only the view fields are final; the public bindable fields are left for the implementations of
   * these setters to fill.
   */
  public abstract void setTitle(@Nullable String Title);

  public abstract void setSideBars(@Nullable List<SideBarBean> SideBars);

  public abstract void setTypeItems(@Nullable List<TypeItemBean> TypeItems);

}
