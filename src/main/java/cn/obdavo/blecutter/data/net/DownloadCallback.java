package cn.obdavo.blecutter.data.net;

import java.io.File;

/**
 * Progress and result of ApiRequests.downloadWithResume, called on the download thread.
 */
public interface DownloadCallback {
    void onSuccess(File file, String tag);

    void onProgress(int progress);

    void onFailure(String error, String tag);
}
