// Stand-in for the printer maker's CLSS library (not served by any registry): values of the
// SendData command.
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSSendDataParam extends CLSSParam {
    public void setDataSize(int size) { put("datasize", size); }
    public void setFormat(int format) { put("format", format); }
}
