package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the top bar that the screens include: back button, title, two texts at the
 * right and a right button. LayoutBarTopBindingImpl applies the theme's bar values.
 * setTheme and setAppTheme set the same variable, as do setViewModel and setSharedData.
 */
public abstract class LayoutBarTopBinding extends ViewDataBinding {

    public abstract void setTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean theme);
    public abstract void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean appTheme);
    public abstract void setViewModel(@Nullable cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel viewModel);
    public abstract void setSharedData(@Nullable cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel sharedData);
    public abstract void setTitle(@Nullable String title);
    public abstract void setTitleText(@Nullable String titleText);
    public abstract void setSubtitleText(@Nullable String subtitleText);
    @Bindable
    public cn.obdavo.blecutter.data.bean.AppThemeBean mTheme;
    @Bindable
    public cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel mViewModel;
    @Bindable
    public String mTitle;
    @Bindable
    public String mTitleText;
    @Bindable
    public String mSubtitleText;
    @NonNull
    public final android.widget.RelativeLayout barLayout;
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView infoText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.ImageButton rightButton;

    public LayoutBarTopBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout barLayout, android.widget.ImageButton backButton, android.widget.TextView titleText
        , android.widget.TextView infoText, android.widget.TextView subtitleText, android.widget.ImageButton rightButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barLayout = barLayout;
        this.backButton = backButton;
        this.titleText = titleText;
        this.infoText = infoText;
        this.subtitleText = subtitleText;
        this.rightButton = rightButton;
    }
}
