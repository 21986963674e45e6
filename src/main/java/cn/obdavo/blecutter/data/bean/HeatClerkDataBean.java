/*
 * Wraps a msg string and a list of DataBean rows, each with name, shopUserId and sumcnt held as
 * Strings. The wrapper and the rows are both serializable, and datas is null until it is set.
 */
package cn.obdavo.blecutter.data.bean;

import java.io.Serializable;
import java.util.List;

public class HeatClerkDataBean implements Serializable {

    private String msg;
    private List<DataBean> datas;
    private static final long serialVersionUID = 121631859241L;

    public List<DataBean> getDatas() {
        return datas;
    }

    public String getMsg() {
        return msg;
    }

    public void setDatas(List<DataBean> datas) {
        this.datas = datas;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * A static nested class, so rows can be created without an outer instance. sumcnt is a String,
     * so any arithmetic on it needs parsing first.
     */
    public static class DataBean implements Serializable {

        private String name;
        private String shopUserId;
        private String sumcnt;

        public String getName() {
            return name;
        }

        public String getShopUserId() {
            return shopUserId;
        }

        public String getSumcnt() {
            return sumcnt;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setShopUserId(String shopUserId) {
            this.shopUserId = shopUserId;
        }

        public void setSumcnt(String sumcnt) {
            this.sumcnt = sumcnt;
        }
    }
}
