// Stand-in for the printer maker's CLSS library (not served by any registry): builds the XML of
// each CLSS command. A reply carries the operation number of its command plus one.
package jp.co.fenrovex.bsd.ad.sdk.core.clss;

import java.util.Map;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSCancelJobParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSEndJobParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSGetStatusParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSModeShiftParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSPrintSettingsInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSSendDataParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSSetConfigurationParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSSetJobConfigurationParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSSetPageConfigurationParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSStartJobParam;

public class CLSSMakeCommand {
    public static final int GET_CAPABILITY = 1;
    public static final int GET_CONFIGURATION = 3;
    public static final int SET_CONFIGURATION = 5;
    public static final int START_JOB = 7;
    public static final int END_JOB = 9;
    public static final int SEND_DATA = 11;
    public static final int GET_STATUS = 13;
    public static final int CANCEL_JOB = 15;
    public static final int MODE_SHIFT = 21;
    public static final int SET_JOB_CONFIGURATION = 23;
    /** sent as a mode shift operation, this number in ijop */
    public static final int SET_PAGE_CONFIGURATION = 5;

    public static String build(int op, int ijop, int service, CLSSParam p, String extra) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><clss op=\"");
        sb.append(op).append('"');
        if (ijop >= 0) {
            sb.append(" ijop=\"").append(ijop).append('"');
        }
        sb.append(" service=\"").append(service).append("\">");
        if (p != null) {
            for (Map.Entry<String, String> e : p.values.entrySet()) {
                sb.append('<').append(e.getKey()).append('>').append(CLSSXml.escape(e.getValue()))
                        .append("</").append(e.getKey()).append('>');
            }
        }
        if (extra != null) {
            sb.append(extra);
        }
        return sb.append("</clss>").toString();
    }

    public String getGetCapability(int serviceType) throws CLSS_Exception {
        return build(GET_CAPABILITY, -1, serviceType, null, null);
    }

    public String getGetConfigration(int serviceType) throws CLSS_Exception {
        return build(GET_CONFIGURATION, -1, serviceType, null, null);
    }

    public String getStartJob(CLSSStartJobParam p) throws CLSS_Exception {
        return build(START_JOB, -1, p.serviceType, p, null);
    }

    public String getSendData(CLSSSendDataParam p) throws CLSS_Exception {
        if (!p.values.containsKey("datasize")) {
            throw new CLSS_Exception("no data size");
        }
        return build(SEND_DATA, -1, p.serviceType, p, null);
    }

    public String getModeShift(CLSSModeShiftParam p) throws CLSS_Exception {
        return build(MODE_SHIFT, -1, p.serviceType, p, null);
    }

    public String getEndJob(CLSSEndJobParam p) throws CLSS_Exception {
        return build(END_JOB, -1, p.serviceType, p, null);
    }

    public String getGetStatus(CLSSGetStatusParam p) throws CLSS_Exception {
        return build(GET_STATUS, -1, p.serviceType, p, null);
    }

    public String getCancelJob(CLSSCancelJobParam p) throws CLSS_Exception {
        return build(CANCEL_JOB, -1, p.serviceType, p, null);
    }

    public String getSetConfiguration(CLSSSetConfigurationParam p, int settingsVersion, int deviceType)
            throws CLSS_Exception {
        CLSSPrintSettingsInfo s = p.printSettings;
        if (s == null) {
            throw new CLSS_Exception("no print settings");
        }
        StringBuilder sb = new StringBuilder("<version>").append(settingsVersion).append("</version><devicetype>")
                .append(deviceType).append("</devicetype>");
        int[] values = s.values();
        for (int i = 0; i < values.length; i++) {
            // unset values are left out
            if (values[i] != 65535 && values[i] != -1) {
                String n = CLSSPrintSettingsInfo.NAMES[i];
                sb.append('<').append(n).append('>').append(values[i]).append("</").append(n).append('>');
            }
        }
        return build(SET_CONFIGURATION, -1, p.serviceType, p, sb.toString());
    }

    public String getSetJobConfiguration(CLSSSetJobConfigurationParam p, int deviceType) throws CLSS_Exception {
        return build(SET_JOB_CONFIGURATION, -1, p.serviceType, p, "<devicetype>" + deviceType + "</devicetype>");
    }

    public String getSetPageConfiguration(CLSSSetPageConfigurationParam p) throws CLSS_Exception {
        return build(MODE_SHIFT, SET_PAGE_CONFIGURATION, p.serviceType, p, null);
    }
}
