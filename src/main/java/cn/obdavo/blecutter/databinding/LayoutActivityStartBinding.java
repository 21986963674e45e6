package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the start screen: the launch image over the launch colour and the version
 * text. LayoutActivityStartBindingImpl applies the theme's launch values.
 */
public abstract class LayoutActivityStartBinding extends ViewDataBinding {

    public abstract void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean appTheme);
    @Bindable
    public cn.obdavo.blecutter.data.bean.AppThemeBean mAppTheme;
    @NonNull
    public final android.widget.RelativeLayout launchLayout;
    @NonNull
    public final android.widget.ImageView launchImage;
    @NonNull
    public final android.widget.TextView versionText;

    public LayoutActivityStartBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout launchLayout, android.widget.ImageView launchImage, android.widget.TextView versionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.launchLayout = launchLayout;
        this.launchImage = launchImage;
        this.versionText = versionText;
    }
}
