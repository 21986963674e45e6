// Stand-in for the printer maker's CLSS library (not served by any registry): values of the
// SetPageConfiguration command.
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSSetPageConfigurationParam extends CLSSParam {
    public void setjobID(String id) { setJobID(id); }
    public void setNextPage(int v) { put("nextpage", v); }
    public void setPreraration(int v) { put("preparation", v); }
}
