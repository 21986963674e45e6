package com.evbelor.cp4lib.listener;

/**
 * 序列号回调
 */
public interface SnListener {
    void getSn(String sn);
}
