package com.gallanor.avocado.lib;

import com.gallanor.laser.GallanorError;

import org.json.JSONObject;

// 一条 JSON 命令的回复，在主线程回调
public interface RequestListener {
    void onResponse(boolean isSuccess, JSONObject responseObj, GallanorError error);
}
