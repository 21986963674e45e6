// Stand-in for the printer maker's CLSS library (not served by any registry): reads the
// GetCapability reply of the device service.
package jp.co.fenrovex.bsd.ad.sdk.core.clss;

public class CLSSCapabilityResponseDevice {
    public boolean flg_bininfo_settable;
    public String pdrID;

    public CLSSCapabilityResponseDevice(String xml) throws CLSS_Exception {
        CLSSXml x = new CLSSXml(xml);
        if (x.attr("op", -1) != CLSSMakeCommand.GET_CAPABILITY + 1 || x.attr("service", -1) != 1) {
            throw new CLSS_Exception("not a device capability");
        }
        flg_bininfo_settable = x.getBool("bininfo_settable");
        pdrID = x.text("pdrID");
    }
}
