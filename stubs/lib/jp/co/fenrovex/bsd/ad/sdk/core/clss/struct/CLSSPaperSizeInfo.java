// Stand-in for the printer maker's CLSS library (not served by any registry): one paper size
// and its printable area (points).
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSPaperSizeInfo {
    public int papersizeID;
    public int borderprintWidth;
    public int borderprintLength;
    public int borderlessprintWidth;
    public int borderlessprintLength;
    public int duplexprintWidth;
    public int duplexprintLength;
}
