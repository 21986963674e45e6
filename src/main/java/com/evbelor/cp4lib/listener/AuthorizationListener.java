package com.evbelor.cp4lib.listener;

/**
 * 授权监听
 */
public interface AuthorizationListener {
    /**
     * @param status 0 授权成功，1 已被占用
     */
    void onAuthorize(int status);
}
