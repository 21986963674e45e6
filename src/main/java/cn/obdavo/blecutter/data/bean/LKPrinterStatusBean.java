/*
 * Carries one printer status snapshot as a serializable mutable record. Every field is a boxed
 * type, String or Object, so each getter returns null until its setter runs.
 */
package cn.obdavo.blecutter.data.bean;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java serialization computes a default one, and it changes when
 * the fields change.
 */
public class LKPrinterStatusBean implements Serializable {
    /**
     * errCode and headOpened are typed Object, so their setters accept any value and callers must
     * check the runtime type before using one.
     */
    private Object errCode;
    private Object headOpened;
    private String msg;
    private Boolean outOfInk;
    private Boolean outOfPaper;
    private Boolean paperJam;
    private Boolean pause;
    private Boolean printing;
    /**
     * A boxed Integer, so it can be null and must be checked before it is unboxed into an int.
     */
    private Integer statusCode;

    public Object getErrCode() {
        return this.errCode;
    }

    public Object getHeadOpened() {
        return this.headOpened;
    }

    public String getMsg() {
        return this.msg;
    }

    public Boolean getOutOfInk() {
        return this.outOfInk;
    }

    public Boolean getOutOfPaper() {
        return this.outOfPaper;
    }

    public Boolean getPaperJam() {
        return this.paperJam;
    }

    public Boolean getPause() {
        return this.pause;
    }

    public Boolean getPrinting() {
        return this.printing;
    }

    public Integer getStatusCode() {
        return this.statusCode;
    }

    public void setErrCode( Object errCode) {
        this.errCode = errCode;
    }

    public void setHeadOpened( Object headOpened) {
        this.headOpened = headOpened;
    }

    public void setMsg( String msg) {
        this.msg = msg;
    }

    public void setOutOfInk( Boolean outOfInk) {
        this.outOfInk = outOfInk;
    }

    public void setOutOfPaper( Boolean outOfPaper) {
        this.outOfPaper = outOfPaper;
    }

    public void setPaperJam( Boolean paperJam) {
        this.paperJam = paperJam;
    }

    public void setPause( Boolean pause) {
        this.pause = pause;
    }

    public void setPrinting( Boolean printing) {
        this.printing = printing;
    }

    public void setStatusCode( Integer statusCode) {
        this.statusCode = statusCode;
    }
}
