package com.gallanor.avocado.lib.wlan;

import com.gallanor.laser.Response;

final class ProgressSuccessRelay implements Response.Listener<Boolean> {
    public final ProgressListener listener;

    public ProgressSuccessRelay(ProgressListener progressListener) {
        this.listener = progressListener;
    }

    @Override
    public void onResponse(Boolean result) {
        this.listener.onFinished(true, null);
    }
}
