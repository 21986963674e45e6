/*
 * Error listener that logs the error message and reports it to the RequestListener as a failed
 * response with a null body.
 */
package com.gallanor.avocado.lib.wlan;

import com.gallanor.avocado.lib.RequestListener;
import com.gallanor.laser.GallanorError;
import com.gallanor.laser.LaserResponse;

import log.LogUtils;

final class ResumeErrorCallback implements LaserResponse.ErrorListener {
    public final RequestListener listener;

    public ResumeErrorCallback(RequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(GallanorError error) {
        LogUtils.debug("error = " + error.getMessage());
        listener.onResponse(false, null, error);
    }
}
