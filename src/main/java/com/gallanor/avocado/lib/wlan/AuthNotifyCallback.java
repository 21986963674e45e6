/*
 * Handles the notification stage of BLE authentication, reading and writing WlanConnector state
 * through its static accessors. Once the subscription succeeds, the challenge write is scheduled.
 * The first notification after that is RC4-transformed with a key built from the MAC and product
 * id bytes, then compared with the stored expected bytes. A match schedules the Wi-Fi info write,
 * and any mismatch or failure reports onAuthenticated(false).
 */
package com.gallanor.avocado.lib.wlan;

import android.os.Handler;

import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.exception.BleException;
import com.gallanor.avocado.lib.crypto.Rc4Cipher;

import log.LogUtils;
import util.HexUtils;

class AuthNotifyCallback extends BleNotifyCallback {

    public final WlanConnector auth;

    public AuthNotifyCallback(WlanConnector auth) {
        this.auth = auth;
    }

    @Override
    public void onNotifySuccess() {
        LogUtils.debug("notify success");
        final Handler mainHandler = WlanConnector.getHandler(auth);
        mainHandler.postDelayed(new NotifySuccessDelayTask(this), 100);
    }

    @Override
    public void onNotifyFailure(BleException exception) {
        LogUtils.debug(exception.toString());
        WlanConnector.getCallback(auth).onAuthenticated(false);
    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        LogUtils.debug(HexUtils.bytesToHex(data, true));
        // The shared write-timed-out flag also marks the reply as handled: setting it here stops
        // AuthTimeoutTask from reporting failure later, and any later notification returns early.
        if (WlanConnector.isWriteTimedOut(auth)) {
            LogUtils.debug("等待notify结果已超时，不再处理");
            return;
        }
        WlanConnector.setWriteTimedOut(auth, true);

        Rc4Cipher rc4 = new Rc4Cipher();
        rc4.setKeyFromPairAlt(WlanConnector.getMacBytes(auth), WlanConnector.getProductIdBytes(auth));
        WlanConnector.setAckBytes(auth, rc4.encrypt(data));
        LogUtils.debug("temp2 = " + HexUtils.toHexString(WlanConnector.getAckBytes(auth)));

        // Lengths must match before any byte is compared, e.g. 16 expected bytes against a 15-byte
        // result fail at once.
        if (WlanConnector.getTempBytes(auth).length == WlanConnector.getAckBytes(auth).length) {
            for (int i = 0; i < WlanConnector.getTempBytes(auth).length; i++) {
                if (WlanConnector.getTempBytes(auth)[i] != WlanConnector.getAckBytes(auth)[i]) {
                    LogUtils.debug("temp1 != temp2");
                    WlanConnector.getCallback(auth).onAuthenticated(false);
                    return;
                }
            }
            final Handler mainHandler = WlanConnector.getHandler(auth);
            mainHandler.postDelayed(new AuthSuccessTask(this), 50);
        } else {
            LogUtils.debug("长度不等");
            WlanConnector.getCallback(auth).onAuthenticated(false);
        }
    }
}
