package com.evbelor.cp4lib.data;

/**
 * 一项打印机错误：code 为错误位的序号（0-14），msg 为提示文字
 */
public class ErrStatus {
    private final int code;
    private final String msg;

    public ErrStatus(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
