/*
 * Calibrates the device's cutting scale from a measured test cut. The user types the measured
 * width and height. Each value becomes a ratio of nominal over measured, is checked against 0.9 to
 * 1.1, is rounded to four decimals, and is sent as the ratio times 10000 through a built command.
 * The reset and restore buttons send fixed commands. Nominal sizes are 160 by 85 unless the stored
 * "MaxWidth" is between 1 and 160, in which case the sizes and labels swap.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.databinding.LayoutDialogSetBlBinding;

import com.blankj.utilcode.util.ToastUtils;

import bluetooth.CommandBuilder;

import app.util2.DecimalInputFilter;
import app.util2.KeyValueStore;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class SetBlDialog extends BaseDataBindingDialogFragment<LayoutDialogSetBlBinding> {

    /**
     * Nominal dimensions used as the ratio numerators; initView may swap them.
     */
    public int nominalWidth = 160;
    public int nominalHeight = 85;


    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_set_bl;
    }

    @Override
    public void initView() {
        int maxWidth = KeyValueStore.getInstance().getInt("MaxWidth", 0);
        // The stored default of 0 means no value, which keeps the 160 by 85 defaults.
        if (maxWidth <= 160 && maxWidth > 0){
            getBinding().tvWidthLabel.setText(R.string.set_width);
            getBinding().tvHeightLabel.setText(R.string.set_height);
            nominalWidth = 85;
            nominalHeight = 160;
        }
        getBinding().etWidth.setFilters(new InputFilter[]{new DecimalInputFilter()});
        getBinding().etHeight.setFilters(new InputFilter[]{new DecimalInputFilter()});

        getBinding().setAppTheme(MApp.appTheme);
        getBinding().btnReset.setOnClickListener(this::onResetClick);
        getBinding().btnCalibrate.setOnClickListener(this::onCalibrateClick);
        getBinding().btnRestore.setOnClickListener(this::onRestoreClick);
    }

    private void onResetClick(View view) {
        // Sends two commands back to back, in this order.
        sendCommand(CommandBuilder.buildCommand100_13_10000());
        sendCommand(CommandBuilder.buildCommand10());
    }

    private void onCalibrateClick(View view) {
        String widthInput = getBinding().etWidth.getText().toString();
        float widthRatio = 0;
        if (TextUtils.isEmpty(widthInput)) {
            ToastUtils.showLong(getString(R.string.content_not_empty));
        }else{
            try {
                // A non-numeric entry throws and leaves the ratio at 0, and an entry of 0 gives
                // infinity; both fail the range check below and show the error toast.
                widthRatio = nominalWidth / Float.valueOf(widthInput);
            }catch (Exception e){
                e.printStackTrace();
            }
            // Example: a measured 160 against a nominal 160 gives 1.0, which is sent as 10000; a
            // measured 200 gives 0.8 and is rejected.
            if (!(widthRatio >= 0.9 && widthRatio <= 1.1)){
                ToastUtils.showLong(getString(R.string.setting_value_error));
            }else{
                // Locale.ROOT keeps '.' as the decimal separator, so Float.valueOf can parse the
                // formatted text under any device locale.
                DecimalFormat df = new DecimalFormat("#.0000", DecimalFormatSymbols.getInstance(Locale.ROOT));
                widthRatio = Float.valueOf(df.format(widthRatio));
                sendCommand(CommandBuilder.buildCommand100_13((int)(widthRatio * 10000)));
            }
        }
        // Height is handled on its own even when the width step failed, so one click can send
        // width only, height only, both or neither; the success toast appears only for the height
        // step.
        String heightInput = getBinding().etHeight.getText().toString();
        float heightRatio = 0;
        if (TextUtils.isEmpty(heightInput)) {
            ToastUtils.showLong(getString(R.string.content_not_empty));
        }else{
            try {
                heightRatio = nominalHeight / Float.valueOf(heightInput);
            }catch (Exception e){
                e.printStackTrace();
            }
            if (!(heightRatio >= 0.9 && heightRatio <= 1.1)){
                ToastUtils.showLong(getString(R.string.setting_value_error));
            }else{
                DecimalFormat df = new DecimalFormat("#.0000", DecimalFormatSymbols.getInstance(Locale.ROOT));
                heightRatio = Float.valueOf(df.format(heightRatio));
                sendCommand(CommandBuilder.buildCommand100_14((int)(heightRatio * 10000)));
                ToastUtils.showLong(getString(R.string.success));
            }
        }


    }

    private void onRestoreClick(View view) {
        sendCommand(CommandBuilder.buildCommand10());
    }
}
