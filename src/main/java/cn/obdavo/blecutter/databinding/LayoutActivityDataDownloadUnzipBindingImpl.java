/*
 * Applies an app theme to the data download and unzip screen: the root's background colour and
 * image, the colours of three text views, the progress bar's colours and radius, and the look of
 * two buttons. setTheme registers the theme as the one observed object, and each recognised theme
 * property change arriving through onFieldChange sets one of thirteen bits in mDirtyFlags.
 * executeBindings takes a snapshot of the bits and clears them, reads only the getters whose bits
 * are set and passes the values to BindingAdapters. There is no included layout and no other
 * variable, so the theme is the sole input.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingAdapters;

public class LayoutActivityDataDownloadUnzipBindingImpl extends LayoutActivityDataDownloadUnzipBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With neither includes nor id-listed views, mapBindings finds all seven views through
        // their layout tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty bits: 0x1 theme, 0x2..0x2000 theme properties, 0x4000 full rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.TextView mboundView3;

    public LayoutActivityDataDownloadUnzipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: root at 0, the text view kept as mboundView3 at 1, textSecond at 2, textFirst at
        // 3, progress bar at 4, btnSecond at 5 and btnFirst at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LayoutActivityDataDownloadUnzipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, because only the theme is observed.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.btnFirst.setTag(null);
        this.btnSecond.setTag(null);
        this.rootLayout.setTag(null);
        // The base class does not expose this text view; it is kept here to receive the first
        // download text colour.
        this.mboundView3 = (android.widget.TextView) bindings[1];
        this.mboundView3.setTag(null);
        this.progressBar.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        setRootTag(root);
        // Leaves only the full-rebind bit set so the first pass styles every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 lies above all thirteen property bits and is part of every mask in
                // executeBindings, so it forces a full refresh.
                mDirtyFlags = 0x4000L;
        }
        // No child binding exists here, so nothing else needs invalidating.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Without an included layout, pending work depends on the local flags alone.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the theme id is accepted; any other id returns false.
        boolean variableSet = true;
        if (179 == variableId) {
            setTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean Theme) {
        // Moves the change listener from the previous theme to this one, so its property changes
        // come back as local field 0.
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
        // Local field 0 is the registered theme; other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    // marks the changed theme property as dirty
    public final boolean onChangeTheme(cn.obdavo.blecutter.data.bean.AppThemeBean Theme, int fieldId) {
        // Field id 0 sets the theme bit, which every mask includes, so all theme values are
        // re-read; an unrecognised field id returns false and changes no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 107) {
            // theme.launchColor
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 108) {
            // theme.launchImg
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 59) {
            // theme.dataDownText1Color
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 60) {
            // theme.dataDownText2Color
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 55) {
            // one of the progress bar properties
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 58) {
            // one of the progress bar properties
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 56) {
            // one of the progress bar properties
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 57) {
            // one of the progress bar properties
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 11) {
            // theme.buttonBgImg
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 8) {
            // one of the button background properties
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // one of the button background properties
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 12) {
            // one of the button background properties
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 9) {
            // theme.butTextColor
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a change arriving during binding sets a bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = mTheme;
        java.lang.String themeButtonBgColor = null;
        java.lang.String themeButtonBgImg = null;
        java.lang.String themeDataDownProgressBgColor = null;
        java.lang.String themeDataDownProgressEndColor = null;
        java.lang.String themeDataDownProgressRadius = null;
        java.lang.String themeButTextColor = null;
        java.lang.String themeButRadius = null;
        java.lang.String themeLaunchImg = null;
        java.lang.String themeLaunchColor = null;
        java.lang.String themeDataDownProgressStartColor = null;
        java.lang.String themeDataDownText1Color = null;
        java.lang.String themeButtonBgPressedColor = null;
        java.lang.String themeDataDownText2Color = null;

        // 0x7fff covers every bit, so any dirty flag enters this block; here all adapter calls sit
        // inside it as well.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Worked mask: 0x4005 is full rebind 0x4000, launch image 0x4 and theme 0x1.
            if ((dirtyFlags & 0x4005L) != 0) {
                    if (theme != null) {
                        // read theme.launchImg
                        themeLaunchImg = theme.getLaunchImg();
                    }
            }
            if ((dirtyFlags & 0x4003L) != 0) {
                if(theme != null) {
                    // read theme.launchColor
                    themeLaunchColor = theme.getLaunchColor();
                }
            }
            if ((dirtyFlags & 0x4009L) != 0) {
                if(theme != null) {
                    // read theme.dataDownText1Color
                    themeDataDownText1Color = theme.getDataDownText1Color();
                }
            }
            // 0x4201 adds the button image bit 0x200 to the full-rebind and theme bits.
            if ((dirtyFlags & 0x4201L) != 0) {
                if(theme != null) {
                    // read theme.buttonBgImg
                    themeButtonBgImg = theme.getButtonBgImg();
                }
            }
            // 0x41e1 adds the four progress bar bits 0x20, 0x40, 0x80 and 0x100 to the full-rebind
            // and theme bits; the progress values are read under it because setProgressColors
            // takes all four in one call.
            if ((dirtyFlags & 0x41e1L) != 0) {
                    if (theme != null) {
                        // read theme.dataDownProgressBgColor
                        themeDataDownProgressBgColor = theme.getDataDownProgressBgColor();
                    }
                    if (theme != null) {
                        // read theme.dataDownProgressEndColor
                        themeDataDownProgressEndColor = theme.getDataDownProgressEndColor();
                    }
                    if (theme != null) {
                        // read theme.dataDownProgressRadius
                        themeDataDownProgressRadius = theme.getDataDownProgressRadius();
                    }
            }
            // The start colour is read in its own block but under the same mask, so it is
            // refreshed whenever the other three progress values are.
            if ((dirtyFlags & 0x41e1L) != 0) {
                if(theme != null) {
                    // read theme.dataDownProgressStartColor
                    themeDataDownProgressStartColor = theme.getDataDownProgressStartColor();
                }
            }
            // 0x6001 is full rebind, the button text colour bit 0x2000 and the theme bit.
            if ((dirtyFlags & 0x6001L) != 0) {
                if(theme != null) {
                    // read theme.butTextColor
                    themeButTextColor = theme.getButTextColor();
                }
            }
            // 0x5c01 joins the button background bits 0x400, 0x800 and 0x1000 with the full-rebind
            // and theme bits, since setButtonBg takes colour, pressed colour and radius together.
            if ((dirtyFlags & 0x5c01L) != 0) {
                    if (theme != null) {
                        // read theme.butRadius
                        themeButRadius = theme.getButRadius();
                    }
                    if (theme != null) {
                        // read theme.buttonBgPressedColor
                        themeButtonBgPressedColor = theme.getButtonBgPressedColor();
                    }
                    if (theme != null) {
                        // read theme.buttonBgColor
                        themeButtonBgColor = theme.getButtonBgColor();
                    }
            }
            if ((dirtyFlags & 0x4011L) != 0) {
                if(theme != null) {
                    // read theme.dataDownText2Color
                    themeDataDownText2Color = theme.getDataDownText2Color();
                }
            }

            // Both buttons receive the same image, colour and background values.
            if ((dirtyFlags & 0x4201L) != 0) {
                BindingAdapters.setBgImage(this.btnFirst, themeButtonBgImg);
                BindingAdapters.setBgImage(this.btnSecond, themeButtonBgImg);
            }
            if ((dirtyFlags & 0x6001L) != 0) {
                BindingAdapters.setTextColor(this.btnFirst, themeButTextColor);
                BindingAdapters.setTextColor(this.btnSecond, themeButTextColor);
            }
            if ((dirtyFlags & 0x5c01L) != 0) {
                BindingAdapters.setButtonBg(this.btnFirst, themeButtonBgColor, themeButtonBgPressedColor, themeButRadius);
                BindingAdapters.setButtonBg(this.btnSecond, themeButtonBgColor, themeButtonBgPressedColor, themeButRadius);
            }
            // When the theme itself changes both root calls run, colour first and then image.
            if ((dirtyFlags & 0x4003L) != 0) {
                BindingAdapters.setBgColor(this.rootLayout, themeLaunchColor);
            }
            if ((dirtyFlags & 0x4005L) != 0) {
                BindingAdapters.setBgImage(this.rootLayout, themeLaunchImg);
            }
            if ((dirtyFlags & 0x4009L) != 0) {
                // The first download text colour goes to the text view in slot 1.
                BindingAdapters.setTextColor(this.mboundView3, themeDataDownText1Color);
            }
            if ((dirtyFlags & 0x41e1L) != 0) {
                BindingAdapters.setProgressColors(this.progressBar, themeDataDownProgressBgColor, themeDataDownProgressStartColor, themeDataDownProgressEndColor, themeDataDownProgressRadius);
            }
            // The second download text colour is shared by textFirst and textSecond.
            if ((dirtyFlags & 0x4011L) != 0) {
                BindingAdapters.setTextColor(this.textFirst, themeDataDownText2Color);
                BindingAdapters.setTextColor(this.textSecond, themeDataDownText2Color);
            }
        }
    }
}
