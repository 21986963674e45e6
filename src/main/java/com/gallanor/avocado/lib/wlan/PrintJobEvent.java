package com.gallanor.avocado.lib.wlan;

// 一条 JSON 命令：{"method":..., "id":..., "params":...}
public class PrintJobEvent<T> {
    private String method;
    private int id;
    private T params;

    public void setMethod(String method) {
        this.method = method;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setParams(T params) {
        this.params = params;
    }
}
