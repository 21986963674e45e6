// Stand-in for the zbar scanner library (cn.bertsir.zbar), which no registry here serves: starts the scan screen and hands back its result.
package cn.bertsir.zbar;

import android.app.Activity;
import android.content.Intent;

public class QrManager {
    private static QrManager instance;
    private QrConfig config;
    private OnScanResultCallback callback;

    public interface OnScanResultCallback {
        void onScanSuccess(Qr.ScanResult result);
    }

    public static synchronized QrManager getInstance() {
        if (instance == null) {
            instance = new QrManager();
        }
        return instance;
    }

    public QrManager init(QrConfig config) {
        this.config = config;
        return this;
    }

    public QrConfig getConfig() {
        return config == null ? new QrConfig() : config;
    }

    /** Opens QRActivity; the first code it reads goes to the callback. */
    public void startScan(Activity activity, OnScanResultCallback callback) {
        this.callback = callback;
        activity.startActivity(new Intent(activity, QRActivity.class));
    }

    /** Called by QRActivity with what it read; the callback is used once. */
    public void deliver(Qr.ScanResult result) {
        OnScanResultCallback cb = callback;
        callback = null;
        if (cb != null) {
            cb.onScanSuccess(result);
        }
    }
}
