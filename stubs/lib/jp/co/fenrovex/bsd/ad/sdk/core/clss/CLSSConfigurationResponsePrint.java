// Stand-in for the printer maker's CLSS library (not served by any registry): reads the
// GetConfiguration reply of the print service: the printer's current print settings.
package jp.co.fenrovex.bsd.ad.sdk.core.clss;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSPrintSettingsInfo;

public class CLSSConfigurationResponsePrint extends CLSSPrintSettingsInfo {
    public CLSSConfigurationResponsePrint(String confXml, String capXml, int serviceType) throws CLSS_Exception {
        CLSSXml x = new CLSSXml(confXml);
        if (x.attr("op", -1) != CLSSMakeCommand.GET_CONFIGURATION + 1 || x.attr("service", -1) != 0) {
            throw new CLSS_Exception("not a print configuration");
        }
        CLSSCapabilityResponsePrint cap = new CLSSCapabilityResponsePrint(capXml, serviceType);
        for (int i = 0; i < NAMES.length; i++) {
            setValue(i, x.getInt(NAMES[i], 65535));
        }
        // a size the printer cannot print counts as unset
        if (!CLSSCapabilityResponsePrint.contains(cap.availableSizeSettings, papersize)) {
            papersize = 65535;
        }
    }
}
