package com.gallanor.avocado.lib.wlan;

import com.gallanor.avocado.lib.RequestListener;
import com.gallanor.laser.GallanorError;
import com.gallanor.laser.Response;

final class RequestErrorRelay10 implements Response.ErrorListener {
    public final RequestListener listener;

    public RequestErrorRelay10(RequestListener requestListener) {
        this.listener = requestListener;
    }

    @Override
    public void onErrorResponse(GallanorError error) {
        log.LogUtils.debug("error = " + error.getMessage());
        this.listener.onResponse(false, null, error);
    }
}
