// Stand-in for the printer maker's CLSS library (not served by any registry): the values of one
// CLSS command, in the order they were set.
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

import java.util.LinkedHashMap;

public class CLSSParam {
    public final LinkedHashMap<String, String> values = new LinkedHashMap<>();
    public int serviceType;
    public CLSSPrintSettingsInfo printSettings;

    public void put(String name, Object value) {
        if (value == null) {
            values.remove(name);
        } else {
            values.put(name, String.valueOf(value));
        }
    }

    public void setServiceType(int type) { serviceType = type; }
    public void setJobID(String id) { put("jobID", id); }
}
