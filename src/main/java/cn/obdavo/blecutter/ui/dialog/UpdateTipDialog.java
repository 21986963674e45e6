/*
 * Shows a new version's name and release notes from an AppUpdateBean and lets the user update or
 * ignore it. MApp.updateCheckMode controls the behaviour: "3" hides the ignore button, and "1"
 * records the version pair through UpdateMarks whichever button is used. updateBean must be set
 * before the view is built, because initView reads it without a null check.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.view.View;
import android.view.WindowManager;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.data.bean.AppUpdateBean;
import cn.obdavo.blecutter.databinding.LayoutDialogUpdateTipBinding;

import app.util2.DialogHelper;
import app.util2.DebouncedClickListener;
import app.util2.UpdateMarks;

public class UpdateTipDialog extends BaseDataBindingDialogFragment<LayoutDialogUpdateTipBinding> {

    public void setListener(UpdateAction listener) {
        this.listener = listener;
    }

    public UpdateAction listener;

    public AppUpdateBean updateBean;

    public void setUpdateBean(AppUpdateBean updateBean) {
        this.updateBean = updateBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_update_tip;
    }

    @Override
    public void initView() {
        getBinding().setAppTheme(MApp.appTheme);
        getDialog().setCanceledOnTouchOutside(false);
        getBinding().tvVersion.setText(getText(R.string.new_version)+" "+updateBean.getAppVersionName());
        getBinding().tvContent.setText(updateBean.getAppContent());
        if("3".equals(MApp.updateCheckMode)){
            getBinding().btnIgnore.setVisibility(View.GONE);
        }else{
            getBinding().btnIgnore.setVisibility(View.VISIBLE);
        }
        getBinding().btnIgnore.setOnClickListener(this::onDismissClick);
        getBinding().btnUpdate.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // With no listener set, the update button does nothing and the dialog stays open.
                if (listener != null) {
                    // The dialog is dismissed before the listener is called, so the listener runs
                    // after this dialog has started closing.
                    dismiss();
                    listener.onUpdate();
                    if("1".equals(MApp.updateCheckMode)){
                        // The mark is built from both the app version and the bin version of this
                        // update.
                        UpdateMarks.mark(updateBean.getAppVersion() + updateBean.getBinVersion());
                    }
                }
            }
        });
    }

    private void onDismissClick(View v) {
        // Ignoring also records the mark only in mode "1"; in other modes the dialog simply
        // closes.
        if("1".equals(MApp.updateCheckMode)){
            UpdateMarks.mark(updateBean.getAppVersion() + updateBean.getBinVersion());
        }
        dismiss();
    }

    public interface UpdateAction {
        void onUpdate();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width 450 and content-wrapping height are applied in onStart, once the dialog's window
        // exists.
        DialogHelper.setWindowSize(getDialog(), 450, WindowManager.LayoutParams.WRAP_CONTENT, 0);
    }
}
