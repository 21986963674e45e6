package com.evbelor.cp4lib.utils;

import com.evbelor.cp4lib.config.Constant;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 字节工具。多字节整数一律低位在前。
 */
public class MyUtil {
    /**
     * 数据端口帧的版本号
     */
    public static final int FRAME_VERSION = 2;
    private static final AtomicInteger sequence = new AtomicInteger();

    public static byte[] byteMergerAll(byte[]... values) {
        int length = 0;
        for (byte[] value : values) {
            length += value.length;
        }
        byte[] all = new byte[length];
        int index = 0;
        for (byte[] value : values) {
            System.arraycopy(value, 0, all, index, value.length);
            index += value.length;
        }
        return all;
    }

    public static byte[] intTo2Bytes(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8)};
    }

    public static byte[] intTo4Bytes(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    /**
     * 从 offset 起读 4 个字节
     */
    public static int bytesToInt(byte[] src, int offset) {
        return (src[offset] & 0xFF) | (src[offset + 1] & 0xFF) << 8 | (src[offset + 2] & 0xFF) << 16 | (src[offset + 3] & 0xFF) << 24;
    }

    /**
     * 从 offset 起读 2 个字节
     */
    public static int bytes2ToInt_l(byte[] src, int offset) {
        return (src[offset] & 0xFF) | (src[offset + 1] & 0xFF) << 8;
    }

    public static String bytetohex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X ", b));
        }
        return sb.toString().trim();
    }

    /**
     * 数据端口（9100）的帧：帧头 SEQUENCE_BYTES(4)、指令(1)、版本(4)、序号(4)、方向(1，0 为主机发出)、
     * 数据长度(4)、校验和(4，数据各字节之和)、数据、帧尾 SEQUENCE_BYTES(4)、指令(1)
     */
    public static byte[] getSendDataV2(byte[] source, byte cmdid) {
        byte[] cmd = new byte[]{cmdid};
        return byteMergerAll(Constant.BluetoothSettings.SEQUENCE_BYTES, cmd, intTo4Bytes(FRAME_VERSION),
                intTo4Bytes(sequence.incrementAndGet()), new byte[]{0x00}, intTo4Bytes(source.length),
                intTo4Bytes(checksum(source)), source, Constant.BluetoothSettings.SEQUENCE_BYTES, cmd);
    }

    public static int checksum(byte[] data) {
        int sum = 0;
        for (byte b : data) {
            sum += b & 0xFF;
        }
        return sum;
    }

    public static byte[] inputStreamToByte(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }

    /**
     * 读取整个文件，失败时返回 null
     */
    public static byte[] fileToByteArray(String path) {
        try (FileInputStream in = new FileInputStream(path)) {
            return inputStreamToByte(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
