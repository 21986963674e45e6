package cn.obdavo.blecutter.ui.zbar;

import android.app.Activity;

import cn.bertsir.zbar.Qr;
import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

/**
 * The cutting screens' way into the zbar scan screen: the config and the start go to QrManager,
 * the code read comes back through the callback.
 */
public class ZbarScanner {
    private static ZbarScanner instance;

    public interface ScanCallback {
        void onScanResult(Qr.ScanResult result);
    }

    public static synchronized ZbarScanner getInstance() {
        if (instance == null) {
            instance = new ZbarScanner();
        }
        return instance;
    }

    public ZbarScanner init(QrConfig config) {
        QrManager.getInstance().init(config);
        return this;
    }

    public ZbarScanner setConfig(QrConfig config) {
        return init(config);
    }

    /** requestCode is the caller's number for this scan (both callers pass 30); the scan screen does not use it. */
    public void startScan(Activity activity, int requestCode, ScanCallback callback) {
        QrManager.getInstance().startScan(activity, callback::onScanResult);
    }
}
