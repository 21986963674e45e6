// Stand-in for the printer maker's CLSS library (not served by any registry): reads the
// GetConfiguration reply of the device service.
package jp.co.fenrovex.bsd.ad.sdk.core.clss;

public class CLSSConfigurationResponseDevice {
    public String name;

    public CLSSConfigurationResponseDevice(String xml) throws CLSS_Exception {
        CLSSXml x = new CLSSXml(xml);
        if (x.attr("op", -1) != CLSSMakeCommand.GET_CONFIGURATION + 1 || x.attr("service", -1) != 1) {
            throw new CLSS_Exception("not a device configuration");
        }
        name = x.text("name");
    }
}
