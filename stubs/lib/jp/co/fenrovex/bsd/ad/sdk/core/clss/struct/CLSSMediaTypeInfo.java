// Stand-in for the printer maker's CLSS library (not served by any registry): one paper type
// and what it allows.
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSMediaTypeInfo {
    public int papertypeID;
    public int[] colormodeID;
    public int[] duplexID;
    public boolean borderprintAvailable;
    public boolean borderlessprintAvailable;
}
