package app.util2;

import android.text.TextUtils;

/**
 * Turns the catalogue's file names into download URLs.
 */
public class PrefixHelper {

    /**
     * A value that is empty or already a full URL is kept; any other gets the storage host and
     * the folder of its kind in front: ossPath + subPath + value.
     */
    public static String prefixByContent(String value, String ossPath, String subPath) {
        if (TextUtils.isEmpty(value) || value.startsWith("http://") || value.startsWith("https://")) {
            return value;
        }
        return ossPath + subPath + value;
    }
}
