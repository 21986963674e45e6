package com.gallanor.avocado.lib;

import com.gallanor.avocado.lib.wlan.ProgressListener;
import com.gallanor.laser.GallanorError;

import org.json.JSONObject;

// 创建任务的回复，然后是文件发送的进度与结束
public interface SendFileListener extends ProgressListener {
    void onCreated(boolean isSuccess, JSONObject responseObj, GallanorError error);
}
