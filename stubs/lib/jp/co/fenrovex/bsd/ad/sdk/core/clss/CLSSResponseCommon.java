// Stand-in for the printer maker's CLSS library (not served by any registry): reads the head of a
// CLSS reply.
package jp.co.fenrovex.bsd.ad.sdk.core.clss;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSResponseInfo;

public class CLSSResponseCommon extends CLSSResponseInfo {
    public CLSSResponseCommon(String xml) throws CLSS_Exception {
        CLSSXml x = new CLSSXml(xml);
        operationID = x.attr("op", -1);
        ijoperationID = x.attr("ijop", -1);
        serviceType = x.attr("service", -1);
        response = x.attr("response", -1);
        responseDetail = x.attr("responseDetail", -1);
        jobID = x.text("jobID");
    }
}
