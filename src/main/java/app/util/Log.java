package app.util;

/**
 * Log helper of the printer code: one tag, four levels.
 */
public final class Log {
    public static final String TAG = "Printer";

    public static void error(String msg) {
        android.util.Log.e(TAG, msg == null ? "" : msg);
    }

    public static void warn(String msg) {
        android.util.Log.w(TAG, msg == null ? "" : msg);
    }

    public static void info(String msg) {
        android.util.Log.i(TAG, msg == null ? "" : msg);
    }

    public static void debug(String msg) {
        android.util.Log.d(TAG, msg == null ? "" : msg);
    }
}
