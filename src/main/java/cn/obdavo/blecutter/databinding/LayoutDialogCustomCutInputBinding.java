package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding of layout_dialog_custom_cut_input: the name of a custom cut, its path choice, close, cancel and confirm.
 */
public abstract class LayoutDialogCustomCutInputBinding extends ViewIdBinding {

    public abstract void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean appTheme);
    @Bindable
    public cn.obdavo.blecutter.data.bean.AppThemeBean mAppTheme;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.TextView t3;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.RadioGroup radioGroup;
    @NonNull
    public final android.widget.Button btnConfirm;

    public LayoutDialogCustomCutInputBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.EditText etName
        , android.widget.TextView t3
        , android.widget.ImageView ivClose
        , android.widget.Button btnCancel
        , android.widget.RadioGroup radioGroup
        , android.widget.Button btnConfirm) {
        super(_bindingComponent, _root, 1, 0x1L);
        this.etName = etName;
        this.t3 = t3;
        this.ivClose = ivClose;
        this.btnCancel = btnCancel;
        this.radioGroup = radioGroup;
        this.btnConfirm = btnConfirm;
    }
}
