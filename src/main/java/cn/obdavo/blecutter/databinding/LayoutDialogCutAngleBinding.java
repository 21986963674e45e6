package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding of layout_dialog_cut_angle: the cut angle input with cancel and confirm.
 */
public abstract class LayoutDialogCutAngleBinding extends ViewIdBinding {

    public abstract void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean appTheme);
    @Bindable
    public cn.obdavo.blecutter.data.bean.AppThemeBean mAppTheme;
    @NonNull
    public final android.widget.EditText etAngle;
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.LinearLayout optionalLayout;
    @NonNull
    public final android.widget.Button btnConfirm;

    public LayoutDialogCutAngleBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.EditText etAngle
        , android.widget.Button btnCancel
        , android.widget.LinearLayout optionalLayout
        , android.widget.Button btnConfirm) {
        super(_bindingComponent, _root, 1, 0x1L);
        this.etAngle = etAngle;
        this.btnCancel = btnCancel;
        this.optionalLayout = optionalLayout;
        this.btnConfirm = btnConfirm;
    }
}
