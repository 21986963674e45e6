/*
 * Applies an AppThemeBean to the save button of this Wi-Fi dialog. setAppTheme stores the bean,
 * subscribes to it as local field 0 and sets bit 0x1. Property events from the bean set one bit
 * per field id in onChangeAppTheme. executeBindings takes the accumulated bits and, for each of
 * three masks, re-reads the matching getters and calls the matching BindingAdapters setter on
 * saveButton.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingAdapters;

public class DialogJConfigWifiBindingImpl extends DialogJConfigWifiBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // The constructor hands slot 2 to passwordInput and slot 3 to ssidInput, with saveButton at 1
    // and the root LinearLayout at 0.
    sViewsWithIds.put(cn.obdavo.blecutter.R.id.passwordInput, 2);
    sViewsWithIds.put(cn.obdavo.blecutter.R.id.ssidInput, 3);
  }
  @NonNull
  public final android.widget.LinearLayout mboundView0;
  // Dirty bits: 0x1 appTheme, 0x40 full rebind
  public long mDirtyFlags = -1L;
  public DialogJConfigWifiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public DialogJConfigWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[1]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[2]
        );
    // Only saveButton and the root have their tags cleared, since the inputs are never written by
    // this binding.
    this.saveButton.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Resets every pending bit to 0x40 alone, which every adapter mask contains, so the next
        // pass redoes all styling.
        mDirtyFlags = 64L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false, leaving mAppTheme unchanged.
    if (179 == variableId) {
      setAppTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean AppTheme) {
    // Subscribing under local field 0 ties later bean events to the case 0 branch of
    // onFieldChange.
    updateRegistration(0, AppTheme);
    this.mAppTheme = AppTheme;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(179);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAppTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
    }
    return false;
  }
  // Sets the dirty bit that belongs to the changed AppThemeBean property id.
  public final boolean onChangeAppTheme(cn.obdavo.blecutter.data.bean.AppThemeBean AppTheme, int fieldId) {
    // Example: ids 10, 12 and 8 set 0x4, 0x8 and 0x10, each inside 0x5d, so any of them triggers
    // setButtonStyle with all three style values re-read. Id 11 sets 0x2 for the 0x43 image mask,
    // and id 9 sets 0x20 for the 0x61 text mask.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 11) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 10) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 12) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 8) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 9) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Swapping the flags to zero under the lock keeps a change raised during this pass for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String appThemeButtonBgColor = null;
    java.lang.String appThemeButTextColor = null;
    java.lang.String appThemeButtonBgPressedColor = null;
    java.lang.String appThemeButRadius = null;
    cn.obdavo.blecutter.data.bean.AppThemeBean appTheme = mAppTheme;
    java.lang.String appThemeButtonBgImg = null;

    // 0x7f is the union of all bits used here, and each adapter mask below is a subset of it.
    if ((dirtyFlags & 0x7fL) != 0) {



      // A null appTheme leaves the string null, and setTextColor still runs with null when 0x61 is
      // hit.
      if (((dirtyFlags & 0x61L) != 0) && appTheme != null) {
        // read appTheme.butTextColor
        appThemeButTextColor = appTheme.getButTextColor();
      }
      if (((dirtyFlags & 0x5dL) != 0) && appTheme != null) {
        // read appTheme.buttonBgColor
        appThemeButtonBgColor = appTheme.getButtonBgColor();
        // read appTheme.buttonBgPressedColor
        appThemeButtonBgPressedColor = appTheme.getButtonBgPressedColor();
        // read appTheme.butRadius
        appThemeButRadius = appTheme.getButRadius();
      }
      if (((dirtyFlags & 0x43L) != 0) && appTheme != null) {
        // read appTheme.buttonBgImg
        appThemeButtonBgImg = appTheme.getButtonBgImg();
      }
    }
    if ((dirtyFlags & 0x43L) != 0) {
      BindingAdapters.setBackgroundImage(this.saveButton, appThemeButtonBgImg);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      BindingAdapters.setTextColor(this.saveButton, appThemeButTextColor);
    }
    if ((dirtyFlags & 0x5dL) != 0) {
      BindingAdapters.setButtonStyle(this.saveButton, appThemeButtonBgColor, appThemeButtonBgPressedColor, appThemeButRadius);
    }
  }
}
