package util;

import com.clj.fastble.utils.HexUtil;

// Hex text to and from bytes, for the J printer library's keys and logs.
public class HexUtils {

    // "A1B2C3" -> {0xA1, 0xB2, 0xC3}; an odd last digit is dropped.
    public static byte[] toBytes(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    // Upper-case hex, each byte followed by a space when spaced is true.
    public static String bytesToHex(byte[] data, boolean spaced) {
        return HexUtil.formatHexString(data, spaced);
    }

    public static String toHexString(byte[] data) {
        return HexUtil.formatHexString(data, false);
    }
}
