// Stand-in for the printer maker's CLSS library (not served by any registry): values of the
// StartJob command.
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSStartJobParam extends CLSSParam {
    public void setHostEnvID(int id) { put("hostEnvID", id); }
    public void setBidi(String bidi) { put("bidi", bidi); }
    public void setKeyMisdetection(int v) { put("keyMisdetection", v); }
    public void setForcepmdetection(int v) { put("forcepmdetection", v); }
    public void setUuid(String uuid) { put("uuid", uuid); }
    public void setApplicationID(int id) { put("applicationID", id); }
}
