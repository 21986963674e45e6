package com.gallanor.avocado.lib.wlan;

import androidx.annotation.Nullable;

import com.gallanor.laser.NetworkResponse;
import com.gallanor.laser.Request;
import com.gallanor.laser.Response;
import com.gallanor.laser.packet.Packet;

import org.json.JSONException;
import org.json.JSONObject;

public class WlanJsonRequest extends Request<JSONObject> {
    private final Object lock = new Object();

    @Nullable
    private Response.Listener<JSONObject> listener;
    private int requestId;

    public WlanJsonRequest(int requestId, byte[] body, Response.Listener<JSONObject> listener, @Nullable Response.ErrorListener errorListener) {
        super(requestId, body, errorListener);
        this.requestId = requestId;
        this.listener = listener;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
        try {
            byte[] data = new Packet(networkResponse.data, false, false).getPayload();
            com.gallanor.avocado.lib.crypto.Rc4Cipher rc4 = new com.gallanor.avocado.lib.crypto.Rc4Cipher();
            rc4.setKey(WlanRequestClient.encryptKey);
            byte[] decrypt = rc4.encrypt(data);
            String str = new String(decrypt);
            return Response.success(new JSONObject(str));
        } catch (JSONException e) {
            e.printStackTrace();
            return Response.error(new com.gallanor.laser.ParseError(e));
        }
    }

    @Override
    public void deliverResponse(JSONObject response) {
        Response.Listener<JSONObject> listener = null;
        synchronized (this.lock) {
            listener = this.listener;
        }
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    public int getRequestId() {
        return requestId;
    }
}
