package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;

/**
 * Base binding of layout_dialog_bitmap_color_set: the printer colour parameters (gains, latitude, slope, V, BOS, delay), close and confirm.
 */
public abstract class LayoutDialogBitmapColorSetBinding extends ViewIdBinding {

    @NonNull
    public final android.widget.LinearLayout flvClose;
    @NonNull
    public final android.widget.LinearLayout flvConfirm;
    @NonNull
    public final android.widget.EditText etLowGainVal;
    @NonNull
    public final android.widget.EditText etHighGainVal;
    @NonNull
    public final android.widget.EditText etLatitudeE;
    @NonNull
    public final android.widget.EditText etSlope;
    @NonNull
    public final android.widget.EditText etV;
    @NonNull
    public final android.widget.EditText etBos;
    @NonNull
    public final android.widget.EditText etDelay;

    public LayoutDialogBitmapColorSetBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.LinearLayout flvClose
        , android.widget.LinearLayout flvConfirm
        , android.widget.EditText etLowGainVal
        , android.widget.EditText etHighGainVal
        , android.widget.EditText etLatitudeE
        , android.widget.EditText etSlope
        , android.widget.EditText etV
        , android.widget.EditText etBos
        , android.widget.EditText etDelay) {
        super(_bindingComponent, _root, 0, 0x0L);
        this.flvClose = flvClose;
        this.flvConfirm = flvConfirm;
        this.etLowGainVal = etLowGainVal;
        this.etHighGainVal = etHighGainVal;
        this.etLatitudeE = etLatitudeE;
        this.etSlope = etSlope;
        this.etV = etV;
        this.etBos = etBos;
        this.etDelay = etDelay;
    }
}
