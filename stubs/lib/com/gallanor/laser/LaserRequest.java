// Stand-in for the J printer SDK's request core (com.gallanor.laser): one request, its body, how
// its reply is parsed and to whom it is delivered.
package com.gallanor.laser;

import com.gallanor.laser.core.ResponseData;

public abstract class LaserRequest<T> {
    private final int id;
    private final byte[] body;
    private final LaserResponse.ErrorListener errorListener;

    public LaserRequest(int id, byte[] body, LaserResponse.ErrorListener errorListener) {
        this.id = id;
        this.body = body;
        this.errorListener = errorListener;
    }

    public LaserRequest(LaserResponse.ErrorListener errorListener) {
        this(0, new byte[0], errorListener);
    }

    public int getId() {
        return id;
    }

    public byte[] getBody() {
        return body;
    }

    public abstract LaserResponse<T> parseNetworkResponse(ResponseData response);

    public abstract void deliverResponse(T response);

    public void deliverError(GallanorError error) {
        if (errorListener != null) {
            errorListener.onError(error);
        }
    }
}
