/*
 * JSON request whose reply arrives as a framed packet with an RC4-encrypted payload. The payload
 * is taken out of the packet and decrypted with a new cipher keyed from
 * WlanRequestClient.encryptKey. The text is then parsed into a JSONObject and delivered to an
 * optional success listener.
 */
package com.gallanor.avocado.lib.wlan;

import androidx.annotation.Nullable;

import com.gallanor.laser.LaserRequest;
import com.gallanor.laser.LaserResponse;
import com.gallanor.laser.core.ResponseData;
import com.gallanor.laser.protocol.LaserPacket;

import org.json.JSONException;
import org.json.JSONObject;

public class WlanJsonRequest extends LaserRequest<JSONObject> {
    private final Object lock = new Object();

    @Nullable
    private LaserResponse.SuccessListener<JSONObject> listener;
    private int requestId;

    public WlanJsonRequest(int requestId, byte[] body, LaserResponse.SuccessListener<JSONObject> listener, @Nullable LaserResponse.ErrorListener errorListener) {
        super(requestId, body, errorListener);
        this.requestId = requestId;
        this.listener = listener;
    }

    @Override
    public LaserResponse<JSONObject> parseNetworkResponse(ResponseData networkResponse) {
        try {
            byte[] data = new LaserPacket(networkResponse.data, false, false).getPayload();
            // A new cipher for each response makes the keystream start from position zero every
            // time. RC4 XORs data with the keystream, so the encrypt call below decrypts.
            com.gallanor.avocado.lib.crypto.Rc4Cipher rc4 = new com.gallanor.avocado.lib.crypto.Rc4Cipher();
            rc4.setKey(WlanRequestClient.encryptKey);
            byte[] decrypt = rc4.encrypt(data);
            // Uses the platform default charset to turn the decrypted bytes into text.
            String str = new String(decrypt);
            return LaserResponse.success(new JSONObject(str));
        } catch (JSONException e) {
            e.printStackTrace();
            return LaserResponse.error(new com.gallanor.laser.ParseError(e));
        }
    }

    @Override
    public void deliverResponse(JSONObject response) {
        LaserResponse.SuccessListener<JSONObject> listener = null;
        // The listener is read while holding the lock and called after it is released.
        synchronized (this.lock) {
            listener = this.listener;
        }
        if (listener != null) {
            listener.onSuccess(response);
        }
    }

    public int getRequestId() {
        return requestId;
    }
}
