/*
 * Adapts WlanConnector.sendHello to Runnable, calling it with the connector given at construction
 * each time run is invoked.
 */
package com.gallanor.avocado.lib.wlan;

class DelegatingRunnable implements Runnable {
    public final WlanConnector target;

    public DelegatingRunnable(WlanConnector wlanConnector) {
        this.target = wlanConnector;
    }

    @Override
    public void run() {
        WlanConnector.sendHello(this.target);
    }
}
