/*
 * Binds an AppThemeBean onto the print config layout: the next button style, the header bar
 * background color and image, and the title text color. setTheme and theme property callbacks set
 * bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears the bits, then
 * reruns only the adapter calls whose masks they hit. Bit 0x1 means the whole theme and 0x200 a
 * full refresh, and both appear in every mask.
 */
package cn.obdavo.blecutter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.data.bean.AppThemeBean;

import binding.BindingAdapters;

public class LayoutActivityJPrintConfigBindingImpl extends LayoutActivityJPrintConfigBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; seven views are found by id alone and given slots 4 to 10
        // of the 11-slot array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.j_config_back, 4);
        sViewsWithIds.put(R.id.closeButton, 5);
        sViewsWithIds.put(R.id.j_config_icon, 6);
        sViewsWithIds.put(R.id.cb_ble_config, 7);
        sViewsWithIds.put(R.id.layout_ble_config, 8);
        sViewsWithIds.put(R.id.cb_net_reset, 9);
        sViewsWithIds.put(R.id.layout_net_reset, 10);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final TextView tvTitle;

    public LayoutActivityJPrintConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * One observed local field, the theme at slot 0. The casts follow the id table above: slot 4
     * becomes ivBack, 5 ivHelp, 6 icon, 7 and 9 the radio buttons, and 8 and 10 their rows.
     */
    public LayoutActivityJPrintConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[5]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[10]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[9]
            );
        // Clears the lookup tags on the expression-bound views once each is held in a field.
        this.btnNext.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x200, which is inside every mask, so the next pass rewrites all bound views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own flags count, as the layout includes no child bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 179 is the only variable known here; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (179 == variableId) {
            setTheme((AppThemeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves observation to the new theme under local field 0 and marks 0x1, which every mask
     * contains, so all theme values are read again. Notifying 179 lets listeners on this binding
     * see the swap.
     */
    public void setTheme(@Nullable AppThemeBean Theme) {
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    /**
     * The boolean returned tells the binding machinery whether a change from the observed theme
     * maps to a dirty bit and so needs a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((AppThemeBean) object, fieldId);
        }
        return false;
    }
    // maps each changed theme property id to its dirty flag bit
    public final boolean onChangeTheme(AppThemeBean Theme, int fieldId) {
        // Field id 0 is a whole-object change and sets 0x1. Each other id sets one bit: 178 for
        // themeColor, 2 for barImg, 183 for titleColor, 11 for buttonBgImg, 10, 12 and 8 for the
        // button color, pressed color and radius group, and 9 for the button text color. Unknown
        // ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 183) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are swapped to zero under the lock before any view is touched, so updates made
        // during the pass are kept for the next one. With a null theme every value stays null and
        // is still passed to its adapter.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppThemeBean theme = mTheme;
        String themeColor = null;
        String buttonTextColor = null;
        String butRadius = null;
        String buttonBgPressedColor = null;
        String buttonBgColor = null;
        String buttonBgImg = null;
        String titleColor = null;
        String barImg = null;

        // Example: theme field id 183 sets 0x8, which passes the outer 0x3ff test and only the
        // 0x209 test. So titleColor alone is read, and only tvTitle is recolored.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x203L) != 0) {
                if (theme != null) {
                    // read theme::themeColor
                    themeColor = theme.getThemeColor();
                }
            }
            if ((dirtyFlags & 0x301L) != 0) {
                if (theme != null) {
                    // read theme::butTextColor
                    buttonTextColor = theme.getButTextColor();
                }
            }
            // 0x2e1 joins bits 0x20, 0x40 and 0x80 with 0x1 and 0x200, so a change to any one of
            // the three button fields re-reads all three; setPressedBackground takes them
            // together.
            if ((dirtyFlags & 0x2e1L) != 0) {
                if (theme != null) {
                    // read theme::butRadius
                    butRadius = theme.getButRadius();
                    // read theme::buttonBgPressedColor
                    buttonBgPressedColor = theme.getButtonBgPressedColor();
                    // read theme::buttonBgColor
                    buttonBgColor = theme.getButtonBgColor();
                }
            }
            if ((dirtyFlags & 0x211L) != 0) {
                if (theme != null) {
                    // read theme::buttonBgImg
                    buttonBgImg = theme.getButtonBgImg();
                }
            }
            if ((dirtyFlags & 0x209L) != 0) {
                if (theme != null) {
                    // read theme::titleColor
                    titleColor = theme.getTitleColor();
                }
            }
            if ((dirtyFlags & 0x205L) != 0) {
                if (theme != null) {
                    // read theme::barImg
                    barImg = theme.getBarImg();
                }
            }
        }

        if ((dirtyFlags & 0x211L) != 0) {
            BindingAdapters.setBackgroundImage(this.btnNext, buttonBgImg);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            BindingAdapters.setTextColor(this.btnNext, buttonTextColor);
        }
        if ((dirtyFlags & 0x2e1L) != 0) {
            BindingAdapters.setPressedBackground(this.btnNext, buttonBgColor, buttonBgPressedColor, butRadius);
        }
        // On a full refresh mboundView1 first gets its background color and then its background
        // image, both from the theme.
        if ((dirtyFlags & 0x203L) != 0) {
            BindingAdapters.setBackgroundColor(this.mboundView1, themeColor);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            BindingAdapters.setBackgroundImage(this.mboundView1, barImg);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            BindingAdapters.setTextColor(this.tvTitle, titleColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
