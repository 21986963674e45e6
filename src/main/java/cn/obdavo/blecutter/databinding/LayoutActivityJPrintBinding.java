/*
 * Declares the print screen's binding: thirteen views plus the binding of an included top bar, all
 * stored in final fields by the constructor. It also holds six @Bindable inputs: a shared view
 * model, the theme bean, and four strings for the title, the subtitle and the two top bar button
 * switches. A subclass must implement the four string setters.
 */
package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutActivityJPrintBinding extends ViewDataBinding {

    public abstract void setTitleText(@Nullable java.lang.String titleText);
    public abstract void setSubtitleText(@Nullable java.lang.String subtitleText);
    /** "1" shows the top bar's back button, anything else hides it. */
    public abstract void setShowBack(@Nullable java.lang.String showBack);
    /** "1" shows the top bar's right button (the recharge entry), anything else hides it. */
    public abstract void setShowRight(@Nullable java.lang.String showRight);
    @Bindable
    public cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel mViewModel;
    @Bindable
    public cn.obdavo.blecutter.data.bean.AppThemeBean mAppTheme;
    @Bindable
    public java.lang.String mTitleText;
    @Bindable
    public java.lang.String mSubtitleText;
    @Bindable
    public java.lang.String mShowBack;
    @Bindable
    public java.lang.String mShowRight;
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final android.widget.ImageButton actionButton;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.ImageView bannerImage;
    /**
     * A nested binding for the included bar layout; that layout's own views and variables are
     * reached through it, not through fields here.
     */
    @NonNull
    public final cn.obdavo.blecutter.databinding.LayoutBarTopBinding topBar;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.LinearLayout toolLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton printButton;
    @NonNull
    public final android.widget.Button cancelButton;
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    @NonNull
    public final android.widget.TextView titleLabel;
    @NonNull
    public final android.widget.TextView subtitleLabel;
    @NonNull
    public final android.widget.TextView statusLabel;

    /**
     * Each argument is stored as given in a final field, so these references never change for the
     * life of the binding.
     */
    public LayoutActivityJPrintBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageButton backButton, android.view.View dividerView, android.widget.ImageButton actionButton
        , android.widget.ImageView iconImage, android.widget.ImageView bannerImage, cn.obdavo.blecutter.databinding.LayoutBarTopBinding topBar
        , android.widget.LinearLayout bottomLayout, android.widget.LinearLayout toolLayout, androidx.appcompat.widget.AppCompatButton printButton
        , android.widget.Button cancelButton, android.widget.RelativeLayout headerLayout, android.widget.TextView titleLabel
        , android.widget.TextView subtitleLabel, android.widget.TextView statusLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.dividerView = dividerView;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.bannerImage = bannerImage;
        this.topBar = topBar;
        this.bottomLayout = bottomLayout;
        this.toolLayout = toolLayout;
        this.printButton = printButton;
        this.cancelButton = cancelButton;
        this.headerLayout = headerLayout;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.statusLabel = statusLabel;
    }
}
