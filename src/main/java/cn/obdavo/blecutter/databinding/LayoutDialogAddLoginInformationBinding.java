package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;

/**
 * Base binding of layout_dialog_add_login_information: the sub-account name and password, with ok and cancel.
 */
public abstract class LayoutDialogAddLoginInformationBinding extends ViewIdBinding {

    @NonNull
    public final android.widget.TextView dAddLoginInformationTvTitle;
    @NonNull
    public final android.widget.EditText dAddLoginInformationEtName;
    @NonNull
    public final android.widget.EditText dAddLoginInformationEtPwd;
    @NonNull
    public final android.view.View dAddLoginInformationTvOk;
    @NonNull
    public final android.view.View dAddLoginInformationTvCancel;

    public LayoutDialogAddLoginInformationBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.TextView dAddLoginInformationTvTitle
        , android.widget.EditText dAddLoginInformationEtName
        , android.widget.EditText dAddLoginInformationEtPwd
        , android.view.View dAddLoginInformationTvOk
        , android.view.View dAddLoginInformationTvCancel) {
        super(_bindingComponent, _root, 0, 0x0L);
        this.dAddLoginInformationTvTitle = dAddLoginInformationTvTitle;
        this.dAddLoginInformationEtName = dAddLoginInformationEtName;
        this.dAddLoginInformationEtPwd = dAddLoginInformationEtPwd;
        this.dAddLoginInformationTvOk = dAddLoginInformationTvOk;
        this.dAddLoginInformationTvCancel = dAddLoginInformationTvCancel;
    }
}
