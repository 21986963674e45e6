package cn.obdavo.blecutter.ui.activity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import cn.obdavo.blecutter.R;

import app.util2.KeyValueStore;
import app.util2.ZipUtil;

/**
 * 回调：主题 ZIP 解压，更新主题版本记录
 */
class ThemeUnzipCallback implements ZipUtil.ZipListener {
    final MainActivity activity;
    final String version;

    ThemeUnzipCallback(MainActivity activity, String version) {
        this.activity = activity;
        this.version = version;
    }

    @Override
    public void onTotal(int total) {
        LogUtils.v("开始解压 " + total);
    }

    @Override
    public void onProgress(String msg, int progress, int total) {
        LogUtils.i("解压文件 " + msg);
    }

    @Override
    public void onError() {
        LogUtils.v("解压错误 " + TimeUtils.getNowString());
        ToastUtils.showLong(activity.getResources().getString(R.string.theme_dowload_error));
    }

    @Override
    public void complete() {
        LogUtils.v("解压完成 " + TimeUtils.getNowString());
        ToastUtils.showLong(activity.getResources().getString(R.string.theme_unzip_success));
        KeyValueStore.getInstance().putString("theme_version", version);
        AppUtils.relaunchApp(true);
    }
}
