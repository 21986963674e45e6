// Stand-in for the printer maker's CLSS library (not served by any registry): photo image
// processing values the printer takes.
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSImageProcessInfo {
    public int[] imagecorrection;
    public int[] sharpness;
}
