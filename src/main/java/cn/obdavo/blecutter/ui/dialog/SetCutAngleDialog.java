/*
 * Shows an editable angle field and turns confirmed input into an integer in tenths of a degree
 * for an AngleListener. Callers prefill the field via setAngle, choose whether the optional
 * section shows via withVisibility, and register a listener. All of this must happen before the
 * view is built, because initView reads angleText and visibility only once.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.databinding.LayoutDialogCutAngleBinding;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Locale;

public class SetCutAngleDialog extends BaseDataBindingDialogFragment<LayoutDialogCutAngleBinding> {
    public int visibility;//visible:0,gone:8
    public AngleListener listener;
    public String angleText;
    private void onCancelClick(View v) {
        KeyboardUtils.hideSoftInput(getBinding().etAngle);
        dismiss();
    }

    private void onConfirmClick(View v) {
        String input = getBinding().etAngle.getText().toString().trim();
        // The two patterns accept plain decimals such as "-12.5", "0.0" or "3." and integers such
        // as "-12". Anything else, including an empty string, falls through to the error toast.
        boolean isDecimal = RegexUtils.isMatch("^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$", input);
        boolean isInteger = RegexUtils.isMatch("^(-?[1-9]\\d*)|0$", input);
        if(!TextUtils.isEmpty(input) && (isInteger || isDecimal)) {
            // Scales to tenths and truncates toward zero: "12.37" gives 123.7 and then 123, and
            // "-0.05" gives 0.
            int angle = (int)(Float.parseFloat(input) * 10f);
            // The bounds of ±450 tenths accept inputs from -45.0 to 45.0. "45.05" still passes,
            // because 450.5 truncates to 450.
            if(angle < -450 || angle > 450) {
                ToastUtils.showLong(this.getString(R.string.key_input_range_error));
            }
            else {
                // The keyboard is hidden and the dialog dismissed before the listener runs.
                KeyboardUtils.hideSoftInput(getBinding().etAngle);
                this.dismiss();
                AngleListener angleListener = this.listener;
                if(angleListener != null) {
                    angleListener.onAngleSelected(angle);
                }
            }
        }
        else {
            ToastUtils.showLong(this.getString(R.string.key_input_range_error));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_cut_angle;
    }

    @Override
    public void initView() {
        getBinding().setAppTheme(MApp.appTheme);
        getBinding().etAngle.setText(angleText);
        getBinding().btnCancel.setOnClickListener(this::onCancelClick);
        getBinding().optionalLayout.setVisibility(visibility);
        getBinding().btnConfirm.setOnClickListener(this::onConfirmClick);
    }

    /**
     * Inverse of the confirm scaling: 123 becomes "12.3". Locale.ROOT keeps a dot separator, so
     * the text parses back through the confirm patterns. Zero leaves angleText unchanged.
     */
    public void setAngle(int angleDouble) {
        if(angleDouble != 0) {
            float value=(float)((double)angleDouble/10);
            angleText=String.format(Locale.ROOT,"%.1f",value);
        }
    }

    public void setListener(AngleListener listener) {
        this.listener = listener;
    }

    public SetCutAngleDialog withVisibility(int visibility) {
        this.visibility = visibility;
        return this;
    }

    public interface AngleListener {
        void onAngleSelected(int angle);
    }
}
