/*
 * Process-wide entry point that queues JSON and file requests on a client built around one
 * PacketDispatcher, which also receives the incoming Wi-Fi data. The singleton, the dispatcher and
 * the client are created together on first use. Every getInstance call re-attaches the dispatcher
 * as the WlanClient listener.
 */
package com.gallanor.avocado.lib.wlan;

import com.gallanor.laser.LaserClient;
import com.gallanor.laser.LaserResponse;
import com.gallanor.laser.core.LaserFactory;

import org.json.JSONObject;

public class WlanRequestClient {
    private static LaserClient laserClient;
    private static PacketDispatcher handler;

    private static WlanRequestClient instance;
    /**
     * Shared RC4 key string; PacketDispatcher reads it each time it builds a cipher, so a new
     * value applies from the next packet on.
     */
    public static String encryptKey = "";

    public WlanRequestClient() {

    }

    public static WlanRequestClient getInstance() {
        if (instance == null) {
            synchronized (WlanRequestClient.class) {
                if (instance == null) {
                    handler = new PacketDispatcher();
                    laserClient = LaserFactory.newClient(null, handler);
                    instance = new WlanRequestClient();
                }
            }
        }

        // Restores the dispatcher if another listener has replaced it on WlanClient, so replies
        // keep reaching the waiting requests.
        if (handler != WlanClient.getInstance().getListener()) {
            WlanClient.getInstance().setListener(handler);
        }

        return instance;
    }

    public void sendFileRequest(String pathString, int fileSize, ProgressListener progressListener, LaserResponse.SuccessListener<Boolean> successListener, LaserResponse.ErrorListener errorListener) {
        FileSendRequest request = new FileSendRequest(pathString, fileSize, progressListener, successListener, errorListener);
        laserClient.add(request);
    }

    public void sendJsonRequest(byte[] text, int id, LaserResponse.SuccessListener<JSONObject> successListener, LaserResponse.ErrorListener errorListener) {
        WlanJsonRequest jsonRequest = new WlanJsonRequest(id, text, successListener, errorListener);
        laserClient.add(jsonRequest);
    }
}
