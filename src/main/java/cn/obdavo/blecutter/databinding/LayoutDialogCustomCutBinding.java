package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding of layout_dialog_custom_cut: the custom cut size, its ranges, the shape and spacing choices, cancel and confirm.
 */
public abstract class LayoutDialogCustomCutBinding extends ViewIdBinding {

    public abstract void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean appTheme);
    @Bindable
    public cn.obdavo.blecutter.data.bean.AppThemeBean mAppTheme;
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.LinearLayout frameOptionsLayout;
    @NonNull
    public final android.view.View frameOptionsLabel;
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.EditText etWidth;
    @NonNull
    public final android.widget.EditText etHeight;
    @NonNull
    public final android.widget.Spinner spShape;
    @NonNull
    public final android.widget.Spinner spSpacing;
    @NonNull
    public final android.widget.TextView tvWidthRange;
    @NonNull
    public final android.widget.TextView tvHeightRange;

    public LayoutDialogCustomCutBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.Button btnCancel
        , android.widget.LinearLayout frameOptionsLayout
        , android.view.View frameOptionsLabel
        , android.widget.Button btnConfirm
        , android.widget.EditText etWidth
        , android.widget.EditText etHeight
        , android.widget.Spinner spShape
        , android.widget.Spinner spSpacing
        , android.widget.TextView tvWidthRange
        , android.widget.TextView tvHeightRange) {
        super(_bindingComponent, _root, 1, 0x1L);
        this.btnCancel = btnCancel;
        this.frameOptionsLayout = frameOptionsLayout;
        this.frameOptionsLabel = frameOptionsLabel;
        this.btnConfirm = btnConfirm;
        this.etWidth = etWidth;
        this.etHeight = etHeight;
        this.spShape = spShape;
        this.spSpacing = spSpacing;
        this.tvWidthRange = tvWidthRange;
        this.tvHeightRange = tvHeightRange;
    }
}
