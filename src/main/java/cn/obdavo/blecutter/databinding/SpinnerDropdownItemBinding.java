package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

/**
 * View handle for one entry of a spinner's drop-down list, coloured by the theme.
 */
public abstract class SpinnerDropdownItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemText;

    @Bindable
    public AppThemeBean mTheme;

    public SpinnerDropdownItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView itemText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemText = itemText;
    }

    public abstract void setTheme(@Nullable AppThemeBean theme);
}
