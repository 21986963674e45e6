package api;

import jp.co.fenrovex.android.print.ij.sdk.CanonPrintDeviceBase;

/**
 * Receives the printers a discovery finds.
 */
public interface DiscoveryListener {
    void onDeviceFound(CanonPrintDeviceBase device);

    void onDiscoveryFinished(Boolean result);
}
