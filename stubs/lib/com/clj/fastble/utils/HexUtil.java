// Stand-in for the FastBle library (com.clj.fastble; not served): bytes as hex text for logs.
package com.clj.fastble.utils;

public class HexUtil {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    // Upper-case hex, each byte followed by a space when addSpace is true; "" for null.
    public static String formatHexString(byte[] data, boolean addSpace) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 3);
        for (byte b : data) {
            sb.append(DIGITS[(b >> 4) & 0x0F]).append(DIGITS[b & 0x0F]);
            if (addSpace) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }
}
