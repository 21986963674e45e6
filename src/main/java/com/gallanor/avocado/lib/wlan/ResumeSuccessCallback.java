/*
 * Success listener that forwards the reply JSON to the RequestListener as a successful response
 * with a null error.
 */
package com.gallanor.avocado.lib.wlan;

import com.gallanor.avocado.lib.RequestListener;
import com.gallanor.laser.LaserResponse;

import org.json.JSONObject;

final class ResumeSuccessCallback implements LaserResponse.SuccessListener<JSONObject> {
    public final RequestListener listener;

    public ResumeSuccessCallback(RequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject response) {
        listener.onResponse(true, response, null);
    }
}
