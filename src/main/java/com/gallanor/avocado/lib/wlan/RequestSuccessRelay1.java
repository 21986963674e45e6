/*
 * Forwards a parsed JSON response to a RequestListener as a success. The same JSONObject is passed
 * on unchanged, with null as the error.
 */
package com.gallanor.avocado.lib.wlan;

import com.gallanor.avocado.lib.RequestListener;
import com.gallanor.laser.LaserResponse;

import org.json.JSONObject;

final class RequestSuccessRelay1 implements LaserResponse.SuccessListener<JSONObject> {
    public final RequestListener listener;

    public RequestSuccessRelay1(RequestListener requestListener) {
        this.listener = requestListener;
    }

    @Override
    public void onSuccess(JSONObject response) {
        this.listener.onResponse(true, response, null);
    }
}
