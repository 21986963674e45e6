/*
 * Shows a one-line text prompt whose title, hint and input type are stored in fields before
 * showing and applied in setupViews. Confirm trims the text and, if anything remains, hands it to
 * the listener and clears the field, but does not close the dialog. Cancel clears the field and
 * dismisses. Touching outside the dialog does not close it.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.databinding.LayoutDialogInputBinding;

import com.blankj.utilcode.util.KeyboardUtils;

public class InputDialog extends BaseDataBindingDialogFragment<LayoutDialogInputBinding> {

    public String hint;
    /**
     * -1 means no type was given, so the edit text keeps the input type from its layout.
     */
    public int inputType = -1;
    public String title;
    public InputListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_input;
    }

    @Override
    public void setupViews() {
        getDialog().setCanceledOnTouchOutside(false);
        // An empty or null title or hint leaves the layout's own text in place.
        if (!TextUtils.isEmpty(title)) {
            getBinding().tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(hint)) {
            getBinding().tvHint.setText(hint);
        }
        if (inputType != -1) {
            getBinding().etInput.setInputType(inputType);
        }
        getBinding().btnCancel.setOnClickListener(this::onCancelClick);
        getBinding().btnConfirm.setOnClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(View v) {
        String content = getBinding().etInput.getText().toString().trim();
        // The dialog is not dismissed on confirm; it stays open until cancel or until the listener
        // closes it.
        if(!TextUtils.isEmpty(content))  {
            KeyboardUtils.hideSoftInput(getBinding().etInput);
            if (listener != null) {
                listener.onInput(content);
            }
            // Cleared after the callback, which already holds the trimmed copy, so the next entry
            // starts empty.
            getBinding().etInput.setText("");
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private void onCancelClick(View v) {
        KeyboardUtils.hideSoftInput(getBinding().etInput);
        getBinding().etInput.setText("");
        dismiss();
    }

    public void setListener(InputListener listener) {
        this.listener = listener;
    }

    /**
     * Both values are only stored here; setupViews is where they reach the views.
     */
    public void setHintAndInputType(String hint, int inputType) {
        this.hint = hint;
        this.inputType = inputType;
    }

    public interface InputListener {
        void onInput(String input);
    }
}
