package com.evbelor.cp4lib;

/**
 * 一台 CP4 打印机：名称、IP 地址和序列号。地址相同即为同一台打印机。
 */
public class CP4Printer {
    private final String name;
    private final String addr;
    private final String sn;

    public CP4Printer(String name, String addr) {
        this(name, addr, "");
    }

    public CP4Printer(String name, String addr, String sn) {
        this.name = name;
        this.addr = addr;
        this.sn = sn;
    }

    public String getName() {
        return name;
    }

    public String getAddr() {
        return addr;
    }

    public String getSn() {
        return sn;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CP4Printer && addr.equals(((CP4Printer) o).addr);
    }

    @Override
    public int hashCode() {
        return addr.hashCode();
    }
}
