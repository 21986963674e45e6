/*
 * Binds the printer search dialog: the CP4Printer list goes into printerList through
 * BindingAdapters.setItems, and the AppThemeBean styles both buttons. The dirty bits are shifted
 * up by one compared with a theme-only binding, because bit 0x2 belongs to printers. That puts the
 * theme property bits at 0x4 to 0x40 and the full rebind at 0x80. executeBindings reads the theme
 * only when a theme or full-rebind bit is set, and sends the list only for 0x2 or 0x80.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingAdapters;

public class DialogHprtSearchBindingImpl extends DialogHprtSearchBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view is mapped by id; the constructor takes the root from slot 0, printerList from 1,
    // secondaryButton from 2 and primaryButton from 3.
    sViewsWithIds = null;
  }
  @NonNull
  public final android.widget.LinearLayout mboundView0;
  // Dirty bits: 0x1 appTheme, 0x2 printers, 0x80 full rebind
  public long mDirtyFlags = -1L;
  public DialogHprtSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public DialogHprtSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // printerList also receives bound data, so its tag is cleared along with the buttons and the
    // root.
    this.printerList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 128 is 0x80, the full-rebind bit, which every mask in executeBindings includes.
        mDirtyFlags = 128L;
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
    // Id 179 routes to setAppTheme and id 110 to setPrinters; any other id returns false.
    if (179 == variableId) {
      setAppTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
    }
    else if (110 == variableId) {
      setPrinters((java.util.List<com.evbelor.cp4lib.CP4Printer>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPrinters(@Nullable java.util.List<com.evbelor.cp4lib.CP4Printer> Printers) {
    // The list is stored without a change registration, so edits made inside the same list object
    // do not mark bit 0x2.
    this.mPrinters = Printers;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(110);
    super.requestRebind();
  }
  public void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean AppTheme) {
    // Local field 0 is the theme; onFieldChange forwards events for it to onChangeAppTheme.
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
    // Example: field id 11 sets 0x4, and only the 0x85 mask holds it, so just the background image
    // is reloaded. Ids 10, 12 and 8 set 0x8, 0x10 and 0x20, inside 0xb9 for the button style, and
    // id 9 sets 0x40, inside 0xc1 for the text color.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 11) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 10) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 12) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 8) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 9) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and reset in one locked step, so changes that arrive mid-pass set new
      // bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String appThemeButtonBgColor = null;
    java.lang.String appThemeButTextColor = null;
    cn.obdavo.blecutter.data.bean.AppThemeBean appTheme = mAppTheme;
    java.util.List<com.evbelor.cp4lib.CP4Printer> printers = mPrinters;
    java.lang.String appThemeButtonBgPressedColor = null;
    java.lang.String appThemeButRadius = null;
    java.lang.String appThemeButtonBgImg = null;

    // 0xfd is every bit except 0x2, so a pass caused only by setPrinters skips all theme getters.
    if ((dirtyFlags & 0xfdL) != 0) {



      if (((dirtyFlags & 0xc1L) != 0) && appTheme != null) {
        // read appTheme.butTextColor
        appThemeButTextColor = appTheme.getButTextColor();
      }
      if (((dirtyFlags & 0xb9L) != 0) && appTheme != null) {
        // read appTheme.buttonBgColor
        appThemeButtonBgColor = appTheme.getButtonBgColor();
        // read appTheme.buttonBgPressedColor
        appThemeButtonBgPressedColor = appTheme.getButtonBgPressedColor();
        // read appTheme.butRadius
        appThemeButRadius = appTheme.getButRadius();
      }
      if (((dirtyFlags & 0x85L) != 0) && appTheme != null) {
        // read appTheme.buttonBgImg
        appThemeButtonBgImg = appTheme.getButtonBgImg();
      }
    }
    if ((dirtyFlags & 0x85L) != 0) {
      BindingAdapters.setBackgroundImage(this.primaryButton, appThemeButtonBgImg);
      BindingAdapters.setBackgroundImage(this.secondaryButton, appThemeButtonBgImg);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
      BindingAdapters.setTextColor(this.primaryButton, appThemeButTextColor);
      BindingAdapters.setTextColor(this.secondaryButton, appThemeButTextColor);
    }
    if ((dirtyFlags & 0xb9L) != 0) {
      BindingAdapters.setButtonStyle(this.primaryButton, appThemeButtonBgColor, appThemeButtonBgPressedColor, appThemeButRadius);
      BindingAdapters.setButtonStyle(this.secondaryButton, appThemeButtonBgColor, appThemeButtonBgPressedColor, appThemeButRadius);
    }
    // 0x82 is the printers bit plus full rebind. Theme changes never resend the list, and a null
    // list is passed through as null.
    if ((dirtyFlags & 0x82L) != 0) {
      BindingAdapters.setItems(this.printerList, printers);
    }
  }
}
