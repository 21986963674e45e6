/*
 * Asks for a password and compares it with one stored in the key-value store, then reports the
 * result through a two-method callback. initViews loads the stored value and wires both buttons.
 * Confirm checks the typed text and, only on a match, closes the dialog and picks one of the
 * callbacks.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.databinding.LayoutDialogAccountPsdBinding;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.util2.KeyValueStore;

/**
 * 账号密码框
 */
public class AccountPsdDialog extends BaseDataBindingDialogFragment<LayoutDialogAccountPsdBinding> {
    /**
     * Loaded in initViews from the store. It is an empty string when nothing is saved.
     */
    public String password;
    public PasswordCallback listener;

    private void onCancelClick(View v){
        KeyboardUtils.hideSoftInput(getBinding().etPsw);
        dismiss();
    }

    private void onConfirmClick(View v){
        String psw = getBinding().etPsw.getText().toString().trim();
        // Input is trimmed before the comparison, and empty input is always rejected, so when the
        // stored password is empty no entry can pass. On a mismatch the dialog stays open.
        if (TextUtils.isEmpty(psw) || !psw.equals(password)) {
            ToastUtils.showLong(getString(R.string.txt_psw_err));
            return;
        }

        // Closes before notifying, so either callback runs with the dialog already dismissed.
        dismiss();

        if (listener != null) {
            // 默认密码
            if (password.equals("888888")) {
                listener.onDefaultPasswordUsed();
            } else {
                listener.onPasswordCorrect();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_account_psd;
    }

    @Override
    public void initViews(){

        getBinding().setAppTheme(MApp.appTheme);

        // 密码
        password = KeyValueStore.getInstance().getString("heat_account_shop_psd", "");

        getBinding().btnCancel.setOnClickListener(this::onCancelClick);
        getBinding().btnConfirm.setOnClickListener(this::onConfirmClick);
    }

    public void setListener(PasswordCallback callback) {
        this.listener = callback;
    }

    public interface PasswordCallback {
        void onPasswordCorrect();
        void onDefaultPasswordUsed();
    }
}
