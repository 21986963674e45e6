package testutil;

import app.util2.KeyValueStore;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import config.AppPaths;

import database.AppDatabase;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.data.net.ApiRequests;

import java.lang.reflect.Field;
import java.io.File;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric gives each test a new Application and data folder; the app's singletons, made once
 * per process, must be made again for it. Call from a @Before.
 */
public final class FreshApp {
    private FreshApp() {
    }

    public static void reset() throws Exception {
        awaitAppThreads();
        Utils.init(RuntimeEnvironment.getApplication());
        // The app's folder is fixed once per process (AppPaths); a new install starts it empty.
        FileUtils.deleteAllInDir(AppPaths.rootDir);
        for (Class<?> c : new Class<?>[]{AppDatabase.class, KeyValueStore.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        // The screens of earlier tests are still registered on the old bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // Threads that earlier tests' screens left running fail on their stopped stand-ins; the
        // app's crash reporter would then end the whole test JVM.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        // A new process: no count reply of the cutter yet, no refused query of an earlier device.
        MApp.isFirstLaunch = false;
        MApp.startTime = 0;
        Field pending = ApiRequests.class.getDeclaredField("pendingCutAuthQuery");
        pending.setAccessible(true);
        pending.set(null, null);
    }

    /**
     * Threads of earlier tests that still run the app's code (a catalogue import, a download)
     * would write into this test's stores and shared folders: waits up to 20 s for them.
     */
    private static void awaitAppThreads() throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (appCodeRunning() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
    }

    /** Whether a thread other than this one has a frame of the app's own code (src/main/java). */
    private static boolean appCodeRunning() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() == Thread.currentThread()) {
                continue;
            }
            for (StackTraceElement frame : thread.getValue()) {
                String outer = frame.getClassName().split("\\$")[0];
                if (new File("src/main/java/" + outer.replace('.', '/') + ".java").exists()) {
                    return true;
                }
            }
        }
        return false;
    }
}
