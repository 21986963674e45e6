/*
 * Holds a print quota result as a serializable record: a message, a total count, a used count and
 * an int state. toString lists all four for logging.
 */
package cn.obdavo.blecutter.data.bean;

import java.io.Serializable;

public class PrintBean implements Serializable {
    private String msg;
    /**
     * printTotalCount and printUseCount are independent ints with no check that the used count
     * stays at or below the total.
     */
    private int printTotalCount;
    private int printUseCount;
    /**
     * A plain int with no range check; it reads 0 until set.
     */
    private int state;

    public String getMsg() {
        return this.msg;
    }

    public int getPrintTotalCount() {
        return this.printTotalCount;
    }

    public int getPrintUseCount() {
        return this.printUseCount;
    }

    public int getState() {
        return this.state;
    }

    public void setMsg( String msg) {
        this.msg = msg;
    }

    public void setPrintTotalCount( int printTotalCount) {
        this.printTotalCount = printTotalCount;
    }

    public void setPrintUseCount( int printUseCount) {
        this.printUseCount = printUseCount;
    }

    public void setState( int state) {
        this.state = state;
    }

    /**
     * Builds a text in the form PrintBean{msg='...', printTotalCount=..., printUseCount=...,
     * state=...}, printing a null msg as null.
     */
    @Override
    public String toString() {
        return "PrintBean{" +
                "msg='" + msg + '\'' +
                ", printTotalCount=" + printTotalCount +
                ", printUseCount=" + printUseCount +
                ", state=" + state +
                '}';
    }
}
