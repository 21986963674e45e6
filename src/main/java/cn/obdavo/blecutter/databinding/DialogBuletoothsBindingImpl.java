/*
 * Binds the four-button dialog to an observable theme so that the buttons' background image, text
 * color and pressed-state background follow it. Construction finds the views, clears their binding
 * tags and calls invalidateAll. setAppTheme and the theme's property callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, reads only the theme getters the set bits need, and pushes the values to the buttons
 * through BindingAdapters. mDirtyFlags is the state shared between callers and the rebind, and
 * this class reads and writes it inside blocks synchronized on this.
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

public class DialogBuletoothsBindingImpl extends DialogBuletoothsBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Views without a binding tag are found by resource id, and each id maps to its slot in the
    // array mapBindings fills. Slots 5 to 10 come from here; the root and the four buttons in
    // slots 0 to 4 are cleared of tags below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.buttonLayout, 5);
    sViewsWithIds.put(R.id.imageView, 6);
    sViewsWithIds.put(R.id.contentLayout, 7);
    sViewsWithIds.put(R.id.messageText, 8);
    sViewsWithIds.put(R.id.titleText, 9);
    sViewsWithIds.put(R.id.recyclerView, 10);
  }
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public DialogBuletoothsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the array size: one slot per view, from index 0 (the root) to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public DialogBuletoothsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves observable slot 0 for the theme. btnFirst comes from slot 4 and
    // btnSecond to btnFourth from slots 1 to 3, so these indices must stay in step with the slot
    // numbering.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[4]
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[3]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        );
    // Clears the tags mapBindings used to locate these views, so later getTag calls on them return
    // null rather than a binding marker.
    this.btnFirst.setTag(null);
    this.btnSecond.setTag(null);
    this.btnThird.setTag(null);
    this.btnFourth.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be looked up from there. invalidateAll then
    // marks everything dirty, so the first rebind applies the theme, or nulls if none is set yet.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x40 is inside every mask used in executeBindings, so one pass refreshes all three
        // button properties. Plain assignment discards any narrower pending bits, but 0x40 already
        // covers them.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit counts as pending, including one from a theme property change that has not been
    // applied yet.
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
    // 179 is the only variable id this binding accepts, and the same id is passed to
    // notifyPropertyChanged in setAppTheme. Any other id returns false and leaves the binding
    // unchanged.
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
    // Registering under local field 0 first moves the change listener from the previous theme to
    // this one, so onFieldChange hears only from the current theme. Passing null unregisters
    // without a replacement.
    updateRegistration(0, AppTheme);
    this.mAppTheme = AppTheme;
    synchronized(this) {
      // Bit 0x1 is in every rebind mask, so a new theme reapplies all button styling even if only
      // one property differs.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(179);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0, the theme, is the only registered observable; any other id is ignored and
    // returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeAppTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
    }
    return false;
  }
  // Maps a changed property of the theme to its dirty bit
  public final boolean onChangeAppTheme(cn.obdavo.blecutter.data.bean.AppThemeBean AppTheme, int fieldId) {
    // Example: field id 9 sets 0x20, which only the text-color mask 0x61 contains, so the next
    // rebind calls setTextColor on the four buttons and skips the background work. Field id 0
    // marks the whole theme as changed, like setAppTheme does. Unknown ids return false and leave
    // the flags alone.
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
    // Copying and zeroing the flags in one synchronized block means a change arriving during this
    // pass sets fresh bits and triggers another rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String appThemeButtonBgImg = null;
    java.lang.String appThemeButTextColor = null;
    java.lang.String appThemeButRadius = null;
    java.lang.String appThemeButtonBgPressedColor = null;
    java.lang.String appThemeButtonBgColor = null;
    cn.obdavo.blecutter.data.bean.AppThemeBean appTheme = mAppTheme;

    // 0x7f covers bits 0 to 6, which are all the bits this binding sets. The getters are skipped
    // when the theme is null, leaving the locals null.
    if ((dirtyFlags & 0x7fL) != 0) {
        if ((dirtyFlags & 0x61L) != 0 && appTheme != null) {
          // read appTheme.butTextColor
          appThemeButTextColor = appTheme.getButTextColor();
        }
        if ((dirtyFlags & 0x5dL) != 0 && appTheme != null) {
          // read appTheme.butRadius
          appThemeButRadius = appTheme.getButRadius();
          // read appTheme.buttonBgPressedColor
          appThemeButtonBgPressedColor = appTheme.getButtonBgPressedColor();
          // read appTheme.buttonBgColor
          appThemeButtonBgColor = appTheme.getButtonBgColor();
        }
        if ((dirtyFlags & 0x43L) != 0 && appTheme != null) {
          // read appTheme.buttonBgImg
          appThemeButtonBgImg = appTheme.getButtonBgImg();
        }
    }

    // Each adapter group runs when its mask matches, whether or not the theme is null, so clearing
    // the theme passes null values to every adapter. Mask 0x43 is bits 0, 1 and 6: a new theme,
    // field id 11, or a full invalidate.
    if ((dirtyFlags & 0x43L) != 0) {
            BindingAdapters.setBackgroundImage(this.btnFirst, appThemeButtonBgImg);
            BindingAdapters.setBackgroundImage(this.btnSecond, appThemeButtonBgImg);
            BindingAdapters.setBackgroundImage(this.btnThird, appThemeButtonBgImg);
            BindingAdapters.setBackgroundImage(this.btnFourth, appThemeButtonBgImg);
    }
    // Mask 0x61 is bits 0, 5 and 6: a new theme, field id 9, or a full invalidate.
    if ((dirtyFlags & 0x61L) != 0) {
            BindingAdapters.setTextColor(this.btnFirst, appThemeButTextColor);
            BindingAdapters.setTextColor(this.btnSecond, appThemeButTextColor);
            BindingAdapters.setTextColor(this.btnThird, appThemeButTextColor);
            BindingAdapters.setTextColor(this.btnFourth, appThemeButTextColor);
    }
    // Mask 0x5d matches a new theme, field id 8, 12 or 10, or a full invalidate. Those three
    // getters are read together, so one adapter call receives color, pressed color and radius at
    // once.
    if ((dirtyFlags & 0x5dL) != 0) {
            BindingAdapters.setButtonBackground(this.btnFirst, appThemeButtonBgColor, appThemeButtonBgPressedColor, appThemeButRadius);
            BindingAdapters.setButtonBackground(this.btnSecond, appThemeButtonBgColor, appThemeButtonBgPressedColor, appThemeButRadius);
            BindingAdapters.setButtonBackground(this.btnThird, appThemeButtonBgColor, appThemeButtonBgPressedColor, appThemeButRadius);
            BindingAdapters.setButtonBackground(this.btnFourth, appThemeButtonBgColor, appThemeButtonBgPressedColor, appThemeButRadius);
    }
  }
  // dirty flag: bit 0 is the theme itself, the highest bit requests a full rebind
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
