/*
 * Runs on the UI thread after a failed upload or an unparsable reply: shows the print-failed toast
 * and dismisses the loading indicator that startPrint showed.
 */
package cn.obdavo.blecutter.ui.activity;

import com.blankj.utilcode.util.ToastUtils;

import cn.obdavo.blecutter.R;

import app.util2.LoadingManager;

public class UploadFailRunnable implements Runnable {
    public final FileUploadCallback callback;

    public UploadFailRunnable(FileUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // 更新界面等操作
        ToastUtils.showLong(callback.activity.getString(R.string.print_fail));
        LoadingManager.getInstance().dismiss();
    }
}
