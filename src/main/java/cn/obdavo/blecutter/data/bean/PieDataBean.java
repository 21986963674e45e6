/*
 * Holds one pie chart slice: a Chinese name, an English name and a count kept as a string. It can
 * be built empty and filled through setters, or filled at once through the three-argument
 * constructor.
 */
package cn.obdavo.blecutter.data.bean;

import java.io.Serializable;

/**
 * 饼状图的数据BEAN
 */

public class PieDataBean implements Serializable {
    private static final long serialVersionUID = 12121L;
    private String nameCn;

    /**
     * Leaves every field null, so each value must be set before the bean is used.
     */
    public PieDataBean() {
    }

    private String nameEn;
    private String sumcnt;

    public String getNameCn() {
        return nameCn;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getSumcnt() {
        return sumcnt;
    }

    public void setNameCn( String nameCn) {
        this.nameCn = nameCn;
    }

    public void setNameEn( String nameEn) {
        this.nameEn = nameEn;
    }

    public void setSumcnt( String sumcnt) {
        this.sumcnt = sumcnt;
    }

    /**
     * Sets all three fields in one step, in the order nameCn, nameEn, sumcnt.
     */
    public PieDataBean( String nameCn, String nameEn, String sumcnt) {
        this.nameCn = nameCn;
        this.nameEn = nameEn;
        this.sumcnt = sumcnt;
    }
}
