package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import binding.BindingAdapters;
import cn.obdavo.blecutter.data.bean.AppThemeBean;

/**
 * Base of the bindings whose layouts are mapped by view id and whose variables are only kept (a
 * theme, a title, a list): one dirty mask, bit 0 for the first variable and so on, with the bit
 * after the last one standing for a full invalidation. An observed theme in local field 0 marks
 * its variable's bit when one of its properties changes.
 */
public abstract class ViewIdBinding extends ViewDataBinding {
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    private final long invalidateAllBit;
    private final long themeBit;

    /**
     * @param variableCount the number of variables, which fixes the full-invalidation bit
     * @param themeBit the dirty bit of the theme observed in local field 0, or 0 for none
     */
    public ViewIdBinding(Object bindingComponent, View root, int variableCount, long themeBit) {
        this(bindingComponent, root, variableCount, themeBit, themeBit != 0 ? 1 : 0);
    }

    /** The same, with the number of observed local fields given (a subclass handles their changes). */
    public ViewIdBinding(Object bindingComponent, View root, int variableCount, long themeBit, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.invalidateAllBit = 1L << variableCount;
        this.themeBit = themeBit;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = invalidateAllBit;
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

    /** Marks a variable's bit, tells its BR id's listeners and schedules a rebind. */
    public void variableChanged(long bit, int brId) {
        synchronized(this) {
            mDirtyFlags |= bit;
        }
        notifyPropertyChanged(brId);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0 || themeBit == 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= themeBit;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags != 0) {
            executeBindings(dirtyFlags | ((dirtyFlags & invalidateAllBit) != 0 ? ~0L : 0L));
        }
    }

    /**
     * Gives the buttons the theme's button look: background image, colours with the pressed one,
     * corner radius and text colour, as the other dialogs' bindings do.
     */
    public static void styleButtons(AppThemeBean theme, View... buttons) {
        if (theme == null) {
            return;
        }
        for (View button : buttons) {
            BindingAdapters.setBackgroundImage(button, theme.getButtonBgImg());
            BindingAdapters.setButtonBackground(button, theme.getButtonBgColor(), theme.getButtonBgPressedColor(), theme.getButRadius());
            BindingAdapters.setTextColor(button, theme.getButTextColor());
        }
    }

    /**
     * Applies the variables whose bits are set; after invalidateAll every bit is set.
     */
    public void executeBindings(long dirtyFlags) {
    }
}
