/*
 * Collects a custom material width and height as whole numbers and checks them against inclusive
 * ranges held in public fields. initViews shows the ranges in the hints. Confirm parses and
 * range-checks both values; on success it hides the keyboard, dismisses the dialog and reports the
 * size.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.databinding.LayoutDialogMaterialSizeAddBinding;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

public class AddMaterialSizeDialog extends BaseDataBindingDialogFragment<LayoutDialogMaterialSizeAddBinding> {

    public SizeListener listener;
    // 自定义物料尺寸宽高范围
    public float minWidth = 50F, maxWidth = 999F, minHeight = 50F, maxHeight = 999F;

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_material_size_add;
    }

    @Override
    public void initViews() {

        getBinding().setAppTheme(MApp.appTheme);

        // 设置宽高
        getBinding().tvWidthHint.setText(getString(R.string.input_material_width) +"("+(int)minWidth+"~"+(int)maxWidth+")");
        getBinding().tvHeightHint.setText(getString(R.string.input_material_height)+"("+(int)minHeight+"~"+(int)maxHeight+")");

        // 取消
        getBinding().btnCancel.setOnClickListener(this::onCancelClick);

        // 确定
        getBinding().btnConfirm.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View v) {
        KeyboardUtils.hideSoftInput(getBinding().etWidth);
        dismiss();
    }

    private void onConfirmClick(View v) {
        String widthStr = getBinding().etWidth.getText().toString().trim();
        String heightStr = getBinding().etHeight.getText().toString().trim();

        // If either field is empty, confirm does nothing and shows no message.
        if (TextUtils.isEmpty(widthStr) || TextUtils.isEmpty(heightStr)) {
            return;
        }

        int width = Integer.parseInt(widthStr);
        int height = Integer.parseInt(heightStr);

        // Minimums and maximums come from the fields. With the
        // defaults, 50 to 999 inclusive is accepted, e.g. 999 passes and 1000 is rejected.
        if (width < minWidth || width > maxWidth || height < minHeight || height > maxHeight) {
            ToastUtils.showLong(getString(R.string.txt_width_err));
            return;
        }

        // 成功
        KeyboardUtils.hideSoftInput(getBinding().etHeight);
        dismiss();

        // The inputs are cleared only when a listener exists; without one they keep the typed
        // values.
        if (listener != null) {
            listener.onSizeConfirmed(width, height);

            getBinding().etWidth.setText("");
            getBinding().etHeight.setText("");
        }
    }

    public void setListener(SizeListener listener) {
        this.listener = listener;
    }

    public interface SizeListener {
        void onSizeConfirmed(int width, int height);
    }

}
