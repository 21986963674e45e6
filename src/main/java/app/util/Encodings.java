package app.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Character set of the printer commands and replies.
 */
public final class Encodings {
    public static final String UTF8 = "UTF-8";

    public static final Charset CHARSET = StandardCharsets.UTF_8;

    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;
}
