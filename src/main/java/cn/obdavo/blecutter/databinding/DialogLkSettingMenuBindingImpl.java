/*
 * Applies an AppThemeBean to two image buttons held in a RelativeLayout. Setting the theme, and
 * property changes on the observed theme, set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock. It reads the image-button colour,
 * radius and button image only when their bits are set, and passes them through BindingAdapters to
 * both buttons. 0x10 is the all-bit that invalidateAll sets, and every mask contains it.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import binding.BindingAdapters;

public class DialogLkSettingMenuBindingImpl extends DialogLkSettingMenuBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public DialogLkSettingMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is rootLayout, 1 is leftButton and 2 is rightButton; no id map is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DialogLkSettingMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageButton) bindings[1]
            , (ImageButton) bindings[2]
            );
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 alone, which is enough because every mask below contains it.
                mDirtyFlags = 0x10L;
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
        // Only 179 is accepted; it goes to setTheme.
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
        // Registers the theme as observed local field 0, so its property changes reach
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
     * Four fieldIds are handled: 0 sets 0x1, 11 sets 0x2, 92 sets 0x4 and 94 sets 0x8. Any other
     * id changes nothing and returns false. For example, fieldId 94 gives 0x8, which 0x1d matches
     * but 0x13 does not, so only the image-button background is rebuilt.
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
        else if (fieldId == 92) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock, so bits raised during this pass remain for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = mTheme;
        String themeImageButtonRadius = null;
        String themeImageButtonBgColor = null;
        String themeButtonBgImg = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // Radius and colour are read together because both feed one setImageButtonBackground
            // call. A null theme leaves them null.
            if ((dirtyFlags & 0x1dL) != 0) {
                if (theme != null) {
                    // read theme.imageButtonRadius
                    themeImageButtonRadius = theme.getImageButtonRadius();
                    // read theme.imageButtonBgColor
                    themeImageButtonBgColor = theme.getImageButtonBgColor();
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (theme != null) {
                    // read theme.buttonBgImg
                    themeButtonBgImg = theme.getButtonBgImg();
                }
            }
        }
        // 0x13 is the whole theme, buttonBgImg or invalidate all, the same test the read used.
        if ((dirtyFlags & 0x13L) != 0) {

            BindingAdapters.setBackgroundImage(this.leftButton, themeButtonBgImg);
            BindingAdapters.setBackgroundImage(this.rightButton, themeButtonBgImg);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            BindingAdapters.setImageButtonBackground(this.leftButton, themeImageButtonBgColor, themeImageButtonBgColor, themeImageButtonRadius);
            BindingAdapters.setImageButtonBackground(this.rightButton, themeImageButtonBgColor, themeImageButtonBgColor, themeImageButtonRadius);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): theme.buttonBgImg
        flags 2-3 (0x4L, 0x8L): theme.imageButtonBgColor and imageButtonRadius
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
