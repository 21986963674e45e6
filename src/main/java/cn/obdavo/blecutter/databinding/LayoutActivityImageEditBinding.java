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

/**
 * Abstract base for the image edit screen binding. It holds the views found in the layout and the
 * two bindable variables; a subclass supplies the binding logic.
 */
public abstract class LayoutActivityImageEditBinding extends ViewDataBinding {
  @NonNull
  public final CustomViewPager viewPager;

  @NonNull
  public final ImageButton imageButtonFirst;

  @NonNull
  public final ImageButton imageButtonSecond;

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
  public final ImageButton closeButton;

  @NonNull
  public final ImageView imageViewLeft;

  @NonNull
  public final ImageView imageViewRight;

  @NonNull
  public final ImageView imageViewTop;

  @NonNull
  public final ImageView imageViewBottom;

  @NonNull
  public final ImageView imageViewPreview;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageViewTouch mainImageView;

  @NonNull
  public final AppCompatSpinner modeSpinner;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final LinearLayout leftPanelLayout;

  @NonNull
  public final LinearLayout rightPanelLayout;

  @NonNull
  public final ImageButton undoButton;

  @NonNull
  public final AppCompatTextView statusTextView;

  @NonNull
  public final ImageButton redoButton;

  @NonNull
  public final ImageButton saveButton;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final UserSelView userSelectionView;

  @Bindable
  public SharedDataViewModel mSharedDataViewModel;

  @Bindable
  public AppThemeBean mAppTheme;

  /**
   * Many parameters share a type: seven ImageButtons, six CheckBoxes and five ImageViews. A
   * swapped argument compiles but binds the wrong view, so the order must match the caller's.
   */
  public LayoutActivityImageEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomViewPager viewPager, ImageButton imageButtonFirst, ImageButton imageButtonSecond,
      CheckBox checkBoxMain, CheckBox checkBoxEdit, CheckBox checkBoxFilter, CheckBox checkBoxGrid,
      CheckBox checkBoxHighlight, CheckBox checkBoxShadow, LinearLayout toolbarLayout,
      ImageButton closeButton, ImageView imageViewLeft, ImageView imageViewRight,
      ImageView imageViewTop, ImageView imageViewBottom, ImageView imageViewPreview,
      LinearLayout bottomLayout, ImageViewTouch mainImageView, AppCompatSpinner modeSpinner,
      StickerView stickerView, TextView titleLabel, LinearLayout leftPanelLayout,
      LinearLayout rightPanelLayout, ImageButton undoButton, AppCompatTextView statusTextView,
      ImageButton redoButton, ImageButton saveButton, ImageButton shareButton,
      UserSelView userSelectionView) {
    // _localFieldCount fixes how many observable slots the subclass can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.imageButtonFirst = imageButtonFirst;
    this.imageButtonSecond = imageButtonSecond;
    this.checkBoxMain = checkBoxMain;
    this.checkBoxEdit = checkBoxEdit;
    this.checkBoxFilter = checkBoxFilter;
    this.checkBoxGrid = checkBoxGrid;
    this.checkBoxHighlight = checkBoxHighlight;
    this.checkBoxShadow = checkBoxShadow;
    this.toolbarLayout = toolbarLayout;
    this.closeButton = closeButton;
    this.imageViewLeft = imageViewLeft;
    this.imageViewRight = imageViewRight;
    this.imageViewTop = imageViewTop;
    this.imageViewBottom = imageViewBottom;
    this.imageViewPreview = imageViewPreview;
    this.bottomLayout = bottomLayout;
    this.mainImageView = mainImageView;
    this.modeSpinner = modeSpinner;
    this.stickerView = stickerView;
    this.titleLabel = titleLabel;
    this.leftPanelLayout = leftPanelLayout;
    this.rightPanelLayout = rightPanelLayout;
    this.undoButton = undoButton;
    this.statusTextView = statusTextView;
    this.redoButton = redoButton;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
    this.userSelectionView = userSelectionView;
  }
}
