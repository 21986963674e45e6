/*
 * Edits two strings kept in KeyValueStore under "LK_SN" and "LK_KEY". onCreate loads the stored
 * values into the two edit texts. The confirm button saves both back and closes, and refuses to
 * save while either field is empty, showing a toast instead.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.databinding.DialogLkConfigBinding;

import com.blankj.utilcode.util.ToastUtils;

import app.util2.DialogHelper;
import app.util2.KeyValueStore;

public class LKConfigDialog extends AppCompatDialog {

    public Context context;
    public DialogLkConfigBinding binding;

    public LKConfigDialog(Context context) {
        super(context);
        this.context = context;
    }


    private void onSaveClicked(View v) {
        String key = binding.firstEditText.getText().toString();
        String sn = binding.secondEditText.getText().toString();

        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(sn)) {
            ToastUtils.showLong(R.string.text_dialog_lk_content_desc);
            return;
        }

        // firstEditText is stored under "LK_SN" and secondEditText under "LK_KEY"; onCreate reads
        // the same keys into the same fields, so each value comes back where it was typed.
        KeyValueStore.getInstance().putString("LK_SN", key);
        KeyValueStore.getInstance().putString("LK_KEY", sn);

        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_lk_config, null, false);
        setContentView(binding.getRoot());
        binding.setTheme(MApp.appTheme);
        DialogHelper.applyStyle(this);
        // A ColorDrawable with no color is transparent, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable());
        // TYPE_APPLICATION_PANEL shows the dialog as a panel window above the application window
        // it is attached to.
        getWindow().setType((WindowManager.LayoutParams.TYPE_APPLICATION_PANEL));
        setCanceledOnTouchOutside(false);


        // Missing keys default to the empty string, so the first opening shows empty fields.
        String key = KeyValueStore.getInstance().getString("LK_SN", "");
        String sn = KeyValueStore.getInstance().getString("LK_KEY", "");

        binding.firstEditText.setText(key);
        binding.secondEditText.setText(sn);

        binding.confirmButton.setOnClickListener(this::onSaveClicked);
    }
}
