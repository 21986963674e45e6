/*
 * Runnable posted 5000 ms after a write succeeds; it reports failure only if no notification has
 * set the write-timed-out flag yet, and then sets that flag itself.
 */
package com.gallanor.avocado.lib.wlan;

class AuthTimeoutTask implements Runnable {
    public final AuthWriteLongDelayCallback owner;

    public AuthTimeoutTask(AuthWriteLongDelayCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!WlanConnector.isWriteTimedOut(owner.auth)) {
            WlanConnector.setWriteTimedOut(owner.auth, true);
            WlanConnector.getCallback(owner.auth).onAuthenticated(false);
        }
    }
}
