package com.evbelor.cp4lib.listener;

import com.evbelor.cp4lib.data.ResultData;

/**
 * 结果回调，ResultData 的 code 为应答的指令号，或 0xC0 电量、0xC1 版本号、0xC3 打印机错误
 */
public interface ResultListener {
    void onResult(ResultData data);
}
