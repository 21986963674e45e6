/*
 * Two-button menu dialog: the left button reports onOptionOne and the right one onOptionTwo to a
 * MenuCallback, and either one then closes the dialog. The window is made transparent, shown as an
 * application panel, and outside touches do not close it.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.databinding.DialogLkSettingMenuBinding;

import app.util2.DialogHelper;

public class LKSettingMenuDialog extends AppCompatDialog {

    public Context context;
    public DialogLkSettingMenuBinding binding;
    public MenuCallback callback;

    public LKSettingMenuDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setCallback(MenuCallback callback) {
        this.callback = callback;
    }

    /**
     * Dismisses even when no callback is set, so a tap always closes the menu.
     */
    private void onOptionOneClicked(View v) {
        if (callback != null) {
            callback.onOptionOne();
        }
        dismiss();
    }

    private void onOptionTwoClicked(View v) {
        if (callback != null) {
            callback.onOptionTwo();
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_lk_setting_menu, null, false);
        setContentView(binding.getRoot());
        binding.setTheme(MApp.appTheme);
        DialogHelper.applyStyle(this);
        // A transparent background, so the shape drawn by the layout is what is seen.
        getWindow().setBackgroundDrawable(new ColorDrawable());
        getWindow().setType((WindowManager.LayoutParams.TYPE_APPLICATION_PANEL));
        setCanceledOnTouchOutside(false);

        binding.leftButton.setOnClickListener(this::onOptionOneClicked);
        binding.rightButton.setOnClickListener(this::onOptionTwoClicked);
    }

    public interface MenuCallback {
        void onOptionOne();
        void onOptionTwo();
    }
}
