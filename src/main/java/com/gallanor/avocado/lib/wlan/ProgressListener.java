package com.gallanor.avocado.lib.wlan;

import com.gallanor.laser.GallanorError;

// 文件发送进度（百分比）与结束
public interface ProgressListener {
    void onProgressChange(boolean isSuccess, int progress, GallanorError error);

    void onFinished(boolean isSuccess, GallanorError error);
}
