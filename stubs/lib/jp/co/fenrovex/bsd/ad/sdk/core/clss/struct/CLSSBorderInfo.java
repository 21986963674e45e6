// Stand-in for the printer maker's CLSS library (not served by any registry): one borderless
// extension amount.
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSBorderInfo {
    public int extension = 65535;
}
