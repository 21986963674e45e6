// Stand-in for the printer maker's CLSS library (not served by any registry): one ink tank.
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSInkInfo {
    public String model;
    public int color = 65535;
    public int inkstatus = 65535;
    public int level = 65535;
    /** place of the tank; -1 marks an unused slot */
    public int order = -1;
}
