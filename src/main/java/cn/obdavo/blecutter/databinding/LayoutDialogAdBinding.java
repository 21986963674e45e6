package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding of layout_dialog_ad: the ad banner and its close button.
 */
public abstract class LayoutDialogAdBinding extends ViewIdBinding {

    public abstract void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean appTheme);
    @Bindable
    public cn.obdavo.blecutter.data.bean.AppThemeBean mAppTheme;
    @NonNull
    public final com.youth.banner.Banner banner;
    @NonNull
    public final android.widget.ImageView ivClose;

    public LayoutDialogAdBinding(java.lang.Object _bindingComponent, android.view.View _root
        , com.youth.banner.Banner banner
        , android.widget.ImageView ivClose) {
        super(_bindingComponent, _root, 1, 0x1L);
        this.banner = banner;
        this.ivClose = ivClose;
    }
}
