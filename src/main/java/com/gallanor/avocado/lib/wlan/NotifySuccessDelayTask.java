/*
 * Runnable posted 100 ms after notifications are enabled; running it calls
 * WlanConnector.writeChallenge for the owner's connector.
 */
package com.gallanor.avocado.lib.wlan;

class NotifySuccessDelayTask implements Runnable {

    public final AuthNotifyCallback owner;

    public NotifySuccessDelayTask(AuthNotifyCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        WlanConnector.writeChallenge(owner.auth);
    }
}
