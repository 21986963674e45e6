// Stand-in for the printer maker's CLSS library (not served by any registry): the state of
// the printer and of its current job.
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSStatusInfo {
    /** 0: read, 1: no job for the asked token, -1: not a status */
    public int result = -1;
    public String jobID;
    /** 1 idle, 2 printing, 3 warning, 4 error, 6 canceled */
    public int status = 65535;
    /** 1 other warning, 2 paper jam, 3 cover open, 4 no paper, 6 busy/offline, 65535 none */
    public int statusDetail = 65535;
    public String support_codeID;
    public int complete_impression;
}
