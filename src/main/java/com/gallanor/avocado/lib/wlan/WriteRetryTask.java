/*
 * Runnable that calls WlanConnector.readStatus for the owner's connector when it runs.
 */
package com.gallanor.avocado.lib.wlan;

class WriteRetryTask implements Runnable {
    public final WriteShortDelayCallback owner;

    public WriteRetryTask(WriteShortDelayCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        WlanConnector.readStatus(owner.auth);
    }
}
