// Stand-in for the printer maker's CLSS library (not served by any registry): helpers on print
// settings.
package jp.co.fenrovex.bsd.ad.sdk.core.clss;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSPrintSettingsInfo;

public class CLSSUtility {
    /**
     * Paper tray of the settings: the input bin 1 to 3 of the upper feeds, else 0.
     */
    public static int getTray(CLSSPrintSettingsInfo settings) {
        if (settings == null) {
            return 0;
        }
        int bin = settings.inputbin;
        return bin >= 1 && bin <= 3 ? bin : 0;
    }
}
