/*
 * Shows an account login form with a close button and a login button, and the form cannot be
 * closed by tapping outside it. The login button only checks that the account field is filled.
 * Success is signalled by posting true to loginSuccess, which calls the listener and then closes
 * the dialog. dismiss also disposes any subscription held in disposable.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.databinding.DialogHeatTransferAccountLoginBinding;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public class HeatTransferAccountLoginDialog extends BaseDataBindingDialogFragment<DialogHeatTransferAccountLoginBinding> {

    public Disposable disposable;
    public OnAccountLoginListener listener;

    public MutableLiveData<Boolean> loginSuccess;

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_heat_transfer_account_login;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Disposed and cleared on dismiss so a pending subscription does not outlive the dialog;
        // after nulling, a second dismiss skips this block.
        if(disposable != null){
            if(!disposable.isDisposed()) {
                disposable.dispose();
            }
            disposable = null;
        }
    }

    @Override
    public void initView() {
        getDialog().setCanceledOnTouchOutside(false);
        getBinding().setAppTheme(MApp.appTheme);

        getBinding().closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        loginSuccess = new MutableLiveData<>();
        // Observed with the dialog as lifecycle owner, so values arrive only while it is active;
        // without a listener, a true value neither notifies anyone nor closes the dialog.
        loginSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean) {
                    if(listener != null) {
                        listener.onAccountLoggedIn();
                        dismiss();
                    }
                }
            }
        });

        getBinding().loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validateInput();
            }
        });
    }

    public final void validateInput() {
        String codeStr = getBinding().accountEdit.getText().toString();
        // An empty field shows an error toast, and a filled one leads to no further action here.
        if(TextUtils.isEmpty(codeStr)){
            ToastUtils.showLong(getString(R.string.err_code_empty));
            return;
        }

    }

    public interface OnAccountLoginListener{
        void onAccountLoggedIn();
    }
}
