package com.evbelor.cp4lib.data;

/**
 * 打印机应答结果：code 为指令号或结果码，data 为解析后的内容
 */
public class ResultData<T> {
    private byte code;
    private T data;

    public byte getCode() {
        return code;
    }

    public void setCode(byte code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
