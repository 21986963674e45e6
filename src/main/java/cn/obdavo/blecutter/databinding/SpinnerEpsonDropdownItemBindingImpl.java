package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

/**
 * Binds an entry of the Epson screens' drop-down lists: the same row as spinner_dropdown_item,
 * in the theme's second spinner text colour.
 */
public class SpinnerEpsonDropdownItemBindingImpl extends SpinnerDropdownItemBindingImpl  {

    public SpinnerEpsonDropdownItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }

    @Override
    public String textColor(AppThemeBean theme) {
        return theme.getEditSpinnerTwoTextColor();
    }
}
