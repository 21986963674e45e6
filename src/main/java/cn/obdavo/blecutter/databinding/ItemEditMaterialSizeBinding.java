/*
 * Abstract holder for an edit-material-size item: its root ConstraintLayout, title and subtitle
 * texts and a bindable theme, with setTheme left to the concrete subclass.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

public abstract class ItemEditMaterialSizeBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @Bindable
    public AppThemeBean theme;

    public ItemEditMaterialSizeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , ConstraintLayout rootLayout
        , TextView subtitleText
        ) {
        // rootLayout is passed in like the other views, and the local field count tells the base
        // class how many observable slots exist.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
    }
    public abstract void setTheme(@Nullable AppThemeBean theme);
}
