package log;

import android.util.Log;

// Log helper of the J printer library (wlan, BLE configuration).
public class LogUtils {
    private static final String TAG = "Avocado";

    public static void verbose(String msg) {
        Log.v(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }
}
