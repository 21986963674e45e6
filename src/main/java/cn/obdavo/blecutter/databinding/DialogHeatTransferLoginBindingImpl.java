/*
 * Applies an observable theme to the login dialog. Both buttons get a background image, text color
 * and background; the image button gets an image-button background; the title and hint take the
 * theme color as their text color. As in the other dialog bindings here, setAppTheme and theme
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings clears those bits under
 * the lock and runs only the adapter groups whose masks match. The four text fields, the form
 * layout and the divider are located but never styled.
 */
package cn.obdavo.blecutter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.R;

import binding.BindingAdapters;

public class DialogHeatTransferLoginBindingImpl extends DialogHeatTransferLoginBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Six untagged views are found by id, into slots 6 to 11. The root and five tagged views fill
    // slots 0 to 5, giving the array size 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.passwordEdit, 6);
    sViewsWithIds.put(R.id.usernameEdit, 7);
    sViewsWithIds.put(R.id.formLayout, 8);
    sViewsWithIds.put(R.id.codeEdit, 9);
    sViewsWithIds.put(R.id.phoneEdit, 10);
    sViewsWithIds.put(R.id.divider, 11);
  }
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public DialogHeatTransferLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public DialogHeatTransferLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot is reserved for the theme. btnFirst comes from slot 3, btnSecond from
    // slot 2 and the image button from slot 1, so these indices must stay in step with the slot
    // numbering.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[2]
        , (android.widget.EditText) bindings[7]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[10]
        , (android.widget.EditText) bindings[9]
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[11]
        );
    // Only the views found by tag have their tags cleared; the title and hint are among them.
    this.btnFirst.setTag(null);
    this.btnSecond.setTag(null);
    this.eyeButton.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    this.hintText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x400 is bit 10, one above the 0x200 bit for field id 178, and it is present in every
        // rebind mask.
        mDirtyFlags = 0x400L;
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
    // 179 is the only accepted variable id, the same one notified in setAppTheme; other ids return
    // false and change nothing.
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
    // Moves the property listener from the previous theme to this one before storing it; a null
    // theme just unregisters.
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
  // Maps a changed property of the theme to its dirty bit
  public final boolean onChangeAppTheme(cn.obdavo.blecutter.data.bean.AppThemeBean AppTheme, int fieldId) {
    // Same field-id-to-bit layout as the account login binding, plus one more: id 178 sets 0x200,
    // which only the theme color mask 0x601 contains. Example: id 178 alone makes the next rebind
    // reread getThemeColor and recolor the title and hint, skipping the buttons.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 92) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 93) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 94) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 11) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 10) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 12) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 8) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 9) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 178) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Snapshot and clear in one locked step, so a change during this pass sets new bits for the
    // next rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String appThemeButTextColor = null;
    java.lang.String appThemeImageButtonRadius = null;
    java.lang.String appThemeButRadius = null;
    java.lang.String appThemeImageButtonBgPressedColor = null;
    java.lang.String appThemeButtonBgImg = null;
    java.lang.String appThemeImageButtonBgColor = null;
    cn.obdavo.blecutter.data.bean.AppThemeBean appTheme = mAppTheme;
    java.lang.String appThemeButtonBgPressedColor = null;
    java.lang.String appThemeButtonBgColor = null;
    java.lang.String appThemeThemeColor = null;

    // 0x7ff spans bits 0 to 10. With a null theme every getter is skipped and the values stay
    // null.
    if ((dirtyFlags & 0x7ffL) != 0) {
        if ((dirtyFlags & 0x501L) != 0 && appTheme != null) {
          // read appTheme.butTextColor
          appThemeButTextColor = appTheme.getButTextColor();
        }
        if ((dirtyFlags & 0x411L) != 0 && appTheme != null) {
          // read appTheme.buttonBgImg
          appThemeButtonBgImg = appTheme.getButtonBgImg();
        }
        if ((dirtyFlags & 0x40fL) != 0 && appTheme != null) {
          // read appTheme.imageButtonBgPressedColor
          appThemeImageButtonBgPressedColor = appTheme.getImageButtonBgPressedColor();
          // read appTheme.imageButtonBgColor
          appThemeImageButtonBgColor = appTheme.getImageButtonBgColor();
          // read appTheme.imageButtonRadius
          appThemeImageButtonRadius = appTheme.getImageButtonRadius();
        }
        if ((dirtyFlags & 0x601L) != 0 && appTheme != null) {
          // read appTheme.themeColor
          appThemeThemeColor = appTheme.getThemeColor();
        }
        if ((dirtyFlags & 0x4e1L) != 0 && appTheme != null) {
          // read appTheme.butRadius
          appThemeButRadius = appTheme.getButRadius();
          // read appTheme.buttonBgPressedColor
          appThemeButtonBgPressedColor = appTheme.getButtonBgPressedColor();
          // read appTheme.buttonBgColor
          appThemeButtonBgColor = appTheme.getButtonBgColor();
        }
    }

    // Both buttons always receive the same values, so the theme cannot style them apart. A null
    // theme still reaches the adapters, as nulls.
    if ((dirtyFlags & 0x411L) != 0) {
            BindingAdapters.setBackgroundImage(this.btnFirst, appThemeButtonBgImg);
            BindingAdapters.setBackgroundImage(this.btnSecond, appThemeButtonBgImg);
    }
    if ((dirtyFlags & 0x501L) != 0) {
            BindingAdapters.setTextColor(this.btnFirst, appThemeButTextColor);
            BindingAdapters.setTextColor(this.btnSecond, appThemeButTextColor);
    }
    if ((dirtyFlags & 0x4e1L) != 0) {
            BindingAdapters.setButtonBackground(this.btnFirst, appThemeButtonBgColor, appThemeButtonBgPressedColor, appThemeButRadius);
            BindingAdapters.setButtonBackground(this.btnSecond, appThemeButtonBgColor, appThemeButtonBgPressedColor, appThemeButRadius);
    }
    // The image button takes the image-button color, pressed color and radius, independent of the
    // values used for the two buttons.
    if ((dirtyFlags & 0x40fL) != 0) {
            BindingAdapters.setImageButtonBackground(this.eyeButton, appThemeImageButtonBgColor, appThemeImageButtonBgPressedColor, appThemeImageButtonRadius);
    }
    // Title and hint share one color. This group runs on a new theme, field id 178, or a full
    // invalidate (mask 0x601).
    if ((dirtyFlags & 0x601L) != 0) {
            BindingAdapters.setTextColor(this.titleText, appThemeThemeColor);
            BindingAdapters.setTextColor(this.hintText, appThemeThemeColor);
    }
  }
  // dirty flag: bit 0 is the theme itself, the highest bit requests a full rebind
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
