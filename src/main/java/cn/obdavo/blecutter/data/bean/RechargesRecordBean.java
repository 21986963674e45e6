/*
 * Holds one recharge usage record: a code, a serial number, a use count and a use time string, as
 * a serializable mutable record with no validation.
 */
package cn.obdavo.blecutter.data.bean;

import java.io.Serializable;

/**
 * 充值记录符合条件的使用记录BEAN
 */

public class RechargesRecordBean implements Serializable {
    private static final long serialVersionUID = 12121L;
    private String code;
    private String serialNum;
    /**
     * A primitive int, so an unset count reads 0.
     */
    private int useNum;
    /**
     * A raw string that is never parsed here, so any date handling belongs to the caller.
     */
    private String useTime;

    public String getCode() {
        return code;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public int getUseNum() {
        return useNum;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setCode( String code) {
        this.code = code;
    }

    public void setSerialNum( String serialNum) {
        this.serialNum = serialNum;
    }

    public void setUseNum( int useNum) {
        this.useNum = useNum;
    }

    public void setUseTime( String useTime) {
        this.useTime = useTime;
    }
}
