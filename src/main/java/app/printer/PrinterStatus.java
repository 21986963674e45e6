/*
 * Immutable printer status holding a code, sub code, optional text, ink info array and battery
 * info. The ink array is kept by reference, so later changes to it show through.
 */
package app.printer;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSBatteryInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSInkInfo;

public final class PrinterStatus {

    public final int code;

    public final int subCode;

    public final String statusText;

    public final CLSSInkInfo[] inkInfos;

    public final CLSSBatteryInfo batteryInfo;

    public PrinterStatus(int statusCode, CLSSInkInfo[] infos, CLSSBatteryInfo battery) {
        // Sub code becomes 0 and text null.
        this(statusCode, 0, null, infos, battery);
    }

    public PrinterStatus() {
        // The no-argument, byte and char constructors all chain to the same default: code 4, sub
        // code 1, no text, inks or battery. The marker arguments are not stored.
        this((byte) 0);
    }

    public PrinterStatus(byte marker) {
        this('\0');
    }

    public PrinterStatus(char marker) {
        this(4, 1, null, null, null);
    }

    public PrinterStatus(int statusCode, int subStatusCode, String text, CLSSInkInfo[] infos, CLSSBatteryInfo battery) {
        this.code = statusCode;
        this.subCode = subStatusCode;
        this.statusText = text;
        this.inkInfos = infos;
        this.batteryInfo = battery;
    }
}
