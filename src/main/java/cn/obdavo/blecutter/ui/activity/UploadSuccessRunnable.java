/*
 * Runs on the UI thread with the "type" from a parsed upload reply and drives the copy loop, in
 * which only "success" counts a copy. Example: with copies 3, uploads run at counts 3, 2 and 1,
 * and the third success reaches 0, closes the print and editor screens and shows the success
 * toast.
 */
package cn.obdavo.blecutter.ui.activity;

import com.blankj.utilcode.util.ToastUtils;

import cn.obdavo.blecutter.R;

import app.util2.LoadingManager;

public class UploadSuccessRunnable implements Runnable {
    public final FileUploadCallback callback;
    public final String type;

    public UploadSuccessRunnable(FileUploadCallback callback, String type) {
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void run() {
        // 更新界面等操作
        if (type.equals("success")) {
            // one copy printed; upload again until the requested number of copies is reached
            callback.activity.copies--;
            if (callback.activity.copies <= 0) {
                callback.activity.finishPrinting();
                LoadingManager.getInstance().dismiss();
                ToastUtils.showLong(callback.activity.getString(R.string.print_success));
            } else {
                callback.activity.uploadFile(callback.filePath, callback.mode);
            }
        }
    }
}
