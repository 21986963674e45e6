/*
 * Runnable that starts the notification subscription by calling WlanConnector.subscribeNotify for
 * the owner's connector.
 */
package com.gallanor.avocado.lib.wlan;

class AuthWriteDelayTask implements Runnable {
    public final AuthWriteCallback owner;

    public AuthWriteDelayTask(AuthWriteCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        WlanConnector.subscribeNotify(owner.auth);
    }
}
