// Stand-in for the printer maker's CLSS library (not served by any registry): the common head of
// every CLSS reply.
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSResponseInfo {
    public int operationID = -1;
    public int ijoperationID = -1;
    public int serviceType = -1;
    /** 1: accepted, 2: refused */
    public int response = -1;
    public int responseDetail = -1;
    public String jobID;
}
