/*
 * Runnable posted 50 ms after a matching notification; running it calls
 * WlanConnector.writeWifiInfo for the owner's connector.
 */
package com.gallanor.avocado.lib.wlan;

class AuthSuccessTask implements Runnable {
    public final AuthNotifyCallback owner;

    public AuthSuccessTask(AuthNotifyCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        WlanConnector.writeWifiInfo(owner.auth);
    }
}
