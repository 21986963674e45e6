package app.util2;

/**
 * One shared gate: passes at most once a second.
 */
public class ThrottleUtils {
    private static long lastTime = 0;

    public static synchronized boolean isOneSecondPassed() {
        long now = System.currentTimeMillis();
        if (now - lastTime >= 1000) {
            lastTime = now;
            return true;
        }
        return false;
    }
}
