package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;

/**
 * Base binding for the film-cut screen: the part image, the cut buttons, the option boxes and the
 * status texts. LayoutActivityFilmCutBindingImpl applies the theme, the counts of the shared data
 * and the showCutCount flag.
 */
public abstract class LayoutActivityFilmCutBinding extends ViewDataBinding {
    @NonNull
    public final Button cutButton;
    @NonNull
    public final AppCompatButton scanCutButton;
    @NonNull
    public final AppCompatButton dividingButton;
    @NonNull
    public final AppCompatButton privacyButton;
    @NonNull
    public final ImageButton lockCutButton;
    @NonNull
    public final AppCompatButton frontCutButton;
    @NonNull
    public final CheckBox favoriteBox;
    @NonNull
    public final CheckBox uvBox;
    @NonNull
    public final CheckBox mirrorBox;
    @NonNull
    public final CheckBox tailBox;
    @NonNull
    public final View printButton;
    @NonNull
    public final ImageButton editButton;
    @NonNull
    public final ImageButton moveButton;
    @NonNull
    public final ImageButton imageButton;
    @NonNull
    public final ImageView partImage;
    @NonNull
    public final LinearLayout materialLayout;
    @NonNull
    public final LinearLayout connectLayout;
    @NonNull
    public final LinearLayout scanLayout;
    @NonNull
    public final RelativeLayout cutterRightBar;
    @NonNull
    public final TextView weightText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final AppCompatButton angleButton;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView privacyText;
    @NonNull
    public final TextView useText;

    @Bindable
    public SharedDataViewModel mViewModel;
    @Bindable
    public Boolean mShowCutCount;
    @Bindable
    public AppThemeBean mTheme;
    @Bindable
    public String mTitle;

    public LayoutActivityFilmCutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button cutButton, AppCompatButton scanCutButton, AppCompatButton dividingButton, AppCompatButton privacyButton
        , ImageButton lockCutButton, AppCompatButton frontCutButton, CheckBox favoriteBox, CheckBox uvBox, CheckBox mirrorBox
        , CheckBox tailBox, View printButton, ImageButton editButton, ImageButton moveButton, ImageButton imageButton
        , ImageView partImage, LinearLayout materialLayout, LinearLayout connectLayout, LinearLayout scanLayout
        , RelativeLayout cutterRightBar, TextView weightText, TextView sizeText, AppCompatButton angleButton
        , TextView statusText, TextView privacyText, TextView useText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cutButton = cutButton;
        this.scanCutButton = scanCutButton;
        this.dividingButton = dividingButton;
        this.privacyButton = privacyButton;
        this.lockCutButton = lockCutButton;
        this.frontCutButton = frontCutButton;
        this.favoriteBox = favoriteBox;
        this.uvBox = uvBox;
        this.mirrorBox = mirrorBox;
        this.tailBox = tailBox;
        this.printButton = printButton;
        this.editButton = editButton;
        this.moveButton = moveButton;
        this.imageButton = imageButton;
        this.partImage = partImage;
        this.materialLayout = materialLayout;
        this.connectLayout = connectLayout;
        this.scanLayout = scanLayout;
        this.cutterRightBar = cutterRightBar;
        this.weightText = weightText;
        this.sizeText = sizeText;
        this.angleButton = angleButton;
        this.statusText = statusText;
        this.privacyText = privacyText;
        this.useText = useText;
    }

    @Nullable
    public SharedDataViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable SharedDataViewModel viewModel);

    public abstract void setShowCutCount(@Nullable Boolean showCutCount);

    public abstract void setTheme(@Nullable AppThemeBean theme);

    public abstract void setTitle(@Nullable String title);
}
