/*
 * Offers two time checks on shared static state: a gap test between consecutive calls and a
 * 180-second freshness test on per-key timestamps.
 */
package app.util2;

import java.util.HashMap;

public class RequestThrottle {
    public static HashMap<String, Long> timestamps = new HashMap<>();
    public static long lastCheckTime = 0;

    public static boolean isIntervalElapsed(long intervalSeconds) {
        long currentTime = System.currentTimeMillis();
        boolean result = (currentTime - lastCheckTime) >= (intervalSeconds * 1000);
        // Reset on every call, true or false, so calls every 2 s with intervalSeconds 5 keep
        // returning false.
        lastCheckTime = currentTime;
        return result;
    }

    public static boolean isCacheValid(String key) {
        if (timestamps.containsKey(key)) {
            long timestamp = timestamps.get(key);
            boolean isExpired = (System.currentTimeMillis() - timestamp) > (180 * 1000);
            return (timestamp != 0 && !isExpired);
        }
        return false;
    }
}
