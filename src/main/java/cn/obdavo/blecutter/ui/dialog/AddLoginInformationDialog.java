/*
 * Edits a login name and password and returns the edited pair through a listener. Both values are
 * pre-filled from fields set through chained setters before the dialog is shown. initViews applies
 * the title and the initial text and wires two buttons; confirm reads and clears the fields, while
 * cancel only notifies.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.databinding.LayoutDialogAddLoginInformationBinding;

import com.blankj.utilcode.util.LogUtils;

import app.util2.DebouncedClickListener;

public class AddLoginInformationDialog extends BaseDataBindingDialogFragment<LayoutDialogAddLoginInformationBinding> {
    public String loginName;
    public String userPwd;
    public String title;
    public LoginInfoListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_add_login_information;
    }

    @Override
    public void initViews() {

        // 标题
        getBinding().dAddLoginInformationTvTitle.setVisibility(TextUtils.isEmpty(title)?View.GONE:View.VISIBLE);
        getBinding().dAddLoginInformationTvTitle.setText(title);

        // 输入内容
        LogUtils.d("LoginName："+loginName+"、UserPwd："+"******");
        // A null or empty value leaves the field blank instead of keeping earlier text.
        if (!TextUtils.isEmpty(loginName)) {
            getBinding().dAddLoginInformationEtName.setText(loginName);
        } else {
            getBinding().dAddLoginInformationEtName.setText("");
        }
        if (!TextUtils.isEmpty(userPwd)) {
            getBinding().dAddLoginInformationEtPwd.setText(userPwd);
        } else {
            getBinding().dAddLoginInformationEtPwd.setText("");
        }

        // 确认
        getBinding().dAddLoginInformationTvOk.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();

                // Values are trimmed but not validated, so the listener can receive empty strings.
                String loginName = getBinding().dAddLoginInformationEtName.getText().toString().trim();
                String userPwd = getBinding().dAddLoginInformationEtPwd.getText().toString().trim();

                // The fields are cleared only after the values are copied into locals, so the
                // listener still gets the typed text.
                getBinding().dAddLoginInformationEtName.setText("");
                getBinding().dAddLoginInformationEtPwd.setText("");

                if (listener != null) {
                    listener.onConfirm(loginName, userPwd);
                }
            }
        });

        // 取消
        getBinding().dAddLoginInformationTvCancel.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();

                if (listener != null) {
                    listener.cancel();
                }
            }
        });
    }

    public void setListener(AddLoginInformationDialog.LoginInfoListener listener) {
        this.listener = listener;
    }

    /**
     * Setters return this for chaining and only store values, which initViews reads when the views
     * are built.
     */
    public AddLoginInformationDialog setLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public AddLoginInformationDialog setUserPwd(String userPwd) {
        this.userPwd = userPwd;
        return this;
    }

    public AddLoginInformationDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public interface LoginInfoListener {
        void onConfirm(String loginName, String userPwd);
        void cancel();
    }
}
