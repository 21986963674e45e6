package share;

import android.app.AlertDialog;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.imageeditlibrary.editimage.EditImageActivity;

/**
 * 编辑页的分享面板：选择分享到手机（导出后经网页服务扫码下载）或直接打印。
 * 选择打印交给编辑页的 onSharingCancelled；关闭面板则留在编辑页
 */
public class SharePanelManager {
    private static SharePanelManager instance;
    private AlertDialog dialog;

    public static synchronized SharePanelManager getInstance() {
        if (instance == null) {
            instance = new SharePanelManager();
        }
        return instance;
    }

    public void show(EditImageActivity activity) {
        release();
        dialog = new AlertDialog.Builder(activity)
                .setItems(new CharSequence[]{activity.getString(R.string.share_to_phone),
                        activity.getString(R.string.share_print)}, (d, which) -> {
                    if (which == 0) {
                        activity.sharingMode = true;
                        activity.startExportTask();
                    } else {
                        activity.onSharingCancelled(0);
                    }
                })
                .create();
        dialog.show();
    }

    /** 页面销毁时关闭面板，不再持有页面 */
    public void release() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
