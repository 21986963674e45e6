package com.evbelor.cp4lib.config;

public class Constant {

    /**
     * 本库绑定的客户代码，打印机应答的客户代码（指令 0x07）与之不同时拒绝连接
     */
    public static final String CUSTOMER_CODE = "EVB-CP4";

    public static class BluetoothSettings {
        /**
         * 数据端口（9100）帧的帧头
         */
        public static final byte[] SEQUENCE_BYTES = new byte[]{(byte) 0xA5, (byte) 0x5A, (byte) 0xA5, (byte) 0x5A};
    }
}
