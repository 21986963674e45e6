/*
 * Collects SSID, password and security type in a dialog and passes them to a WifiConfigListener
 * when the user confirms. The SSID field starts with the phone's current Wi-Fi name from
 * NetworkUtils. The security type comes from an options picker over a fixed list of
 * SecurityTypeBean entries, and selectedIndex keeps the chosen position. Validation runs before
 * the listener: an empty SSID stops it, and a type other than "none" needs a password of at least
 * six characters.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.data.bean.SecurityTypeBean;
import cn.obdavo.blecutter.databinding.DialogHprtConfigWifiBinding;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.view.OptionsPickerView;

import app.util2.DialogHelper;

public class HprtWifiConfigDialog extends AppCompatDialog {
    public Context context;

    public OptionsPickerView picker;

    public DialogHprtConfigWifiBinding binding;

    /**
     * Code and name pairs shown in the picker. The name "none" is matched as text both here and in
     * HprtBluetoothDialog.
     */
    public List<SecurityTypeBean> securityTypes = new ArrayList<>();

    /**
     * Index into securityTypes. At 0 it selects the first entry, wpa2psk_aes, which is the default
     * type.
     */
    public int selectedIndex = 0;

    public WifiConfigListener listener;

    public HprtWifiConfigDialog(Context context) {
        super(context, R.style.ThemeOverlay_Blecutter_Dialog);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_hprt_config_wifi, null, false);
        setContentView(binding.getRoot());
        binding.setAppTheme(MApp.appTheme);

        DialogHelper.applyStyle(this);
        this.setCanceledOnTouchOutside(false);

        // Clearing first keeps the list at seven entries if onCreate runs again.
        securityTypes.clear();
        securityTypes.add(new SecurityTypeBean(0x40, "wpa2psk_aes"));
        securityTypes.add(new SecurityTypeBean(0x01, "none"));
        securityTypes.add(new SecurityTypeBean(0x02, "wep64"));
        securityTypes.add(new SecurityTypeBean(0x04, "wep128"));
        securityTypes.add(new SecurityTypeBean(0x08, "wpapsk_tkip"));
        securityTypes.add(new SecurityTypeBean(0x10, "wpapsk_aes"));
        securityTypes.add(new SecurityTypeBean(0x20, "wpa2psk_tkip"));

        // The SSID is pre-filled but stays editable. The status text below shows the name of the
        // currently selected type.
        binding.ssidInput.setText(NetworkUtils.getSSID());
        binding.statusText.setText(securityTypes.get(selectedIndex).getName());
        binding.saveButton.setOnClickListener(this::onConfirmClick);
        binding.statusText.setOnClickListener(this::onSecurityClick);
    }

    private void onSecurityClick(View view) {
        showPicker();
    }

    private void onConfirmClick(View view) {
        String ssid = binding.ssidInput.getText().toString();
        String password = binding.passwordInput.getText().toString();

        SecurityTypeBean securityType = securityTypes.get(selectedIndex);
        if (TextUtils.isEmpty(ssid)) {
            ToastUtils.showLong(R.string.enter_wifi_name);
            return;
        }

        if (securityType == null) {
            return;
        }

        if (!securityType.getName().equals("none")) {
            // The password check is skipped for "none". For example, "abc12" has five characters
            // and is rejected, while "abc123" passes.
            if (TextUtils.isEmpty(password) || password.length() < 6) {
                ToastUtils.showLong(R.string.enter_wifi_name);
                return;
            }
        }
        if (listener != null) {
            // The typed password is passed even for "none". The dialog closes whether or not a
            // listener is set.
            listener.onConfirm(ssid, password, securityType);
        }
        dismiss();
    }

    public void setListener(WifiConfigListener listener) {
        this.listener = listener;
    }

    /**
     * options1 is the chosen row in the picker's single column. Choosing "none" hides the password
     * field, and any other type shows it again.
     */
    private void onSecuritySelected(int options1, int options2, int options3, View v) {
        selectedIndex = options1;
        String security = securityTypes.get(selectedIndex).getName();
        if (security.equals("none")) {
            binding.passwordInput.setVisibility(View.GONE);
        } else {
            binding.passwordInput.setVisibility(View.VISIBLE);
        }
        binding.statusText.setText(security);
    }

    public final void showPicker() {
        // The picker is built once. setSelectOptions(selectedIndex) sets its starting row only
        // at build time.
        if (picker == null) {
            picker = new OptionsPickerBuilder(context, this::onSecuritySelected)
                    .setSubmitText(context.getString(R.string.confirm))
                    .setCancelText(context.getString(R.string.cancel))
                    .setTitleText("")
                    .setSubCalSize(18)
                    .setTitleSize(20)
                    .setTitleColor(Color.BLACK)
                    .setSubmitColor(context.getResources().getColor(R.color.picker_btnColor_cancel))
                    .setCancelColor(context.getResources().getColor(R.color.picker_btnColor_cancel))
                    .setTitleBgColor(Color.WHITE)
                    .setBgColor(Color.WHITE)
                    .setContentTextSize(18)
                    .setLabels("", "", "")
                    .isCenterLabel(true)
                    .setCyclic(false, false, false)
                    .setSelectOptions(selectedIndex)
                    .setOutSideCancelable(true)
                    .isDialog(true)
                    .isRestoreItem(true)
                    .build();
            // Restyles the picker's dialog as a full-width panel anchored to the bottom with a
            // slide animation.
            Dialog win = picker.getDialog();
            if (win != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;
                picker.getDialogContainerLayout().setLayoutParams(params);

                Window window = win.getWindow();
                if (window != null) {
                    DisplayMetrics dm = new DisplayMetrics();
                    window.getWindowManager().getDefaultDisplay().getMetrics(dm);
                    window.setLayout(dm.widthPixels, window.getAttributes().height);
                    WindowManager.LayoutParams wl = window.getAttributes();
                    wl.width = dm.widthPixels;
                    window.setAttributes(wl);
                    window.setWindowAnimations(R.style.picker_view_slide_anim);
                    window.setGravity(Gravity.BOTTOM);//此处可以设置dialog显示的位置
                }
            }
            // Loads the type list into the picker once. Later calls reuse the built picker and
            // just show it.
            picker.setPicker(securityTypes);
        }
        picker.show();
    }

    public interface WifiConfigListener {
        void onConfirm(String ssid, String password, SecurityTypeBean securityType);
    }
}
