/*
 * Edits a locally stored name, mobile number and email, and sends changes through
 * ApiRequests.updateUserInfo. On start, loadUserInfo fills the fields from the JSON under
 * USER_INFO in KeyValueStore and creates the saveResult LiveData. Submit and delete both pass that
 * LiveData, so they depend on loadUserInfo having run, which initView ensures by calling it last.
 * The saveResult observer reads two flags and either clears the fields after a delete or relabels
 * the submit button after a save.
 */
package cn.obdavo.blecutter.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.databinding.LayoutActivityUserInfoBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.util2.KeyValueStore;

import java.util.HashMap;
import java.util.Map;

public class UserInfoActivity extends BaseDataBindingActivity<LayoutActivityUserInfoBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_user_info;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Only the email is checked: it must be non-empty, pass RegexUtils.isEmail and be under 30
        // characters, so a 29-character address passes and a 30-character one is rejected. Name
        // and mobile go through as typed.
        getBinding().btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MApp.getInstance().snapFloat();
                String userName = getBinding().etName.getText().toString();
                String userMobile = getBinding().etMobile.getText().toString();
                String userEmail = getBinding().etEmail.getText().toString();

                if(TextUtils.isEmpty(userEmail)){
                    ToastUtils.showShort(getResources().getString(R.string.user_info_email_empty));
                }else{
                    if(!RegexUtils.isEmail(userEmail) || userEmail.length() >= 30){
                        ToastUtils.showShort(getResources().getString(R.string.user_info_email_invalid));
                    }else{
                        saveUserInfo(userName,userMobile,userEmail);
                    }
                }
            }
        });

        getBinding().btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MApp.getInstance().snapFloat();
                deleteUserInfo();
            }
        });

        loadUserInfo();
    }

    /**
     * Sends empty strings with the delete flag true. The fields on screen are cleared only when
     * the observer sees respons true.
     */
    public final void deleteUserInfo() {
        ApiRequests.updateUserInfo("", "", "", true,saveResult);
    }

    /**
     * The button label depends only on the email. With none stored the button says submit and the
     * fields stay blank; otherwise it says update and all three fields are filled.
     */
    public final void loadUserInfo() {
        String userName = "";
        String userMobile = "";
        String userEmail = "";
        String userInfo = KeyValueStore.getInstance().getString("USER_INFO", "");
        LogUtils.d("mt:",userInfo);
        if (!TextUtils.isEmpty(userInfo)) {
            // Parsed into a raw HashMap and the values cast to String, so each of the three keys
            // must hold a JSON string or be absent.
            Map mapTypes = GsonUtils.fromJson(userInfo, HashMap.class);
            userName = (String) mapTypes.get("userName");
            userMobile = (String) mapTypes.get("userMobile");
            userEmail = (String) mapTypes.get("userEmail");
        }

        if (TextUtils.isEmpty(userEmail)) {
            getBinding().btnSubmit.setText(R.string.user_info_submit);
        } else {
            getBinding().btnSubmit.setText(R.string.user_info_update);
            getBinding().etName.setText(userName);
            getBinding().etMobile.setText(userMobile);
            getBinding().etEmail.setText(userEmail);
        }

        // Created here rather than in a field initializer, so clicks reach saveUserInfo or
        // deleteUserInfo only after this line has run; initView calls loadUserInfo before
        // returning.
        saveResult = new MutableLiveData<>();
        saveResult.observe(UserInfoActivity.this, new Observer<Map<String, Boolean>>() {
            @Override
            public void onChanged(Map<String,Boolean> result) {
                // Both flags must be present, because unboxing a null Boolean in the if tests
                // below throws.
                Boolean isDel = result.get("isDel");
                Boolean respons = result.get("respons");
                // isDel picks the branch: a successful delete clears the three fields, a
                // successful save switches the button to update. A false respons only shows the
                // failure toast.
                if(isDel){
                    if(respons){
                        getBinding().etName.setText("");
                        getBinding().etMobile.setText("");
                        getBinding().etEmail.setText("");
                        ToastUtils.showLong(getString(R.string.user_info_saved));
                    }else {
                        ToastUtils.showLong(getString(R.string.user_info_save_failed));
                    }
                }else {
                    if (respons) {
                        getBinding().btnSubmit.setText(R.string.user_info_update);
                        ToastUtils.showLong(getString(R.string.user_info_saved));
                    } else {
                        ToastUtils.showLong(getString(R.string.user_info_save_failed));
                    }
                }
            }
        });
    }

    public final void saveUserInfo(String userName, String userMobile, String userEmail) {
        ApiRequests.updateUserInfo(userName, userMobile, userEmail,false,saveResult);
        // Hides the keyboard right after sending, before any result is known.
        KeyboardUtils.hideSoftInput(UserInfoActivity.this);
    }

    public MutableLiveData<Map<String,Boolean>> saveResult;

    /**
     * Rejects any insertion once the existing text has 30 or more characters. Below that it
     * inserts the trimmed source, so typing a single space inserts nothing.
     */
    public InputFilter lengthFilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String dest_str = dest.toString();
            String source_str = source.toString().trim();
            if (dest_str.length() >= 30) {//最大输入长度
                return "";
            }
            if (dest_str.length() < 30) {
                return source_str;
            }
            return source_str;
        }
    };
}
