/*
 * Applies an AppThemeBean to the confirm button of a config dialog; the two edit texts are mapped
 * views with no bindings. setTheme, and property changes on the observed theme, OR bits into
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock. It
 * then reapplies only the background image, text colour or button background whose bits are set.
 * 0x40 is the all-bit, and every mask contains it.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.R;

import binding.BindingAdapters;

public class DialogLkConfigBindingImpl extends DialogLkConfigBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The edit texts have no binding expressions, so they are found by id and placed at array
        // slots 2 and 3.
        sViewsWithIds.put(R.id.firstEditText, 2);
        sViewsWithIds.put(R.id.secondEditText, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public DialogLkConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is rootLayout, 1 is confirmButton, and 2 and 3 are the edit texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogLkConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[1]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            );
        this.confirmButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x40 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        boolean variableSet;
        // Only 179 is handled; it goes to setTheme, and every other id returns false.
        if (179 == variableId) {
            variableSet = true;
            setTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable)
;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean Theme) {
        // Observes the new theme as local field 0, so its property changes reach onFieldChange.
        updateRegistration(0, Theme);
        this.mTheme = Theme;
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
                return onChangeTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each fieldId to one bit: 0 to 0x1, 11 to 0x2, 10, 12 and 8 to 0x4, 0x8 and 0x10, and 9
     * to 0x20. For example, fieldId 12 sets 0x8; only the 0x5d mask contains it, so only
     * setButtonBackground runs again.
     */
    public final boolean onChangeTheme(cn.obdavo.blecutter.data.bean.AppThemeBean Theme, int fieldId) {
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
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits raised during this pass survive to the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = mTheme;
        String themeButtonBgImg = null;
        String themeButtonBgPressedColor = null;
        String themeButTextColor = null;
        String themeButRadius = null;
        String themeButtonBgColor = null;

        // 0x7f covers every bit. This test only gates the reads, which stay null when the theme is
        // null.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                if (theme != null) {
                    // read theme.butTextColor
                    themeButTextColor = theme.getButTextColor();
                }
            }
            // The three background values are read together because the single setButtonBackground
            // call needs all of them.
            if ((dirtyFlags & 0x5dL) != 0) {
                if (theme != null) {
                    // read theme.buttonBgPressedColor
                    themeButtonBgPressedColor = theme.getButtonBgPressedColor();
                    // read theme.butRadius
                    themeButRadius = theme.getButRadius();
                    // read theme.buttonBgColor
                    themeButtonBgColor = theme.getButtonBgColor();
                }
            }
            if ((dirtyFlags & 0x43L) != 0) {
                if (theme != null) {
                    // read theme.buttonBgImg
                    themeButtonBgImg = theme.getButtonBgImg();
                }
            }
        }
        // Each adapter runs under the same mask as its read. A new theme (0x1) matches all three
        // blocks.
        if ((dirtyFlags & 0x43L) != 0) {

            BindingAdapters.setBackgroundImage(this.confirmButton, themeButtonBgImg);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            BindingAdapters.setTextColor(this.confirmButton, themeButTextColor);
        }
        if ((dirtyFlags & 0x5dL) != 0) {

            BindingAdapters.setButtonBackground(this.confirmButton, themeButtonBgColor, themeButtonBgPressedColor, themeButRadius);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): theme.buttonBgImg
        flags 2-4 (0x4L, 0x8L, 0x10L): theme.buttonBgColor, buttonBgPressedColor and butRadius
        flag 5 (0x20L): theme.butTextColor
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
