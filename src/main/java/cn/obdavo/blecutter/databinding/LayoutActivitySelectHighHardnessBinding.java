/*
 * Declares the views and bound values of the high-hardness film selection screen, which
 * LayoutActivitySelectHighHardnessBindingImpl fills in. The constructor only stores the view
 * references it is handed. The subclass supplies the setters that write the three @Bindable
 * fields, mark them dirty and push them into the views.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.HighHardnessFilmBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.ui.activity.setting.view.BladeForceView;
import cn.obdavo.blecutter.view.EventSwipeRefreshLayout;
import cn.obdavo.blecutter.view.TextChangedEditText;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Abstract because the binding logic, the dirty tracking and the film list setter live in the
 * subclass.
 */
public abstract class LayoutActivitySelectHighHardnessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final BladeForceView bladeForceFirst;

  @NonNull
  public final BladeForceView bladeForceThird;

  @NonNull
  public final TextChangedEditText firstEditText;

  @NonNull
  public final TextChangedEditText secondEditText;

  /**
   * Unlike the other three edit fields, this one is a plain AppCompatEditText, though the subclass
   * applies the same text colour and text background to all four.
   */
  @NonNull
  public final AppCompatEditText thirdEditText;

  @NonNull
  public final TextChangedEditText fourthEditText;

  /**
   * A nested binding for the included top bar rather than a view. The subclass forwards the view
   * model, the theme and a title into it, and binds it after its own views.
   */
  @NonNull
  public final LayoutBarTopBinding barTopLayout;

  @NonNull
  public final BladeForceView bladeForceSecond;

  @NonNull
  public final BladeForceView bladeForceFourth;

  @NonNull
  public final BladeForceView bladeForceFifth;

  @NonNull
  public final LinearLayout linearLayoutFirst;

  @NonNull
  public final LinearLayout linearLayoutSecond;

  @NonNull
  public final LinearLayout linearLayoutThird;

  @NonNull
  public final LinearLayout linearLayoutFourth;

  @NonNull
  public final EventSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Written by the subclass setters, which also set dirty bits and request a rebind; assigning
   * these public fields directly does neither.
   */
  @Bindable
  public SharedDataViewModel mViewModel;

  @Bindable
  public AppThemeBean mTheme;

  @Bindable
  public List<HighHardnessFilmBean> mFilmList;

  /**
   * The first argument is passed untyped to ViewDataBinding, and _localFieldCount is the number of
   * observable slots the subclass uses.
   */
  public LayoutActivitySelectHighHardnessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton confirmButton, AppCompatButton cancelButton,
      BladeForceView bladeForceFirst, BladeForceView bladeForceThird, TextChangedEditText firstEditText,
      TextChangedEditText secondEditText, AppCompatEditText thirdEditText,
      TextChangedEditText fourthEditText, LayoutBarTopBinding barTopLayout,
      BladeForceView bladeForceSecond, BladeForceView bladeForceFourth,
      BladeForceView bladeForceFifth, LinearLayout linearLayoutFirst, LinearLayout linearLayoutSecond,
      LinearLayout linearLayoutThird, LinearLayout linearLayoutFourth,
      EventSwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, ScrollView scrollView,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.bladeForceFirst = bladeForceFirst;
    this.bladeForceThird = bladeForceThird;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.fourthEditText = fourthEditText;
    this.barTopLayout = barTopLayout;
    this.bladeForceSecond = bladeForceSecond;
    this.bladeForceFourth = bladeForceFourth;
    this.bladeForceFifth = bladeForceFifth;
    this.linearLayoutFirst = linearLayoutFirst;
    this.linearLayoutSecond = linearLayoutSecond;
    this.linearLayoutThird = linearLayoutThird;
    this.linearLayoutFourth = linearLayoutFourth;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
  }

  /**
   * Declared here so callers holding this base type can set the list; the subclass sets bit 0x8
   * and rebinds the recycler view.
   */
  public abstract void setFilmList(@Nullable List<HighHardnessFilmBean> filmList);
}
