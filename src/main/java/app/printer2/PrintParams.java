package app.printer2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSPrintSettingsInfo;

/**
 * Everything a print job needs: where to print, what, and with which settings.
 */
public final class PrintParams {

    public static final class JobOptions {
        public int copies = 1;

        /**
         * 1 or 65535: one-sided; any other value: two-sided.
         */
        public int duplex = 1;
    }

    public Context context;

    /**
     * IP address of the printer.
     */
    public String address;

    public List<PageItem> pages = new ArrayList<>();

    public int pageCount;

    /**
     * true: pages go out first to last.
     */
    public boolean forwardOrder = true;

    public final JobOptions jobOptions = new JobOptions();

    public CLSSPrintSettingsInfo printSettings = new CLSSPrintSettingsInfo();

    /**
     * Send SetJobConfiguration (and skip SetTime).
     */
    public boolean useJobConfig;

    /**
     * bit 0: key misdetection, bit 1: forced paper-mismatch detection.
     */
    public int detectionFlags;

    public int hostEnvId;

    public int applicationId;

    /**
     * 2: the page data is in format 2; any other value sends format 3 (JPEG).
     */
    public int dataFormat;

    /**
     * Device type passed to the configuration commands.
     */
    public int deviceType;

    /**
     * Media preparation mode of the upper feed (0: none).
     */
    public int preparationMode;

    /**
     * Media detection on trays 2 and 3.
     */
    public boolean mediaDetection;

    public boolean dateTimeEnabled;

    public int nextPage;

    public int preparation;

    public int systemVersion;

    public CLSSPrintSettingsInfo getPrintSettings() {
        return printSettings;
    }
}
