/*
 * Shows a login dialog with three display modes and a button that can be used again after a
 * countdown, and the dialog cannot be closed by tapping outside it. Taps on the title and hint
 * texts switch modes, and updateModeViews redraws the labels and the form's visibility. The second
 * button checks the password and email, passes them to ApiRequests.reportDeviceUsage and disables
 * itself for a 30-second countdown. The first button checks the entered code and hands
 * loginSuccessLiveData to ApiRequests.heatLogin. A true result notifies the listener and closes
 * the dialog, while a true value on resetLiveData removes the stored heat_auth_code key and
 * returns to mode 1.
 */
package cn.obdavo.blecutter.ui.dialog;

import io.reactivex.Observable;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.databinding.DialogHeatTransferLoginBinding;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Function;

import app.util2.KeyValueStore;

import java.util.concurrent.TimeUnit;

public class HeatTransferLoginDialog extends BaseDataBindingDialogFragment<DialogHeatTransferLoginBinding> {

    /**
     * The running countdown, disposed in both dismiss and onDestroyView so it never writes to the
     * button after the view is gone.
     */
    public Disposable countdownDisposable;
    public OnCodeVerifiedListener listener;

    public MutableLiveData<Boolean> loginSuccessLiveData;
    public MutableLiveData<Boolean> resetLiveData;

    //当前显示模式：0、1、2
    public int mode = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_heat_transfer_login;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if(countdownDisposable != null){
            if(!countdownDisposable.isDisposed()) {
                countdownDisposable.dispose();
            }
            countdownDisposable = null;
        }
    }

    @Override
    public void onDestroyView() {
        if(countdownDisposable != null){
            if(!countdownDisposable.isDisposed()) {
                countdownDisposable.dispose();
            }
            countdownDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public void initView() {
        getDialog().setCanceledOnTouchOutside(false);
        getBinding().setAppTheme(MApp.appTheme);

        getBinding().eyeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        loginSuccessLiveData = new MutableLiveData<>();
        // Both LiveData objects are created here and observed with the dialog as owner, so results
        // can only be posted after the view is built; without a listener, a true login result
        // neither notifies anyone nor closes the dialog.
        loginSuccessLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean) {
                    if(listener != null) {
                        listener.onCodeVerified();
                        dismiss();
                    }
                }
            }
        });

        resetLiveData = new MutableLiveData<>();
        resetLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean) {
                    //清除验证码
                    KeyValueStore.getInstance().removeKey("heat_auth_code");
                    // Mode 1 hides the form and puts the send-code label on the first button.
                    mode = 1;
                    updateModeViews();
                }
            }
        });

        getBinding().btnSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String password = getBinding().passwordEdit.getText().toString();
                // The password must be non-empty and the username field must pass
                // RegexUtils.isEmail before anything is sent.
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showLong(getString(R.string.err_pwd_empty));
                    return;
                }
                String email = getBinding().usernameEdit.getText().toString();
                if(RegexUtils.isEmail(email)){
                    sendVerificationCode(password,email);
                }else{
                    ToastUtils.showLong(getString(R.string.err_email));
                }
            }
        });

        getBinding().btnFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                verifyCode();
            }
        });

        getBinding().titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Title tap: modes 0 and 1 go to 2, and mode 2 goes back to 1.
                switch (mode) {
                    case 0:
                        mode = 2;
                        break;
                    case 1:
                        mode = 2;
                        break;
                    case 2:
                        mode = 1;
                        break;
                }
                updateModeViews();
            }
        });

        getBinding().hintText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hint tap: mode 0 goes to 1, and modes 1 and 2 go to 0; for example, from the
                // initial mode 1 a hint tap gives 0, and a title tap then gives 2.
                switch (mode) {
                    case 0:
                        mode = 1;
                        break;
                    case 1:
                        mode = 0;
                        break;
                    case 2:
                        mode = 0;
                        break;
                }
                updateModeViews();
            }
        });

        // Draws the initial mode 1 before any tap.
        updateModeViews();
    }

    public final void sendVerificationCode(String password,String email) {
        ApiRequests.reportDeviceUsage(password, email);
        // The button stays disabled until the countdown reaches zero; the result of the request is
        // not checked here.
        getBinding().btnSecond.setEnabled(false);
        // interval fires at once and then every second; take(31) keeps ticks 0 to 30 and the map
        // turns them into 30 down to 0. The label reads 30s right away and 0s after 30 seconds,
        // when updateCountdown restores it and re-enables the button.
        countdownDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(31L)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) {
                        return 30 - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(countdown -> {
                    updateCountdown(countdown);
                });
    }

    public final void verifyCode() {
        String codeStr = getBinding().codeEdit.getText().toString();
        // Codes shorter than six characters get the same message as an empty one; longer codes are
        // passed on unchanged.
        if(TextUtils.isEmpty(codeStr) || codeStr.length() < 6){
            ToastUtils.showLong(getString(R.string.err_code_empty));
            return;
        }

        ApiRequests.heatLogin(codeStr, loginSuccessLiveData);
    }

    private void updateCountdown(Long count){
        // At zero, the 0s text is replaced at once by the get-code label.
        if(getBinding().btnSecond != null){
            getBinding().btnSecond.setText(count+"s");
            if(count == 0){
                getBinding().btnSecond.setText(getString(R.string.get_verified_code));
                getBinding().btnSecond.setEnabled(true);
            }
        }
    }

    public final void updateModeViews() {
        // Any mode other than 0, 1 or 2 leaves the views as they are; modes 0 and 2 show the form,
        // and mode 1 hides it.
        switch (mode) {
            case 0:
                getBinding().formLayout.setVisibility(View.VISIBLE);
                getBinding().phoneEdit.setHint(getString(R.string.service_password));
                getBinding().btnFirst.setText(getString(R.string.login));
                getBinding().titleText.setText(getString(R.string.against_one));
                getBinding().hintText.setText(getString(R.string.sent_code));
                break;
            case 1:
                getBinding().formLayout.setVisibility(View.GONE);
                getBinding().phoneEdit.setHint(getString(R.string.service_password));
                getBinding().btnFirst.setText(getString(R.string.sent_code));
                getBinding().titleText.setText(getString(R.string.against_one));
                getBinding().hintText.setText(getString(R.string.login));
                break;
            case 2:
                getBinding().formLayout.setVisibility(View.VISIBLE);
                getBinding().phoneEdit.setHint(getString(R.string.service_pwd));
                getBinding().btnFirst.setText(getString(R.string.against_one));
                getBinding().titleText.setText(getString(R.string.sent_code));
                getBinding().hintText.setText(getString(R.string.login));
                break;
        }
    }

    public void setListener(OnCodeVerifiedListener listener) {
        this.listener = listener;
    }

    public interface OnCodeVerifiedListener{
        void onCodeVerified();
    }
}
