package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout_dialog_ad: the ad banner and its close button.
 */
public abstract class LayoutDialogAdBinding extends ViewDataBinding {

    public abstract void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean appTheme);
    @Bindable
    public cn.obdavo.blecutter.data.bean.AppThemeBean mAppTheme;
    @NonNull
    public final com.youth.banner.Banner banner;
    @NonNull
    public final android.widget.ImageView ivClose;

    public LayoutDialogAdBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.youth.banner.Banner banner
        , android.widget.ImageView ivClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.ivClose = ivClose;
    }
}
