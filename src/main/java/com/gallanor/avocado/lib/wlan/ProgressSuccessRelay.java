/*
 * Adapts a Boolean success callback to a ProgressListener, reporting finished with true and no
 * error, whatever the Boolean value is.
 */
package com.gallanor.avocado.lib.wlan;

import com.gallanor.laser.LaserResponse;

final class ProgressSuccessRelay implements LaserResponse.SuccessListener<Boolean> {
    public final ProgressListener listener;

    public ProgressSuccessRelay(ProgressListener progressListener) {
        this.listener = progressListener;
    }

    @Override
    public void onSuccess(Boolean result) {
        this.listener.onFinished(true, null);
    }
}
