// Stand-in for the printer maker's CLSS library (not served by any registry): the battery.
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSBatteryInfo {
    public int status = 65535;
    public int level = 65535;
}
