/*
 * Adapts a request error callback to a ProgressListener, reporting each error as finished with
 * false and that error.
 */
package com.gallanor.avocado.lib.wlan;

import com.gallanor.laser.GallanorError;
import com.gallanor.laser.LaserResponse;

final class ProgressErrorRelay implements LaserResponse.ErrorListener {
    public final ProgressListener listener;

    public ProgressErrorRelay(ProgressListener progressListener) {
        this.listener = progressListener;
    }

    @Override
    public void onError(GallanorError error) {
        this.listener.onFinished(false, error);
    }
}
