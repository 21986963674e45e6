package com.gallanor.avocado.lib.wlan;

import androidx.annotation.Nullable;

import com.gallanor.laser.GallanorError;
import com.gallanor.laser.NetworkResponse;
import com.gallanor.laser.Request;
import com.gallanor.laser.Response;

public class FileSendRequest extends Request<Boolean> {
    private final Object lock = new Object();

    @Nullable
    private Response.Listener<Boolean> listener;
    private String path;
    private ProgressListener progressListener;
    private int fileSize;

    public FileSendRequest(
            String path,
            int fileSize,
            ProgressListener progressListener,
            Response.Listener<Boolean> listener,
            @Nullable Response.ErrorListener errorListener) {
        super(errorListener);
        this.listener = listener;
        this.progressListener = progressListener;
        this.path = path;
        this.fileSize = fileSize;
    }

    @Override
    public Response<Boolean> parseNetworkResponse(NetworkResponse networkResponse) {
        try {
            byte[] data = networkResponse.data;
            if (data != null && data.length == 1 && data[0] == 1) {
                return Response.success(Boolean.TRUE);
            } else if (data != null && data.length == 1 && data[0] == 2) {
                return Response.error(new GallanorError("overtime"));
            } else {
                return Response.error(new GallanorError("send file data error"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return Response.error(new com.gallanor.laser.ParseError(e));
        }
    }

    @Override
    public void deliverResponse(Boolean response) {
        Response.Listener<Boolean> listener = null;
        synchronized (this.lock) {
            listener = this.listener;
        }
        if (listener != null) {
            listener.onResponse(response);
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
