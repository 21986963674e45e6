package com.evbelor.cp4lib.network;

import android.hardware.usb.UsbDevice;

import com.evbelor.cp4lib.listener.AuthCountListener;
import com.evbelor.cp4lib.listener.AuthorizationListener;
import com.evbelor.cp4lib.listener.ConnectListener;
import com.evbelor.cp4lib.listener.DeviceInfoListener;
import com.evbelor.cp4lib.listener.ErrorListener;
import com.evbelor.cp4lib.listener.PrintListener;
import com.evbelor.cp4lib.listener.ResultListener;
import com.evbelor.cp4lib.listener.UpdateProgressListener;

import java.io.InputStream;

/**
 * 打印机通讯协议：状态端口（9901）收发 0x6E 指令帧，数据端口（9100）发送打印数据和固件
 */
public interface PrinterProtocol {

    boolean connectHost(String host);

    void disconnect();

    boolean isConnect();

    void clearState();

    void setLanguage(String languageType);

    boolean supportsUsbDevice(UsbDevice device);

    //状态端口
    void sendData(byte[] bytes);

    boolean writeStatus(byte[] bytes);

    byte[] readRecv(long timeout);

    byte[] readResponse(InputStream inputStream, long timeout);

    void queryStatus();

    void sendPrinterStatus(byte[] data);

    String readSerialNumber();

    String queryCustomerCode();

    void sendBarcode(String barcode);

    void sendAuthResult(String text);

    void queryPreAuth();

    void sendCloudUpgrade(String url);

    boolean writeRibbonCount(int count);

    void requestStatusCheck();

    void sendByteCommand(byte cmdid);

    //数据端口
    boolean sendPacket(byte[] data);

    boolean sendRaw(byte[] data);

    void requestInfo();

    void requestProgress();

    boolean uploadFirmware(InputStream inputStream, UpdateProgressListener listener);

    //监听
    void setAuthorizationListener(AuthorizationListener authorizationListener);

    void setConnectListener(ConnectListener connectListener);

    void setDeviceInfoListener(DeviceInfoListener deviceInfoListener);

    void setErrorListener(ErrorListener errorListener);

    void setPrintListener(PrintListener printListener);

    void setResultListener(ResultListener resultListener);

    void setAuthCountListener(AuthCountListener authCountListener);

    void setAuthCountListener2(AuthCountListener listener);

    void setUpdateProgressListener(UpdateProgressListener listener);
}
