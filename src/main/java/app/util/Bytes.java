package app.util;

import android.content.Context;

import app.util2.KeyValueStore;

/**
 * Byte and text helpers of the printer code.
 */
public final class Bytes {
    /**
     * Setting that names the address printer searches go to; the limited broadcast when unset.
     */
    public static final String KEY_SEARCH_TARGET = "printer_search_target";

    public static final String BROADCAST = "255.255.255.255";

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * UTF-8 bytes of the text, or null when there is none.
     */
    public static byte[] toBytes(String text) {
        return text == null ? null : text.getBytes(Encodings.CHARSET);
    }

    /**
     * Returns acc followed by the first n bytes of buf, or null when n is negative.
     */
    public static byte[] append(byte[] acc, byte[] buf, int n) {
        if (n < 0) {
            return null;
        }
        int start = acc == null ? 0 : acc.length;
        byte[] out = new byte[start + n];
        if (acc != null) {
            System.arraycopy(acc, 0, out, 0, start);
        }
        System.arraycopy(buf, 0, out, start, n);
        return out;
    }

    /**
     * Returns data when its first n bytes equal those of prefix, else null.
     */
    public static byte[] matchPrefix(byte[] prefix, byte[] data, int n) {
        if (prefix == null || data == null || prefix.length < n || data.length < n) {
            return null;
        }
        for (int i = 0; i < n; i++) {
            if (prefix[i] != data[i]) {
                return null;
            }
        }
        return data;
    }

    /**
     * Value of a key in an IEEE 1284 device id ("KEY:value;..."), or null.
     */
    public static String findValue(String ieee1284Id, String key) {
        if (ieee1284Id == null || key == null) {
            return null;
        }
        for (String item : ieee1284Id.split(";")) {
            int colon = item.indexOf(':');
            if (colon > 0 && item.substring(0, colon).trim().equals(key)) {
                return item.substring(colon + 1);
            }
        }
        return null;
    }

    /**
     * Address that printer searches go to when no printer address is known.
     */
    public static String getDefaultTarget(Context context) {
        return KeyValueStore.getInstance().getString(KEY_SEARCH_TARGET, BROADCAST);
    }
}
