/*
 * Reads seven numeric settings from text fields and passes six of them to a listener in one
 * callback. Confirm parses three float fields, checks the slope text and parses three integer
 * fields, then calls the listener and dismisses. Close only dismisses, and outside taps are
 * disabled.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.databinding.LayoutDialogBitmapColorSetBinding;

public class BitmapColorSetDialog extends BaseDataBindingDialogFragment<LayoutDialogBitmapColorSetBinding> {

    public ColorSetListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_bitmap_color_set;
    }

    @Override
    public void initViews() {

        getDialog().setCanceledOnTouchOutside(false);

        getBinding().flvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        getBinding().flvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // If any field fails to parse, no callback is made and the dialog stays open with
                // a message. Without a listener nothing is parsed.
                try {
                    if (listener != null) {
                        // Text is not trimmed here. Float.parseFloat still accepts a value with
                        // surrounding spaces, but Integer.parseInt rejects one.
                        String LowGainVal = getBinding().etLowGainVal.getText().toString();
                        String HighGainVal = getBinding().etHighGainVal.getText().toString();
                        String latitude_E = getBinding().etLatitudeE.getText().toString();
                        String slope = getBinding().etSlope.getText().toString();
                        String v = getBinding().etV.getText().toString();
                        String bos = getBinding().etBos.getText().toString();
                        String delay = getBinding().etDelay.getText().toString();

                        float LowGainValF = Float.parseFloat(LowGainVal);
                        float HighGainValF = Float.parseFloat(HighGainVal);
                        float latitude_E_F = Float.parseFloat(latitude_E);
                        // 仅校验格式，不回调
                        Float.parseFloat(slope);
                        // These fields must hold whole numbers: "5" passes, while "5.0" throws and
                        // keeps the dialog open with the input-error message.
                        int vI = Integer.parseInt(v);
                        int bosI = Integer.parseInt(bos);
                        int delayI = Integer.parseInt(delay);

                        // The arguments go in this order: low gain, high gain, latitude, v, bos,
                        // delay. The slope value is not passed.
                        listener.onColorSet(LowGainValF, HighGainValF,  latitude_E_F, vI, bosI, delayI);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    ToastUtils.showShort(R.string.input_error);
                    return;
                }

                // Reached after a successful callback, or at once when no listener is set.
                dismiss();

            }
        });

    }

    public void setListener(ColorSetListener listener) {
        this.listener = listener;
    }

    public interface ColorSetListener {
        void onColorSet(float LowGainVal, float HighGainVal,float latitude, int v, int bos, int delay);
    }
}
