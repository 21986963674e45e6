/*
 * Percent-decodes a string with the given charset and returns the input unchanged when the charset
 * is unsupported or the escapes are malformed.
 */
package app.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class UrlUtils {

    public static String decode(String encoded, String default_charset) {
        try {
            encoded = URLDecoder.decode(encoded, default_charset);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // keep the encoded value
        }

        return encoded;
    }
}
