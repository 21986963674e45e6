package com.evbelor.cp4lib.listener;

/**
 * 可用授权次数回调
 */
public interface AuthCountListener {
    void onCount(int count);
}
