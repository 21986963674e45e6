package com.evbelor.cp4lib.listener;

/**
 * 打印状态回调
 */
public interface PrintListener {
    void onPrintStatus(int status);
}
