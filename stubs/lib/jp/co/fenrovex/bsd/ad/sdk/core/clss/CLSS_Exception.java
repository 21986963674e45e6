// Stand-in for the printer maker's CLSS library (not served by any registry): a CLSS command or
// reply could not be built or read.
package jp.co.fenrovex.bsd.ad.sdk.core.clss;

public class CLSS_Exception extends Exception {
    public CLSS_Exception() {
        super();
    }

    public CLSS_Exception(String message) {
        super(message);
    }
}
