// Stand-in for the printer maker's CLSS library (not served by any registry): reads the
// GetCapability reply of the EIS service (service 10); an unreadable one leaves the values unset.
package jp.co.fenrovex.bsd.ad.sdk.core.clss;

public class CLSSCapabilityResponseEis {
    public int[] services;

    public CLSSCapabilityResponseEis(String xml) {
        try {
            services = new CLSSXml(xml).getList("services");
        } catch (CLSS_Exception e) {
            services = null;
        }
    }
}
