/*
 * BLE write callback: a failed write reports onAuthenticated(false), and a successful one arms a
 * 5000 ms AuthTimeoutTask on the connector's handler.
 */
package com.gallanor.avocado.lib.wlan;

import android.os.Handler;

import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;

import log.LogUtils;
import util.HexUtils;

class AuthWriteLongDelayCallback extends BleWriteCallback {
    public final WlanConnector auth;

    public AuthWriteLongDelayCallback(WlanConnector auth) {
        this.auth = auth;
    }

    @Override
    public void onWriteFailure(BleException exception) {
        LogUtils.debug(exception.toString());
        WlanConnector.getCallback(auth).onAuthenticated(false);
    }

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {
        LogUtils.debug("write success, current: " + current
                + " total: " + total
                + " justWrite: " + HexUtils.bytesToHex(justWrite, true));
        final Handler mainHandler = WlanConnector.getHandler(auth);
        // Each successful write posts its own timeout task, which reports failure only if no
        // notification has set the write-timed-out flag by the time it runs.
        mainHandler.postDelayed(new AuthTimeoutTask(this), 5000);
    }
}
