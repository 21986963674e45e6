/*
 * Asks for Wi-Fi settings in a dialog that outside touches do not close, and hands the two entered
 * strings to a WifiConfigCallback. onCreate inflates the layout, prefills passwordInput with the
 * current SSID, and wires the save button to onConfirmClicked, which checks the input and reports
 * it.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.databinding.DialogJConfigWifiBinding;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.util2.DialogHelper;

public class JWifiConfigDialog extends AppCompatDialog {

    public Context context;
    public DialogJConfigWifiBinding binding;
    public WifiConfigCallback callback;


    public JWifiConfigDialog(Context context) {
        super(context, R.style.Theme_MProtoSoundJBox_Dialog);
        this.context = context;
    }

    public void setCallback(WifiConfigCallback callback) {
        this.callback = callback;
    }

    private void onConfirmClicked(View v) {
        // The callback's first argument comes from passwordInput and its second from ssidInput;
        // only the first has to be non-empty.
        String ssid = binding.passwordInput.getText().toString();
        String bssid = binding.ssidInput.getText().toString();

        if (TextUtils.isEmpty(ssid)) {
            ToastUtils.showLong(R.string.pls_input_ssid);
            return;
        }

        if (callback != null) {
            callback.onConfigSubmitted(ssid, bssid);
        }
        // The dialog closes only after a non-empty first value; on empty input it stays open and
        // shows a toast.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_j_config_wifi, null, false);
        setContentView(binding.getRoot());
        binding.setAppTheme(MApp.appTheme);
        DialogHelper.applyStyle(this);
        setCanceledOnTouchOutside(false);

        // NetworkUtils.getSSID supplies the connected network's name as the starting value.
        binding.passwordInput.setText(NetworkUtils.getSSID());

        binding.saveButton.setOnClickListener(this::onConfirmClicked);
    }

    public interface WifiConfigCallback {
        void onConfigSubmitted(String ssid, String bssid);
    }
}
