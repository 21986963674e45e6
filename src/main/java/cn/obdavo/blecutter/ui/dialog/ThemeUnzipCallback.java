/*
 * Receives unzip progress for a downloaded theme and logs each step. On completion it stores the
 * theme version key and relaunches the app so the new theme loads. On error it only shows the
 * failure tip and stores nothing, so the next check still sees a differing version and downloads
 * again.
 */
package cn.obdavo.blecutter.ui.dialog;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import cn.obdavo.blecutter.R;

import app.util2.KeyValueStore;
import app.util2.ZipUtil;

public class ThemeUnzipCallback implements ZipUtil.ZipListener{

    public final ThemeDownloadDialog dialog;
    /**
     * The id/version key that is written to "theme_version" once extraction completes.
     */
    public final String version;

    public ThemeUnzipCallback(ThemeDownloadDialog dialog,String version){
        this.dialog=dialog;
        this.version=version;
    }

    @Override
    public void onTotal(int totalBytes) {
        LogUtils.v("开始解压 "+totalBytes);
    }

    @Override
    public void onProgress(String fileName, int byteCount, int currentBytes) {
        LogUtils.i("解压文件 "+fileName);
    }

    @Override
    public void onError() {
        LogUtils.v("解压错误 "+ TimeUtils.getNowString());
        ToastUtils.showLong(R.string.tip_theme_download_failed);
    }

    @Override
    public void complete() {
        LogUtils.v("解压完成 "+ TimeUtils.getNowString());
        ToastUtils.showLong(R.string.tip_theme_dec_ok);
        KeyValueStore.getInstance().putString("theme_version",version);
        // The relaunch happens after the key is persisted, so the restarted app will not download
        // the same theme again.
        AppUtils.relaunchApp(true);
    }
}
