/*
 * Pairs a list of LKPrinterBean rows with a separate total, and nothing ties total to the list
 * size.
 */
package cn.obdavo.blecutter.data.bean;

import java.util.List;

/**
 * LK连接到的打印机列表
 */
public class LkPrinterListBean {
    public List<LKPrinterBean> row;
    public int total;
}
