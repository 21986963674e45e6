/*
 * Asks for a name for a custom cut-path file and reports it together with a path taken from a
 * FrontsBean and a flag chosen by a radio group. setFrontsBean stores the bean and relabels the
 * cancel button with the bean's name. Confirm needs both the bean and a non-empty name.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.data.bean.FrontsBean;
import cn.obdavo.blecutter.databinding.LayoutDialogCustomCutInputBinding;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * 自定义刀路文件：名称和路径编辑
 */
public class CustomCutInputDialog extends BaseDataBindingDialogFragment<LayoutDialogCustomCutInputBinding> {
    public String title;
    public FrontsBean frontsBean;
    public CutInputListener listener;
    /**
     * Starts as true and is changed only by the radio group.
     */
    public boolean useDlPath = true;

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_custom_cut_input;
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onCancelClick(View v) {
        // Cancel only notifies the listener; it does not dismiss the dialog.
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void onConfirmClick(View v) {
        String name = getBinding().etName.getText().toString().trim();
        // With no bean, or with an empty name below, confirm does nothing and the dialog stays
        // open.
        if (frontsBean == null) {
            return;
        }
        // The path always comes from getDlPath. useDlPath is only forwarded for the listener to
        // act on.
        String path = frontsBean.getDlPath();

        if (TextUtils.isEmpty(name)) {
            return;
        }

        KeyboardUtils.hideSoftInput(getBinding().etName);
        if (listener != null) {
            listener.onConfirm(useDlPath, path, name);
        }

        getBinding().etName.setText("");

        dismiss();
    }

    @Override
    public void initViews() {

        getDialog().setCanceledOnTouchOutside(false);

        getBinding().setAppTheme(MApp.appTheme);

        if (!TextUtils.isEmpty(title)) {
            getBinding().t3.setText(title);
        }

        // 关闭
        getBinding().ivClose.setOnClickListener(this::onCloseClick);
        // 取消
        getBinding().btnCancel.setOnClickListener(this::onCancelClick);

        // 路径来源选择
        getBinding().radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rb_dl_path sets the flag to false, including -1 when
                // the selection is cleared.
                if (checkedId == R.id.rb_dl_path) {
                    useDlPath = true;
                } else {
                    useDlPath = false;
                }
            }
        });

        // 确定
        getBinding().btnConfirm.setOnClickListener(this::onConfirmClick);
    }

    public void setListener(CutInputListener listener) {
        this.listener = listener;
    }

    public void setFrontsBean(FrontsBean bean) {
        this.frontsBean = bean;
        if (bean == null) {
            return;
        }

        // Uses getBinding(), so a non-null bean can be set only after the views exist.
        getBinding().btnCancel.setText(bean.getName());
    }

    /**
     * 刀路文件信息回调
     */
    public interface CutInputListener {
        void onConfirm(boolean useDlPath, String path, String name);
        void onCancel();
    }
}
