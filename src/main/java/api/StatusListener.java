package api;

import jp.co.fenrovex.android.print.ij.sdk.DeviceInfo;

/**
 * Receives the status of a printer.
 */
public interface StatusListener {
    void onStatusChanged(DeviceInfo info);
}
