/*
 * Pairs a msg string with a list of LineDataBean entries in a serializable holder. Both are null
 * until set, and the setters store the given list reference as is.
 */
package cn.obdavo.blecutter.data.bean;

import java.io.Serializable;
import java.util.List;

public class HeatLineDataBean implements Serializable {

    private static final long serialVersionUID = 121631859241L;
    private List<LineDataBean> datas;

    private String msg;

    public List<LineDataBean> getDatas() {
        return datas;
    }

    public String getMsg() {
        return msg;
    }

    public void setDatas(List<LineDataBean> datas) {
        this.datas = datas;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
