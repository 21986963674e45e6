// Stand-in for the printer maker's CLSS library (not served by any registry): values of the
// SetJobConfiguration command.
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSSetJobConfigurationParam extends CLSSParam {
    public void setjobID(String id) { setJobID(id); }
    public void setDateTime(String dateTime) { put("datetime", dateTime); }
    public void setDeviceSideGuide(int v) { put("deviceSideGuide", v); }
    public void setMediaDetec(int v) { put("mediaDetection", v); }
}
