// Stand-in for the J printer SDK's request core (com.gallanor.laser): makes a started client.
package com.gallanor.laser.core;

import android.os.Looper;

import com.gallanor.laser.LaserClient;

public class LaserFactory {

    // A null looper delivers on the main thread.
    public static LaserClient newClient(Looper deliveryLooper, RequestHandler handler) {
        return new LaserClient(deliveryLooper != null ? deliveryLooper : Looper.getMainLooper(), handler);
    }
}
