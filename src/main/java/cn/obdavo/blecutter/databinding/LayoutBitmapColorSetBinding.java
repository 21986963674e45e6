package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

/**
 * View handles of the transfer colour screen: the image, the seven tone values (the fields of
 * the colour dialog) and the preview and save buttons.
 */
public abstract class LayoutBitmapColorSetBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnPreview;
    @NonNull
    public final AppCompatButton btnSave;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final EditText etLowGainVal;
    @NonNull
    public final EditText etHighGainVal;
    @NonNull
    public final EditText etLatitudeE;
    @NonNull
    public final EditText etSlope;
    @NonNull
    public final EditText etV;
    @NonNull
    public final EditText etBos;
    @NonNull
    public final EditText etDelay;

    @Bindable
    public AppThemeBean mTheme;

    public LayoutBitmapColorSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnPreview, AppCompatButton btnSave, ImageView ivImage, EditText etLowGainVal,
            EditText etHighGainVal, EditText etLatitudeE, EditText etSlope, EditText etV, EditText etBos,
            EditText etDelay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPreview = btnPreview;
        this.btnSave = btnSave;
        this.ivImage = ivImage;
        this.etLowGainVal = etLowGainVal;
        this.etHighGainVal = etHighGainVal;
        this.etLatitudeE = etLatitudeE;
        this.etSlope = etSlope;
        this.etV = etV;
        this.etBos = etBos;
        this.etDelay = etDelay;
    }

    public abstract void setTheme(@Nullable AppThemeBean theme);
}
