package recorder;

import com.blankj.utilcode.util.FileIOUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import config.AppPaths;

/**
 * Records the main screen's sessions in AppPaths.logDir/session.log: one line when a session
 * starts and one with its length when it stops.
 */
public class SessionRecorder {
    private static final SessionRecorder instance = new SessionRecorder();
    private long startTime;

    public static SessionRecorder getInstance() {
        return instance;
    }

    public synchronized void start() {
        if (startTime != 0) {
            return;
        }
        startTime = System.currentTimeMillis();
        append("start " + format(startTime));
    }

    public synchronized void stop() {
        if (startTime == 0) {
            return;
        }
        long end = System.currentTimeMillis();
        append("stop " + format(end) + " after " + (end - startTime) / 1000 + " s");
        startTime = 0;
    }

    private static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(time));
    }

    private static void append(String line) {
        FileIOUtils.writeFileFromString(AppPaths.logDir + "session.log", line + "\n", true);
    }
}
