/*
 * Abstract base binding for a layout with a pager, check boxes, image buttons, a spinner and
 * several custom image, sticker and selection views. It holds one final reference per view plus
 * two bindable variable slots, a SharedDataViewModel and an AppThemeBean. The constructor forwards
 * the binding component, root view and observed-field count to ViewDataBinding and stores each
 * view exactly as passed. It performs no lookups or checks, and it never assigns the two variable
 * slots, so they start null.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.imageeditlibrary.editimage.view.CustomViewPager;
import cn.obdavo.blecutter.imageeditlibrary.editimage.view.StickerView;
import cn.obdavo.blecutter.imageeditlibrary.editimage.view.UserSelView;
import cn.obdavo.blecutter.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;

public abstract class LayoutActivityImageEditBinding extends ViewDataBinding {
  @NonNull
  public final CustomViewPager viewPager;

  @NonNull
  public final ImageButton btnProtect;

  @NonNull
  public final ImageButton digitalPrintTv;

  @NonNull
  public final CheckBox checkBoxMain;

  @NonNull
  public final CheckBox checkBoxEdit;

  @NonNull
  public final CheckBox checkBoxFilter;

  @NonNull
  public final CheckBox checkBoxGrid;

  @NonNull
  public final CheckBox checkBoxHighlight;

  @NonNull
  public final CheckBox checkBoxShadow;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView viewTopMargin;

  @NonNull
  public final ImageView imageViewRight;

  @NonNull
  public final ImageView imageViewTop;

  @NonNull
  public final ImageView viewBottomMargin;

  @NonNull
  public final ImageView imageViewPreview;

  @NonNull
  public final LinearLayout layoutFrame;

  @NonNull
  public final ImageViewTouch mainImageView;

  @NonNull
  public final AppCompatSpinner typeSpinner;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout compatibleGroup;

  @NonNull
  public final LinearLayout rightPanelLayout;

  @NonNull
  public final ImageButton devicePrintTv;

  @NonNull
  public final AppCompatTextView imgCodePrintTv;

  @NonNull
  public final ImageButton redoButton;

  @NonNull
  public final ImageButton qrcodePrintTv;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final UserSelView userSelectionView;

  @Bindable
  public SharedDataViewModel mViewModel;

  /**
   * Bindable theme slot, also left null by the constructor.
   */
  @Bindable
  public AppThemeBean mBean;

  /**
   * The views arrive already resolved and cast, in this exact parameter order. Passing two views
   * of the same type in swapped positions compiles but binds the wrong fields.
   */
  public LayoutActivityImageEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomViewPager viewPager, ImageButton btnProtect, ImageButton digitalPrintTv,
      CheckBox checkBoxMain, CheckBox checkBoxEdit, CheckBox checkBoxFilter, CheckBox checkBoxGrid,
      CheckBox checkBoxHighlight, CheckBox checkBoxShadow, LinearLayout toolbarLayout,
      ImageButton ivBack, ImageView viewTopMargin, ImageView imageViewRight,
      ImageView imageViewTop, ImageView viewBottomMargin, ImageView imageViewPreview,
      LinearLayout layoutFrame, ImageViewTouch mainImageView, AppCompatSpinner typeSpinner,
      StickerView stickerView, TextView tvTitle, LinearLayout compatibleGroup,
      LinearLayout rightPanelLayout, ImageButton devicePrintTv, AppCompatTextView imgCodePrintTv,
      ImageButton redoButton, ImageButton qrcodePrintTv, ImageButton shareButton,
      UserSelView userSelectionView) {
    // _localFieldCount tells ViewDataBinding how many observed objects this binding can register;
    // it must be set before the fields below are used.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned exactly once here. @NonNull is an annotation only, so a null argument
    // is stored without error.
    this.viewPager = viewPager;
    this.btnProtect = btnProtect;
    this.digitalPrintTv = digitalPrintTv;
    this.checkBoxMain = checkBoxMain;
    this.checkBoxEdit = checkBoxEdit;
    this.checkBoxFilter = checkBoxFilter;
    this.checkBoxGrid = checkBoxGrid;
    this.checkBoxHighlight = checkBoxHighlight;
    this.checkBoxShadow = checkBoxShadow;
    this.toolbarLayout = toolbarLayout;
    this.ivBack = ivBack;
    this.viewTopMargin = viewTopMargin;
    this.imageViewRight = imageViewRight;
    this.imageViewTop = imageViewTop;
    this.viewBottomMargin = viewBottomMargin;
    this.imageViewPreview = imageViewPreview;
    this.layoutFrame = layoutFrame;
    this.mainImageView = mainImageView;
    this.typeSpinner = typeSpinner;
    this.stickerView = stickerView;
    this.tvTitle = tvTitle;
    this.compatibleGroup = compatibleGroup;
    this.rightPanelLayout = rightPanelLayout;
    this.devicePrintTv = devicePrintTv;
    this.imgCodePrintTv = imgCodePrintTv;
    this.redoButton = redoButton;
    this.qrcodePrintTv = qrcodePrintTv;
    this.shareButton = shareButton;
    this.userSelectionView = userSelectionView;
  }
}
