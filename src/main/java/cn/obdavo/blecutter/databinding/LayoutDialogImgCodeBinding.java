package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding of layout_dialog_img_code: the image code input with scan, cancel and confirm.
 */
public abstract class LayoutDialogImgCodeBinding extends ViewIdBinding {

    public abstract void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean appTheme);
    @Bindable
    public cn.obdavo.blecutter.data.bean.AppThemeBean mAppTheme;
    @NonNull
    public final android.widget.Button btnScan;
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.EditText etCode;

    public LayoutDialogImgCodeBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.Button btnScan
        , android.widget.Button btnCancel
        , android.widget.Button btnConfirm
        , android.widget.EditText etCode) {
        super(_bindingComponent, _root, 1, 0x1L);
        this.btnScan = btnScan;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.etCode = etCode;
    }
}
