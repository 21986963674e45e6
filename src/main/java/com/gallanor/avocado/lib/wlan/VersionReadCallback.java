package com.gallanor.avocado.lib.wlan;

import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.exception.BleException;

import log.LogUtils;
import util.HexUtils;

// 读取打印机的联网状态
class VersionReadCallback extends BleReadCallback {
    public final WlanConnector auth;

    public VersionReadCallback(WlanConnector auth) {
        this.auth = auth;
    }

    @Override
    public void onReadSuccess(byte[] data) {
        LogUtils.debug("read: " + HexUtils.bytesToHex(data, true));
        WlanConnector.setStatusBytes(auth, data);
        WlanConnector.getHandler(auth).post(new AuthFinishTask(this));
    }

    @Override
    public void onReadFailure(BleException exception) {
        LogUtils.debug(exception.toString());
        WlanConnector.getCallback(auth).onDeviceConnectWlan(false, new byte[] {WlanConnector.STATUS_FAILED});
    }
}
