package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;

/**
 * Base binding of layout_activity_user_info: the user's name, mobile and email with submit and delete.
 */
public abstract class LayoutActivityUserInfoBinding extends ViewIdBinding {

    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.EditText etMobile;
    @NonNull
    public final android.widget.EditText etEmail;
    @NonNull
    public final android.widget.Button btnDelete;

    public LayoutActivityUserInfoBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.Button btnSubmit
        , android.widget.EditText etName
        , android.widget.EditText etMobile
        , android.widget.EditText etEmail
        , android.widget.Button btnDelete) {
        super(_bindingComponent, _root, 0, 0x0L);
        this.btnSubmit = btnSubmit;
        this.etName = etName;
        this.etMobile = etMobile;
        this.etEmail = etEmail;
        this.btnDelete = btnDelete;
    }
}
