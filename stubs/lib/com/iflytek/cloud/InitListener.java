// Stand-in for iFlytek's speech SDK (com.iflytek.cloud), which no registry here serves: told whether the recogniser is ready.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
