package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;

/**
 * Canon print screen: the printer (name, connection state, search and refresh), the preview, the
 * folding panel with the job's settings (paper size, media type, borderless, colour mode, copies),
 * the ink levels, and the print button.
 */
public abstract class LayoutActivityCanonPrintBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton extendUpButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton input2Button;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton input1Button;
    @NonNull
    public final cn.obdavo.blecutter.view.TextChangedEditText inputOne;
    @NonNull
    public final cn.obdavo.blecutter.view.TextChangedEditText inputThree;
    @NonNull
    public final cn.obdavo.blecutter.view.TextChangedEditText inputFive;
    @NonNull
    public final cn.obdavo.blecutter.view.TextChangedEditText inputFour;
    @NonNull
    public final cn.obdavo.blecutter.view.TextChangedEditText inputTwo;
    @NonNull
    public final android.widget.ImageView comLabelImg;
    @NonNull
    public final android.widget.ImageView history;
    @NonNull
    public final android.widget.LinearLayout input1Layout;
    @NonNull
    public final android.widget.ImageButton printButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton typeButton;
    @NonNull
    public final android.widget.Button typeInfo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton typeSet;
    @Bindable
    public AppThemeBean mTheme;
    @Bindable
    public SharedDataViewModel mViewModel;

    public LayoutActivityCanonPrintBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton extendUpButton
        , androidx.appcompat.widget.AppCompatButton input2Button
        , androidx.appcompat.widget.AppCompatButton input1Button
        , cn.obdavo.blecutter.view.TextChangedEditText inputOne
        , cn.obdavo.blecutter.view.TextChangedEditText inputThree
        , cn.obdavo.blecutter.view.TextChangedEditText inputFive
        , cn.obdavo.blecutter.view.TextChangedEditText inputFour
        , cn.obdavo.blecutter.view.TextChangedEditText inputTwo
        , android.widget.ImageView comLabelImg
        , android.widget.ImageView history
        , android.widget.LinearLayout input1Layout
        , android.widget.ImageButton printButton
        , androidx.appcompat.widget.AppCompatButton typeButton
        , android.widget.Button typeInfo
        , androidx.appcompat.widget.AppCompatButton typeSet
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.extendUpButton = extendUpButton;
        this.input2Button = input2Button;
        this.input1Button = input1Button;
        this.inputOne = inputOne;
        this.inputThree = inputThree;
        this.inputFive = inputFive;
        this.inputFour = inputFour;
        this.inputTwo = inputTwo;
        this.comLabelImg = comLabelImg;
        this.history = history;
        this.input1Layout = input1Layout;
        this.printButton = printButton;
        this.typeButton = typeButton;
        this.typeInfo = typeInfo;
        this.typeSet = typeSet;
    }

    public abstract void setTheme(@Nullable AppThemeBean theme);
    public abstract void setViewModel(@Nullable SharedDataViewModel viewModel);
}
