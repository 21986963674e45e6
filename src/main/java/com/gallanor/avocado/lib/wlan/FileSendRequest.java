/*
 * Request whose reply is a single status byte. The byte is turned into a Boolean success or a
 * GallanorError, and the success value goes to an optional listener. The file path, size and
 * progress listener are only stored and returned here; this class never reads the file.
 */
package com.gallanor.avocado.lib.wlan;

import androidx.annotation.Nullable;

import com.gallanor.laser.GallanorError;
import com.gallanor.laser.LaserRequest;
import com.gallanor.laser.LaserResponse;
import com.gallanor.laser.core.ResponseData;

public class FileSendRequest extends LaserRequest<Boolean> {
    private final Object lock = new Object();

    @Nullable
    private LaserResponse.SuccessListener<Boolean> listener;
    private String path;
    private ProgressListener progressListener;
    private int fileSize;

    public FileSendRequest(
            String path,
            int fileSize,
            ProgressListener progressListener,
            LaserResponse.SuccessListener<Boolean> listener,
            @Nullable LaserResponse.ErrorListener errorListener) {
        super(errorListener);
        this.listener = listener;
        this.progressListener = progressListener;
        this.path = path;
        this.fileSize = fileSize;
    }

    @Override
    public LaserResponse<Boolean> parseNetworkResponse(ResponseData networkResponse) {
        try {
            byte[] data = networkResponse.data;
            // Only a one-byte payload counts. 0x01 gives TRUE, 0x02 gives an "overtime" error, and
            // anything else gives a generic send error. That includes null, an empty array, {0x01,
            // 0x00} or 0x03.
            if (data != null && data.length == 1 && data[0] == 1) {
                return LaserResponse.success(Boolean.TRUE);
            } else if (data != null && data.length == 1 && data[0] == 2) {
                return LaserResponse.error(new GallanorError("overtime"));
            } else {
                return LaserResponse.error(new GallanorError("send file data error"));
            }
        } catch (Exception e) {
            // Any exception during the checks becomes a ParseError that wraps it, so this method
            // itself does not throw.
            e.printStackTrace();
            return LaserResponse.error(new com.gallanor.laser.ParseError(e));
        }
    }

    @Override
    public void deliverResponse(Boolean response) {
        LaserResponse.SuccessListener<Boolean> listener = null;
        // The listener is read while holding the lock and called after the lock is released, so
        // the callback never runs inside the lock.
        synchronized (this.lock) {
            listener = this.listener;
        }
        if (listener != null) {
            listener.onSuccess(response);
        }
    }

    public String getPath() {
        return path;
    }

    public int getFileSize() {
        return fileSize;
    }

    public ProgressListener getProgressListener() {
        return progressListener;
    }
}
