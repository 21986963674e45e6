/*
 * Declares the view handles and bindable variables for the custom-cut screen: eighteen views found
 * in the layout, plus a shared-data view model, a selection flag and a theme.
 * LayoutActivityCustomCutBindingImpl passes the located views into the constructor and implements
 * setSelected. The view fields are final, so they stay fixed for the life of the binding, while
 * the three variables change through setters and drive rebinding.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutActivityCustomCutBinding 
        extends ViewDataBinding  {
    /**
     * Every view field is final and non-null; the implementation fills each one from a fixed slot
     * of its bindings array, e.g. leftButton from slot 24 and contentEdit from slot 11.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton leftButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton centerButton;
    @NonNull
    public final android.widget.ImageButton imageButton;
    @NonNull
    public final android.widget.Button thirdButton;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final cn.obdavo.blecutter.view.TextChangedEditText contentEdit;
    @NonNull
    public final cn.obdavo.blecutter.view.TextChangedEditText contentEditTwo;
    @NonNull
    public final android.widget.ImageButton prevButton;
    @NonNull
    public final android.widget.ImageButton nextButton;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    @NonNull
    public final android.widget.LinearLayout buttonLayout;
    @NonNull
    public final android.widget.RelativeLayout filmCutLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner cutSpinner;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView infoText;
    /**
     * Set through setSharedData in the implementation, which marks it dirty; the LiveData inside
     * it is only observed once a rebind pass runs.
     */
    @Bindable
    public cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel mSharedData;
    /**
     * Boxed so it can hold null; the implementation unboxes null as false, which hides
     * filmCutLayout.
     */
    @Bindable
    public java.lang.Boolean mSelected;
    /**
     * Changed through setTheme, which also observes the theme so that a change to a single
     * property triggers only a partial rebind.
     */
    @Bindable
    public cn.obdavo.blecutter.data.bean.AppThemeBean mTheme;

    /**
     * The views arrive already located; _localFieldCount tells the base class how many observable
     * slots to track, and the implementation passes 3.
     */
    public LayoutActivityCustomCutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton leftButton, androidx.appcompat.widget.AppCompatButton centerButton, android.widget.ImageButton imageButton, android.widget.Button thirdButton, android.view.View dividerView, cn.obdavo.blecutter.view.TextChangedEditText contentEdit, cn.obdavo.blecutter.view.TextChangedEditText contentEditTwo, android.widget.ImageButton prevButton, android.widget.ImageButton nextButton, android.widget.ImageView iconImage, android.widget.LinearLayout contentLayout, android.widget.LinearLayout footerLayout, android.widget.LinearLayout buttonLayout, android.widget.RelativeLayout filmCutLayout, androidx.appcompat.widget.AppCompatSpinner cutSpinner, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView infoText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.centerButton = centerButton;
        this.imageButton = imageButton;
        this.thirdButton = thirdButton;
        this.dividerView = dividerView;
        this.contentEdit = contentEdit;
        this.contentEditTwo = contentEditTwo;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.buttonLayout = buttonLayout;
        this.filmCutLayout = filmCutLayout;
        this.cutSpinner = cutSpinner;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
    }

    /**
     * Returns the stored view model as is, which is null until one has been set.
     */
    @Nullable
    public cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel getSharedData() {
        return mSharedData;
    }

    /**
     * Abstract so the concrete binding can store the value, mark the selection dirty and request a
     * rebind.
     */
    public abstract void setSelected(@Nullable java.lang.Boolean selected);
}
