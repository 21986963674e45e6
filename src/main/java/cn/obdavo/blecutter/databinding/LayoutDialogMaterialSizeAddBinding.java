package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding of layout_dialog_material_size_add: the width and height of a new material size with cancel and confirm.
 */
public abstract class LayoutDialogMaterialSizeAddBinding extends ViewIdBinding {

    public abstract void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean appTheme);
    @Bindable
    public cn.obdavo.blecutter.data.bean.AppThemeBean mAppTheme;
    @NonNull
    public final android.widget.TextView tvWidthHint;
    @NonNull
    public final android.widget.TextView tvHeightHint;
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.EditText etWidth;
    @NonNull
    public final android.widget.EditText etHeight;

    public LayoutDialogMaterialSizeAddBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.TextView tvWidthHint
        , android.widget.TextView tvHeightHint
        , android.widget.Button btnCancel
        , android.widget.Button btnConfirm
        , android.widget.EditText etWidth
        , android.widget.EditText etHeight) {
        super(_bindingComponent, _root, 1, 0x1L);
        this.tvWidthHint = tvWidthHint;
        this.tvHeightHint = tvHeightHint;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.etWidth = etWidth;
        this.etHeight = etHeight;
    }
}
