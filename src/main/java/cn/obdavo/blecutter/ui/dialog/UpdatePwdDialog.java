/*
 * Collects a new password twice and validates it locally. It then submits it with the stored auth
 * code to the server, and on a true result saves it and notifies the caller. initView loads
 * authCode and wires the buttons. submitPassword attaches a fresh observer to a fresh LiveData for
 * each submission, and onPasswordResult handles the answer.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.databinding.LayoutDialogUpdatePwdBinding;

import com.blankj.utilcode.util.ToastUtils;

import app.util2.DebouncedClickListener;
import app.util2.KeyValueStore;

public class UpdatePwdDialog extends BaseDataBindingDialogFragment<LayoutDialogUpdatePwdBinding> {

    /**
     * Called without a null check on success, so setCallback must be called before a password can
     * be accepted.
     */
    public SuccessCallback mCallback;
    public MutableLiveData<Boolean> resultLiveData=new MutableLiveData<>();
    public String authCode;

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_update_pwd;
    }

    @Override
    public void initView() {
        // Read once when the view is built.
        authCode=KeyValueStore.getInstance().getString("heat_auth_code","");
        getDialog().setCanceledOnTouchOutside(false);
        getBinding().btnCancel.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                getBinding().etPassword.setText("");
                getBinding().etConfirmPassword.setText("");
                dismiss();
            }
        });

        getBinding().btnConfirm.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                String psdStr= getBinding().etPassword.getText().toString().trim();
                String confirmStr= getBinding().etConfirmPassword.getText().toString().trim();

                // Checks run in order and stop at the first failure, each with its own toast:
                // empty, the rejected value "888888", fewer than 6 characters after trimming,
                // empty confirmation, then mismatch. For example, "12345" fails only the length
                // check.
                if (TextUtils.isEmpty(psdStr)) {
                    ToastUtils.showShort(getString(R.string.input_psd_blank_tip));
                    return;
                }
                if("888888".equals(psdStr)){
                    ToastUtils.showShort(getString(R.string.attention_psd_tip));
                    return;
                }
                if (TextUtils.isEmpty(psdStr) || "888888".equals(psdStr)) {
                    return;
                }
                if(psdStr.length()<6){
                    ToastUtils.showShort(getString(R.string.psd_format_tip));
                    return;
                }

                if (TextUtils.isEmpty(confirmStr)) {
                    ToastUtils.showShort(getString(R.string.confirm_psd_blank_tip));
                    return;
                }

                if (!psdStr.equals(confirmStr)) {
                    ToastUtils.showShort(getString(R.string.confirm_psd_tip));
                    return;
                }
                // Both strings are equal at this point, so submitting confirmStr is the same as
                // submitting psdStr.
                submitPassword(confirmStr);
            }
        });

    }

    private void onPasswordResult(String psdStr,Boolean result){
        if(result){
            // Only a true result stores the password and closes the dialog. False leaves the
            // dialog open with its input for another try.
            KeyValueStore.getInstance().putString("heat_account_shop_psd",psdStr);
            mCallback.onSuccess();
            dismiss();
            getBinding().etPassword.setText("");
            getBinding().etConfirmPassword.setText("");
        }
    }
    
    public final void submitPassword(String password){
        // Each submission drops the old observers and replaces the LiveData. A late answer posted
        // to an earlier submission's LiveData is therefore not delivered, and a value kept from a
        // previous attempt is not replayed to the new observer.
        resultLiveData.removeObservers(this);
        resultLiveData=new MutableLiveData<>();
        resultLiveData.observe(this,r->onPasswordResult(password,r));
        // The server check receives the stored auth code and the new password, and posts its
        // Boolean result into the new LiveData.
        ApiRequests.checkCutState(authCode, password,resultLiveData);
    }

    public void setCallback(SuccessCallback callback) {
        mCallback = callback;
    }

    public interface SuccessCallback {
        void onSuccess();
    }
}
