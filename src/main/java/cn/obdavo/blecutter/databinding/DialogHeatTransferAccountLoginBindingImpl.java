/*
 * Keeps the login button and the close image button of the account login dialog styled from an
 * observable theme. setAppTheme and the theme's property callbacks OR bits into mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock and reads only the
 * getters whose bit groups are set. It then applies background image, text color and background to
 * the login button, and a separate background to the close button, through BindingAdapters. The
 * account field is located but never styled.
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

public class DialogHeatTransferAccountLoginBindingImpl extends DialogHeatTransferAccountLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the account field lacks a binding tag and is found by id, into slot 3. Slots 0 to 2
        // (root, close button, login button) come from tags, so the array holds 4.
        sViewsWithIds.put(R.id.accountEdit, 3);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DialogHeatTransferAccountLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DialogHeatTransferAccountLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field reserves observable slot 0 for the theme. Slot 2 is the login button and
        // slot 1 the close button.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[2]
                , (android.widget.EditText) bindings[3]
                , (android.widget.ImageButton) bindings[1]
        );
        // Clears the tags used to locate these two views; the account field, found by id, had none
        // to clear.
        this.loginButton.setTag(null);
        this.closeButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is bit 9, the highest bit used here, and every mask in executeBindings
            // includes it, so a full invalidate refreshes both buttons.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 179 is accepted, matching the id notified in setAppTheme; other ids
        // return false.
        if (179 == variableId) {
            setAppTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean AppTheme) {
        // Moves the property listener to the new theme before storing it, so callbacks from a
        // replaced theme stop reaching onChangeAppTheme.
        updateRegistration(0, AppTheme);
        this.mAppTheme = AppTheme;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAppTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }

    // Maps a changed property of the theme to its dirty bit
    public final boolean onChangeAppTheme(cn.obdavo.blecutter.data.bean.AppThemeBean AppTheme, int fieldId) {
        // How the bits reach the masks: 0x2 to 0x8 (field ids 92 to 94) feed only the close button
        // mask 0x20f, and 0x10 (id 11) feeds only the background image mask 0x211. 0x20 to 0x80
        // (ids 10, 12, 8) feed only the background mask 0x2e1, and 0x100 (id 9) feeds only the
        // text color mask 0x301. Example: id 93 sets 0x4, so the next rebind restyles the close
        // button alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 92) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 93) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 94) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 10) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and zeroing the flags together lets a property change that lands mid-pass set new
        // bits and schedule another rebind.
        long dirtyFlags = 0;
        synchronized (this) {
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

        // 0x3ff spans bits 0 to 9, all the bits this class sets. A null theme skips every getter
        // and leaves the values null.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x301L) != 0 && appTheme != null) {
                // read appTheme.butTextColor
                appThemeButTextColor = appTheme.getButTextColor();
            }
            if ((dirtyFlags & 0x20fL) != 0 && appTheme != null) {
                // read appTheme.imageButtonBgColor
                appThemeImageButtonBgColor = appTheme.getImageButtonBgColor();
                // read appTheme.imageButtonRadius
                appThemeImageButtonRadius = appTheme.getImageButtonRadius();
                // read appTheme.imageButtonBgPressedColor
                appThemeImageButtonBgPressedColor = appTheme.getImageButtonBgPressedColor();
            }
            if ((dirtyFlags & 0x2e1L) != 0 && appTheme != null) {
                // read appTheme.butRadius
                appThemeButRadius = appTheme.getButRadius();
                // read appTheme.buttonBgPressedColor
                appThemeButtonBgPressedColor = appTheme.getButtonBgPressedColor();
                // read appTheme.buttonBgColor
                appThemeButtonBgColor = appTheme.getButtonBgColor();
            }
            if ((dirtyFlags & 0x211L) != 0 && appTheme != null) {
                // read appTheme.buttonBgImg
                appThemeButtonBgImg = appTheme.getButtonBgImg();
            }
        }

        // These calls depend only on the masks, not on the theme, so a null theme sends nulls to
        // the adapters. Each group runs at most once per pass.
        if ((dirtyFlags & 0x211L) != 0) {
            BindingAdapters.setBackgroundImage(this.loginButton, appThemeButtonBgImg);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            BindingAdapters.setTextColor(this.loginButton, appThemeButTextColor);
        }
        if ((dirtyFlags & 0x2e1L) != 0) {
            BindingAdapters.setButtonBackground(this.loginButton, appThemeButtonBgColor, appThemeButtonBgPressedColor, appThemeButRadius);
        }
        if ((dirtyFlags & 0x20fL) != 0) {
            // Takes the image-button color, pressed color and radius rather than the button ones,
            // so the close button is themed apart from the login button.
            BindingAdapters.setImageButtonBackground(this.closeButton, appThemeImageButtonBgColor, appThemeImageButtonBgPressedColor, appThemeImageButtonRadius);
        }
    }
    // dirty flag: bit 0 is the theme itself, the highest bit requests a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
