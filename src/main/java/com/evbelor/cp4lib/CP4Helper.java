package com.evbelor.cp4lib;

import android.content.Context;

import com.evbelor.cp4lib.config.Constant;
import com.evbelor.cp4lib.exception.CustomerCodeException;
import com.evbelor.cp4lib.listener.AuthorizationListener;
import com.evbelor.cp4lib.listener.ConnectListener;
import com.evbelor.cp4lib.listener.PrintListener;
import com.evbelor.cp4lib.listener.ResultListener;
import com.evbelor.cp4lib.network.PrinterConnection;
import com.evbelor.cp4lib.utils.LogUtil;

import java.io.File;
import java.net.ConnectException;

/**
 * 应用使用的入口：一条到 CP4 打印机的 Wi-Fi 连接（数据端口 9100，状态端口 9901），以及打印机蓝牙配网用的
 * UUID 和指令号。
 */
public class CP4Helper {
    public static final CP4Helper INSTANCE = new CP4Helper();

    //蓝牙配网
    public static final String ServiceUUID = "0000ff00-0000-1000-8000-00805f9b34fb";
    public static final String notifyUUID = "0000ff01-0000-1000-8000-00805f9b34fb";
    public static final String WiFiSecurityUUID = "0000ff02-0000-1000-8000-00805f9b34fb";
    public static final String WiFiSSIDUUID = "0000ff03-0000-1000-8000-00805f9b34fb";
    public static final String WiFiPasswordUUID = "0000ff04-0000-1000-8000-00805f9b34fb";
    /**
     * 蓝牙通知帧：包头(1)、长度(2)、指令(1)、状态(1)
     */
    public static final byte HEAD = 0x6E;
    public static final byte CMD_BT_SET_AP = 0x20;
    public static final byte CMD_CONFIG_NETWORK = 0x21;

    PrinterConnection connection;

    private CP4Helper() {
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        LogUtil.file = new File(app.getFilesDir(), "cp4.log");
        INSTANCE.connection = new PrinterConnection(app);
    }

    /**
     * 连接打印机并核对客户代码，阻塞到有结果为止，不可在主线程调用。客户代码一致后才回调
     * onConnectSuccess。
     *
     * @throws CustomerCodeException 打印机的客户代码与本库的不一致，此时连接已断开
     */
    public boolean connectPrinter(String addr, ConnectListener connectListener, ResultListener resultListener) throws CustomerCodeException {
        connection.setConnectListener(null);
        connection.setResultListener(resultListener);
        if (!connection.connectHost(addr)) {
            if (connectListener != null) {
                connectListener.onConnectFail(new ConnectException(addr));
            }
            return false;
        }
        connection.deviceName = "";
        String code = connection.queryCustomerCode();
        if (!Constant.CUSTOMER_CODE.equals(code)) {
            LogUtil.logFile("customer code mismatch: " + code);
            connection.disconnect();
            throw new CustomerCodeException(code);
        }
        connection.setConnectListener(connectListener);
        if (connectListener != null) {
            connectListener.onConnectSuccess();
        }
        return true;
    }

    public boolean isConnect() {
        return connection.isConnect();
    }

    public void disconnect() {
        connection.disconnect();
    }

    /**
     * 通过数据端口发送一页打印数据
     */
    public boolean print(byte[] data) {
        return data != null && connection.sendPacket(data);
    }

    /**
     * 查询打印机状态，结果经 ResultListener（电量、版本、错误）和 PrintListener 返回
     */
    public void getDevStatus() {
        connection.queryStatus();
    }

    public void setResultListener(ResultListener listener) {
        connection.setResultListener(listener);
    }

    public void setConnectListener(ConnectListener listener) {
        connection.setConnectListener(listener);
    }

    public void setAuthorizationListener(AuthorizationListener listener) {
        connection.setAuthorizationListener(listener);
    }

    public void setPrintListener(PrintListener listener) {
        connection.setPrintListener(listener);
    }
}
