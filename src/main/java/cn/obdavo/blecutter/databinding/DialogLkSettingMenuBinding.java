/*
 * Declares the two image buttons and the theme property of a setting-menu dialog binding; a
 * subclass passes the views in and implements setTheme.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

public abstract class DialogLkSettingMenuBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton leftButton;
    @NonNull
    public final ImageButton rightButton;
    /**
     * Current theme, which the subclass reads in its binding pass.
     */
    @Bindable
    public AppThemeBean mTheme;

    public DialogLkSettingMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton leftButton, ImageButton rightButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    public abstract void setTheme(@Nullable AppThemeBean Theme);
}
