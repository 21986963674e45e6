package com.gallanor.avocado.lib.wlan;

import com.gallanor.laser.GallanorError;
import com.gallanor.laser.Response;

final class ProgressErrorRelay implements Response.ErrorListener {
    public final ProgressListener listener;

    public ProgressErrorRelay(ProgressListener progressListener) {
        this.listener = progressListener;
    }

    @Override
    public void onErrorResponse(GallanorError error) {
        this.listener.onFinished(false, error);
    }
}
