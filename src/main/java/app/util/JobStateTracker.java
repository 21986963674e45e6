package app.util;

import android.content.Context;
import android.os.PowerManager;

/**
 * Keeps the device awake while a print job runs; start and stop calls are counted.
 */
public final class JobStateTracker {
    public static JobStateTracker instance;

    public final PowerManager.WakeLock wakeLock;

    public int running;

    public JobStateTracker(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = pm == null ? null : pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "blecutter:print");
    }

    public static synchronized JobStateTracker getInstance(Context context) {
        if (instance == null) {
            instance = new JobStateTracker(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void start() {
        if (running++ == 0 && wakeLock != null) {
            wakeLock.acquire(10 * 60 * 1000L);
        }
    }

    public synchronized void stop() {
        if (running > 0 && --running == 0 && wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
