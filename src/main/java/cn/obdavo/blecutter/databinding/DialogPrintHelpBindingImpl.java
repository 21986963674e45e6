/*
 * Applies an AppThemeBean to the two text buttons of a print-help dialog; the close button gets no
 * binding here. setTheme, and property changes on the observed theme, OR bits into mDirtyFlags and
 * request a rebind. executeBindings takes and clears them under the lock. For each group whose
 * bits are set, it reads the theme values and passes them to BindingAdapters for both buttons.
 * 0x40 is the all-bit, set by invalidateAll and contained in every mask.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.R;

import binding.BindingAdapters;

public class DialogPrintHelpBindingImpl extends DialogPrintHelpBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // This view has no binding expression, so it is located by id and stored at slot 3.
        sViewsWithIds.put(R.id.view_horizontal_bar, 3);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public DialogPrintHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogPrintHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed as firstButton, slot 1 as secondButton and slot 3 as closeButton. There
        // is one observed local field.
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            , (Button) bindings[1]
            , (ImageButton) bindings[3]
            );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with only the all-bit set, so the first pass applies every theme value.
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
        // 179 goes to setTheme; any other id returns false.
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

    public void setTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean Theme) {
        // Registers the theme as observed local field 0, so property changes come to
        // onFieldChange.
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
     * fieldId 0 sets 0x1, 11 sets 0x2, 10, 12 and 8 set 0x4, 0x8 and 0x10, and 9 sets 0x20; any
     * other id returns false. For example, fieldId 11 gives 0x2, which only 0x43 contains, so just
     * the background images are reapplied.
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
        // Copies and clears the flags in one locked step, so updates made during this pass trigger
        // another.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = mTheme;
        String themeButTextColor = null;
        String themeButtonBgImg = null;
        String themeButtonBgPressedColor = null;
        String themeButRadius = null;
        String themeButtonBgColor = null;

        if ((dirtyFlags & 0x7fL) != 0) {

            // A null theme skips every getter, leaving all values null for the adapters.
            if ((dirtyFlags & 0x61L) != 0) {
                if (theme != null) {
                    // read theme.butTextColor
                    themeButTextColor = theme.getButTextColor();
                }
            }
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
        // Both buttons get the same values, and each block repeats the mask of its read.
        if ((dirtyFlags & 0x43L) != 0) {

            BindingAdapters.setBackgroundImage(this.firstButton, themeButtonBgImg);
            BindingAdapters.setBackgroundImage(this.secondButton, themeButtonBgImg);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            BindingAdapters.setTextColor(this.firstButton, themeButTextColor);
            BindingAdapters.setTextColor(this.secondButton, themeButTextColor);
        }
        if ((dirtyFlags & 0x5dL) != 0) {

            BindingAdapters.setButtonBackground(this.firstButton, themeButtonBgColor, themeButtonBgPressedColor, themeButRadius);
            BindingAdapters.setButtonBackground(this.secondButton, themeButtonBgColor, themeButtonBgPressedColor, themeButRadius);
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
