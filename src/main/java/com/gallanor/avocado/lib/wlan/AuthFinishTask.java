/*
 * Runnable that, when run, passes the owner's auth field to WlanConnector.reportStatus and does
 * nothing else.
 */
package com.gallanor.avocado.lib.wlan;

class AuthFinishTask implements Runnable {
    public final VersionReadCallback owner;

    public AuthFinishTask(VersionReadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        WlanConnector.reportStatus(owner.auth);
    }
}
