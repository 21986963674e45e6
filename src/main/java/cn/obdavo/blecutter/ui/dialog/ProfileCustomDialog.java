/*
 * Single-line input dialog: initialText is shown as the title, and confirm passes the trimmed
 * text, together with the mode set by the caller, to an InputListener. Outside touches do not
 * close it.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.databinding.LayoutDialogProfileCustomBinding;

import com.blankj.utilcode.util.KeyboardUtils;

public class ProfileCustomDialog extends BaseDataBindingDialogFragment<LayoutDialogProfileCustomBinding> {

    public interface InputListener {
        void onInput(String text, int mode);
    }

    /**
     * Passed back unchanged with each input; defaults to 0.
     */
    public int mode = 0;
    public String initialText;

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_profile_custom;
    }

    @Override
    public void initView() {
        getBinding().setAppTheme(MApp.appTheme);
        getDialog().setCanceledOnTouchOutside(false);
        getBinding().titleText.setText(initialText);

        getBinding().cancelButton.setOnClickListener(this::onCancelClicked);
        getBinding().confirmButton.setOnClickListener(this::onConfirmClicked);
    }

    public InputListener listener;

    /**
     * Clears the field so the next showing starts empty.
     */
    private void onCancelClicked(View v) {
        KeyboardUtils.hideSoftInput(getBinding().inputEditText);

        getBinding().inputEditText.setText("");
        dismiss();
    }

    private void onConfirmClicked(View v) {
        String ch = getBinding().inputEditText.getText().toString().trim();
        // Blank or whitespace-only input is ignored, and the keyboard stays up.
        if (TextUtils.isEmpty(ch)) {
            return;
        }
        KeyboardUtils.hideSoftInput(getBinding().inputEditText);

        if (listener != null) {
            listener.onInput(ch, mode);
        }

        // The dialog stays open after a confirm and only the field is cleared; closing is left to
        // cancel or to the listener.
        getBinding().inputEditText.setText("");
    }

    public void setListener(final InputListener listener) {
        this.listener = listener;
    }

    public void setInitialText(String title) {
        initialText = title;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
