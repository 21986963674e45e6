package api;

import jp.co.fenrovex.android.print.ij.sdk.CanonPrintJob;

/**
 * Receives the progress of a print job.
 */
public interface JobCallback {
    void onJobChanged(CanonPrintJob job);
}
