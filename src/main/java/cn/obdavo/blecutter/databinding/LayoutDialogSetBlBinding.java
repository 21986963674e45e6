package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding of layout_dialog_set_bl: the width and height labels and inputs, reset, calibrate and restore.
 */
public abstract class LayoutDialogSetBlBinding extends ViewIdBinding {

    public abstract void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean appTheme);
    @Bindable
    public cn.obdavo.blecutter.data.bean.AppThemeBean mAppTheme;
    @NonNull
    public final android.widget.TextView tvWidthLabel;
    @NonNull
    public final android.widget.TextView tvHeightLabel;
    @NonNull
    public final android.widget.EditText etWidth;
    @NonNull
    public final android.widget.EditText etHeight;
    @NonNull
    public final android.widget.Button btnReset;
    @NonNull
    public final android.widget.Button btnCalibrate;
    @NonNull
    public final android.widget.Button btnRestore;

    public LayoutDialogSetBlBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.TextView tvWidthLabel
        , android.widget.TextView tvHeightLabel
        , android.widget.EditText etWidth
        , android.widget.EditText etHeight
        , android.widget.Button btnReset
        , android.widget.Button btnCalibrate
        , android.widget.Button btnRestore) {
        super(_bindingComponent, _root, 1, 0x1L);
        this.tvWidthLabel = tvWidthLabel;
        this.tvHeightLabel = tvHeightLabel;
        this.etWidth = etWidth;
        this.etHeight = etHeight;
        this.btnReset = btnReset;
        this.btnCalibrate = btnCalibrate;
        this.btnRestore = btnRestore;
    }
}
