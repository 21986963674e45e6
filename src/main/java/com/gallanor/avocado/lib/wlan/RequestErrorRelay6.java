/*
 * Forwards a request error to a RequestListener as a failed response with no JSON body. The
 * error's message is logged at debug level first, and the same GallanorError instance is passed
 * on.
 */
package com.gallanor.avocado.lib.wlan;

import com.gallanor.avocado.lib.RequestListener;
import com.gallanor.laser.GallanorError;
import com.gallanor.laser.LaserResponse;

import log.LogUtils;

final class RequestErrorRelay6 implements LaserResponse.ErrorListener {
    public final RequestListener listener;

    public RequestErrorRelay6(RequestListener requestListener) {
        this.listener = requestListener;
    }

    @Override
    public void onError(GallanorError error) {
        LogUtils.debug("error = " + error.getMessage());
        this.listener.onResponse(false, null, error);
    }
}
