/*
 * Shows a modal help prompt with three buttons. One opens a help page in WebActivity and leaves
 * the prompt open. The other two tell the optional listener to cancel or continue and then close
 * the prompt. Touching outside does not close it.
 */
package cn.obdavo.blecutter.ui.dialog;

import cn.obdavo.blecutter.data.net.ApiRequests;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.databinding.DialogPrintHelpJBinding;
import cn.obdavo.blecutter.ui.activity.setting.WebActivity;

import app.util2.DialogHelper;

public class JPrintHelpDialog extends AppCompatDialog {
    public DialogPrintHelpJBinding binding;
    public Context context;
    public PrintHelpListener listener;

    public JPrintHelpDialog(Context context) {
        // The context is kept for inflating the layout in onCreate.
        super(context, R.style.Theme_Light_Dialog);
        this.context = context;
    }

    /**
     * Opens the web page without dismissing, so the prompt is still there when the user returns.
     */
    private void onHelpClick(View v) {
        WebActivity.startWithUrl(getContext(), ApiRequests.onServer("http://docs.example/dl/help/jprt.html"));
    }

    private void onCancelClick(View v) {
        // The listener is notified before dismissal; without a listener the button only closes the
        // prompt.
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    private void onContinueClick(View v) {
        if (listener != null) {
            listener.onContinue();
        }
        dismiss();
    }

    public void setListener(PrintHelpListener listener) {
        this.listener = listener;
    }

    public interface PrintHelpListener {
        void onCancel();

        void onContinue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_print_help_j, null, false);
        setContentView(binding.getRoot());
        binding.setTheme(MApp.appTheme);
        DialogHelper.applyStyle(this);
        setCanceledOnTouchOutside(false);
        // closeButton opens the help page, secondButton cancels and firstButton continues.
        binding.closeButton.setOnClickListener(this::onHelpClick);
        binding.secondButton.setOnClickListener(this::onCancelClick);
        binding.firstButton.setOnClickListener(this::onContinueClick);
    }
}
