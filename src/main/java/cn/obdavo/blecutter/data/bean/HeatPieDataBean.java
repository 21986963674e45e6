/*
 * Pairs a msg string with a list of PieDataBean entries in a serializable holder. Both are null
 * until set, and the list reference is stored unchanged.
 */
package cn.obdavo.blecutter.data.bean;

import java.io.Serializable;
import java.util.List;

public class HeatPieDataBean implements Serializable {

    private static final long serialVersionUID = 75621859241L;

    private String msg;
    private List<PieDataBean> datas;

    public List<PieDataBean> getDatas() {
        return datas;
    }

    public String getMsg() {
        return msg;
    }

    public void setDatas(List<PieDataBean> datas) {
        this.datas = datas;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
