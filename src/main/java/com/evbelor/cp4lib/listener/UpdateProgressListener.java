package com.evbelor.cp4lib.listener;

/**
 * 固件升级进度回调
 */
public interface UpdateProgressListener {
    /**
     * 打印机端的升级进度（百分比）
     */
    void getProgress(int progress);

    /**
     * 打印机校验固件的结果
     */
    void onVerification(byte result);

    /**
     * 固件发送进度（百分比）
     */
    void sendProgress(int progress);
}
