/*
 * Offers unlock, shutdown and restart buttons, each of which first calls
 * MApp.getInstance().snapFloat(). Shutdown and restart then send a fixed byte command through
 * sendBytes and log out. Unlock asks for a password in an InputDialog, is refused while unsynced
 * print records exist, and a correct password opens the system privacy settings.
 */
package cn.obdavo.blecutter.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.dbBean.AppendBean;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.databinding.LayoutActivityRestartShutdownBinding;
import cn.obdavo.blecutter.ui.dialog.InputDialog;

import com.blankj.utilcode.util.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import db.AppendBeanCache;

public class RestartShutdownActivity extends BaseDataBindingActivity<LayoutActivityRestartShutdownBinding> {
    /**
     * Held weakly so the dialog is not kept alive by the activity; showInputDialog reuses it and
     * checkPassword dismisses through it.
     */
    public WeakReference<InputDialog> inputDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, RestartShutdownActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_restart_shutdown;
    }

    @Override
    public void initView() {
        setupListeners();
    }

    public final void setupListeners() {
        getBinding().unlockButton.setOnClickListener(this::onUnlockClick);
        getBinding().shutdownButton.setOnClickListener(this::onShutdownClick);
        getBinding().restartButton.setOnClickListener(this::onRestartClick);
    }

    private void onUnlockClick(View view) {
        MApp.getInstance().snapFloat();
        showInputDialog();
    }

    private void onShutdownClick(View view) {
        MApp.getInstance().snapFloat();
        // Shutdown and restart send commands differing only in the last digit, 0 here and 1 for
        // restart, then both log out.
        sendBytes("BD:31,0;".getBytes());
        ApiRequests.logout();
    }

    private void onRestartClick(View view) {
        MApp.getInstance().snapFloat();
        sendBytes("BD:31,1;".getBytes());
        ApiRequests.logout();
    }

    public final void showInputDialog() {
        List<AppendBean> appendBeans = AppendBeanCache.queryUnsyncedAppendBeans();
        // Any unsynced record blocks the dialog and shows a long toast instead.
        if (appendBeans != null && appendBeans.size() > 0) {
            ToastUtils.showLong(getString(R.string.unuploaded_print_order));
        } else {
            InputDialog dialog = inputDialog != null ? inputDialog.get() : null;
            if (dialog != null) {
                dialog.dismiss();
            } else {
                dialog = new InputDialog();
                inputDialog = new WeakReference<>(dialog);
                // The listener is attached only when the dialog is created; a reused dialog keeps
                // the listener it already has.
                dialog.setListener(input -> checkPassword(input));
            }
            dialog.setTitle(getString(R.string.please_input_password));
            dialog.show(getSupportFragmentManager(), "input");
        }
    }

    private void checkPassword(String input) {
        // Exact match with no trimming; anything else shows an error toast and leaves the dialog
        // open for another try.
        if (input.equals("1212")) {
            inputDialog.get().dismiss();
            Intent intent_wireless;
            intent_wireless = new Intent(Settings.ACTION_PRIVACY_SETTINGS);
            // setFlags replaces any existing flags rather than adding to them.
            intent_wireless.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent_wireless.putExtra(":settings:show_fragment_as_subsetting", true);
            startActivity(intent_wireless);
        } else {
            ToastUtils.showShort(R.string.input_error);
        }
    }

    @Override
    public void onDestroy() {
        if (inputDialog != null && inputDialog.get() != null) {
            // Dismissing with state loss allowed avoids an exception if the activity state was
            // already saved before onDestroy.
            inputDialog.get().dismissAllowingStateLoss();

        }
        super.onDestroy();
    }
}
