// Stand-in for the printer maker's CLSS library (not served by any registry): reads a GetStatus
// reply of the print service.
package jp.co.fenrovex.bsd.ad.sdk.core.clss;

import org.w3c.dom.Element;

import java.util.List;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSBatteryInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSInkInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSStatusInfo;

public class CLSSStatusResponsePrint extends CLSSStatusInfo {
    /** ink slots of a reply; unused ones have order -1 */
    public static final int INK_SLOTS = 16;

    public CLSSInkInfo[] inkinfo;
    public CLSSBatteryInfo batteryinfo;

    public CLSSStatusResponsePrint(String xml, int serviceType) throws CLSS_Exception {
        this(xml, null, serviceType);
    }

    /**
     * With a uuid, result is 1 when the reply is about another job (or none).
     */
    public CLSSStatusResponsePrint(String xml, String uuid, int serviceType) throws CLSS_Exception {
        CLSSXml x = new CLSSXml(xml);
        if (x.attr("op", -1) != CLSSMakeCommand.GET_STATUS + 1) {
            throw new CLSS_Exception("not a status reply");
        }
        jobID = x.text("jobID");
        status = x.getInt("status", 65535);
        statusDetail = x.getInt("statusDetail", 65535);
        support_codeID = x.text("support_code");
        complete_impression = x.getInt("complete_impression", 0);
        List<Element> inks = x.elements("ink");
        inkinfo = new CLSSInkInfo[Math.max(INK_SLOTS, inks.size())];
        for (int i = 0; i < inkinfo.length; i++) {
            inkinfo[i] = new CLSSInkInfo();
            if (i < inks.size()) {
                Element e = inks.get(i);
                inkinfo[i].model = e.getAttribute("model");
                inkinfo[i].color = CLSSXml.toInt(e.getAttribute("color"), 65535);
                inkinfo[i].inkstatus = CLSSXml.toInt(e.getAttribute("status"), 65535);
                inkinfo[i].level = CLSSXml.toInt(e.getAttribute("level"), 65535);
                inkinfo[i].order = CLSSXml.toInt(e.getAttribute("order"), i);
            }
        }
        List<Element> battery = x.elements("battery");
        if (!battery.isEmpty()) {
            batteryinfo = new CLSSBatteryInfo();
            batteryinfo.status = CLSSXml.toInt(battery.get(0).getAttribute("status"), 65535);
            batteryinfo.level = CLSSXml.toInt(battery.get(0).getAttribute("level"), 65535);
        }
        result = uuid == null || uuid.equals(x.text("uuid")) ? 0 : 1;
    }
}
