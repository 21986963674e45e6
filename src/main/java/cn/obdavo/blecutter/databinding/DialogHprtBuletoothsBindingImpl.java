/*
 * Keeps the two dialog buttons styled from an AppThemeBean. setAppTheme stores the bean,
 * subscribes to its change events and marks bit 0x1; later property events come through
 * onFieldChange into onChangeAppTheme, which marks one narrower bit per property id. After
 * requestRebind, executeBindings takes and clears the bits under the object lock, calls only the
 * getters whose mask is hit and passes the values to BindingAdapters for both buttons. Bit 0x40
 * from invalidateAll lies inside every mask, so it redoes all three adapter groups.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingAdapters;

public class DialogHprtBuletoothsBindingImpl extends DialogHprtBuletoothsBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only closeButton and deviceList are mapped by id, to slots 3 and 4; the constructor reads
    // the two buttons from slots 1 and 2 and the root LinearLayout from slot 0.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(cn.obdavo.blecutter.R.id.closeButton, 3);
    sViewsWithIds.put(cn.obdavo.blecutter.R.id.deviceList, 4);
  }
  @NonNull
  public final android.widget.LinearLayout mboundView0;
  // Dirty bits: 0x1 appTheme, 0x40 full rebind
  public long mDirtyFlags = -1L;
  public DialogHprtBuletoothsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public DialogHprtBuletoothsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[1]
        , (android.widget.ImageButton) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    // Clears the tags on the views this class binds; closeButton and deviceList are left alone
    // because no binding writes to them.
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Overwrites the starting value of -1 with the full-rebind bit alone and schedules the first
    // pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // 179 is the only id routed here; any other id returns false and changes nothing.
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
    // Subscribes to the new bean as local field 0, so its property events later arrive at
    // onFieldChange under that id.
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
    // Example: field id 11 sets 0x2, which only the 0x43 mask contains, so the next pass re-reads
    // just getButtonBgImg. Ids 10, 12 and 8 set 0x4, 0x8 and 0x10, all inside 0x5d for the button
    // style, and id 9 sets 0x20, inside 0x61 for the text color.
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
      // The snapshot and reset happen together under the lock, so a change arriving while views
      // are updated sets fresh bits for another pass and is not wiped out.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String appThemeButtonBgColor = null;
    java.lang.String appThemeButTextColor = null;
    java.lang.String appThemeButRadius = null;
    cn.obdavo.blecutter.data.bean.AppThemeBean appTheme = mAppTheme;
    java.lang.String appThemeButtonBgPressedColor = null;
    java.lang.String appThemeButtonBgImg = null;

    if ((dirtyFlags & 0x7fL) != 0) {



      // With a null theme these strings stay null, and any adapter whose mask is hit still runs
      // with null values.
      if (((dirtyFlags & 0x61L) != 0) && appTheme != null) {
        // read appTheme.butTextColor
        appThemeButTextColor = appTheme.getButTextColor();
      }
      if (((dirtyFlags & 0x5dL) != 0) && appTheme != null) {
        // read appTheme.butRadius
        appThemeButRadius = appTheme.getButRadius();
        // read appTheme.buttonBgPressedColor
        appThemeButtonBgPressedColor = appTheme.getButtonBgPressedColor();
        // read appTheme.buttonBgColor
        appThemeButtonBgColor = appTheme.getButtonBgColor();
      }
      if (((dirtyFlags & 0x43L) != 0) && appTheme != null) {
        // read appTheme.buttonBgImg
        appThemeButtonBgImg = appTheme.getButtonBgImg();
      }
    }
    if ((dirtyFlags & 0x43L) != 0) {
      BindingAdapters.setBackgroundImage(this.primaryButton, appThemeButtonBgImg);
      BindingAdapters.setBackgroundImage(this.secondaryButton, appThemeButtonBgImg);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      BindingAdapters.setTextColor(this.primaryButton, appThemeButTextColor);
      BindingAdapters.setTextColor(this.secondaryButton, appThemeButTextColor);
    }
    if ((dirtyFlags & 0x5dL) != 0) {
      BindingAdapters.setButtonStyle(this.primaryButton, appThemeButtonBgColor, appThemeButtonBgPressedColor, appThemeButRadius);
      BindingAdapters.setButtonStyle(this.secondaryButton, appThemeButtonBgColor, appThemeButtonBgPressedColor, appThemeButRadius);
    }
  }
}
