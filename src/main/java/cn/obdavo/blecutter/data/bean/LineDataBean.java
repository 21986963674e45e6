/*
 * Holds one point for a line chart, a sale date and a count, both kept as strings so any parsing
 * into dates or numbers happens in the caller.
 */
package cn.obdavo.blecutter.data.bean;

import java.io.Serializable;

/**
 * 折线图数据bean
 */

public class LineDataBean implements Serializable {
    private static final long serialVersionUID = 12121L;
    private String saledate;
    /**
     * Stored as text, so code that turns it into a number has to handle null or non-numeric input.
     */
    private String sumcnt;

    public String getSaledate() {
        return saledate;
    }

    public String getSumcnt() {
        return sumcnt;
    }

    public void setSaledate( String saledate) {
        this.saledate = saledate;
    }

    public void setSumcnt( String sumcnt) {
        this.sumcnt = sumcnt;
    }
}
