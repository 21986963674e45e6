/*
 * Records one part search history entry, a part number, a use count and a sort value, as a
 * serializable object built only through its three-argument constructor.
 */
package cn.obdavo.blecutter.data.bean;

import java.io.Serializable;

/**
 * 部件查找历史记录数据BEAN
 */

public class PartHistoryBean implements Serializable {
    private static final long serialVersionUID = 12121L;

    private String partno;
    private int count;
    private int sort;

    /**
     * The only constructor, so every instance starts with an explicit part number, count and sort.
     */
    public PartHistoryBean( String partno, int count, int sort) {
        this.partno = partno;
        this.count = count;
        this.sort = sort;
    }

    public int getCount() {
        return count;
    }

    public String getPartno() {
        return partno;
    }

    public int getSort() {
        return sort;
    }

    /**
     * Takes no argument and adds one to count, so it works as an increment; a bean built with
     * count 2 reports 3 after one call.
     */
    public void setCount() {
        this.count++;
    }

    public void setPartno( String partno) {
        this.partno = partno;
    }

    public void setSort( int sort) {
        this.sort = sort;
    }
}
