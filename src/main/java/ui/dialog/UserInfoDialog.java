/*
 * Shows a form with name, artist name and email fields that closes only once the email passes its
 * checks. onCreate removes the title, inflates the layout, blocks closing by an outside touch and
 * wires the confirm button. That button requires a non-empty email that matches RegexUtils.isEmail
 * and is shorter than 200 characters, then calls saveUserInfo and dismisses the dialog.
 * lengthFilter is an InputFilter field that trims and caps inserted text.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.util2.DialogHelper;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.databinding.DialogUserInfoBinding;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

public class UserInfoDialog extends Dialog {

    public Context context;
    public DialogUserInfoBinding binding;

    public UserInfoDialog(@NonNull Context context) {
        // The dialog is built with the flat_dialog style instead of the default dialog theme.
        super(context, R.style.flat_dialog);
        this.context = context;
    }

    public void saveUserInfo(String keyName,String cleArtistName, String keyEmail) {
        // The body only hides the soft keyboard through the dialog's window, before the confirm
        // handler dismisses.
        KeyboardUtils.hideSoftInput(getWindow());
    }

    /**
     * Trims whitespace from inserted text and cuts it so that the field holds no more than
     * 30 characters.
     */
    public InputFilter lengthFilter = new InputFilter() {//定义一个过滤器

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Trimming happens before measuring, so leading and trailing spaces in inserted text
            // are dropped. A single typed space becomes "".
            String result = source.toString().trim();

            // The length after insertion is limited to 30. Text beyond the remaining room is cut
            // off, and when no room is left, anything typed becomes "".
            int keep = 30 - (dest.length() - (dend - dstart));
            if (keep <= 0) {
                return "";
            }
            if (result.length() > keep) {
                return result.substring(0, keep);
            }

            int destLenth = dest.toString().length();

            return result;

        }

    };

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView adds the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_user_info, null, false);
        setContentView(binding.getRoot());
        DialogHelper.applyStyle(this);
        // Outside touches do not close the dialog, so only a valid email closes it.
        setCanceledOnTouchOutside(false);

        binding.setAppTheme( MApp.appTheme );
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyName = binding.etName.getText().toString();
                String cleArtistName =  binding.etArtistName.getText().toString();
                String keyEmail =  binding.etEmail.getText().toString();

                // An empty email only shows a prompt and keeps the dialog open. The name and
                // artist name are never checked.
                if(TextUtils.isEmpty(keyEmail))
                    ToastUtils.showShort(context.getResources().getString(R.string.example_Input_email_address_msg));
                else {
                    // Both conditions must hold. An address of 200 or more characters is rejected
                    // with the same toast as a malformed one.
                    if(RegexUtils.isEmail(keyEmail) && keyEmail.length() < 200) {
                        saveUserInfo(keyName,cleArtistName,keyEmail);
                        dismiss();
                    }else
                        ToastUtils.showShort(context.getResources().getString(R.string.example_Not_a_valid_email_address));
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }
}
