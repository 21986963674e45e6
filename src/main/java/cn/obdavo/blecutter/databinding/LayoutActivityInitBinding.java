/*
 * Declares the launch screen's binding: five views stored in final fields by the constructor, plus
 * an observable AppThemeBean whose setter a subclass must implement. mAppTheme is @Bindable, so
 * changes to it can be announced by property id.
 */
package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutActivityInitBinding extends ViewDataBinding {

    public abstract void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean appTheme);
    @Bindable
    public cn.obdavo.blecutter.data.bean.AppThemeBean mAppTheme;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.RelativeLayout launchLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;

    /**
     * _localFieldCount is passed to ViewDataBinding unchanged and sets how many observables the
     * subclass may register; the views are stored exactly as given.
     */
    public LayoutActivityInitBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout contentLayout, android.widget.ProgressBar progressBar, android.widget.RelativeLayout launchLayout
        , android.widget.TextView titleText, android.widget.TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.launchLayout = launchLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
