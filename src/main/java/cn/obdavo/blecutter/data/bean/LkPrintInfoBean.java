/*
 * Exposes one public mutable task state string, which is null until assigned.
 */
package cn.obdavo.blecutter.data.bean;

public class LkPrintInfoBean {
    public String task_state;
}
