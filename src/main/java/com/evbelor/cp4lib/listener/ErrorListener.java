package com.evbelor.cp4lib.listener;

/**
 * 失败监听。打印机错误通过 ResultListener 以 0xC3 上报，此接口只用于登记。
 */
public interface ErrorListener {
}
