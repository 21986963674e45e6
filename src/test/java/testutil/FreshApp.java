package testutil;

import app.util2.KeyValueStore;

import com.blankj.utilcode.util.Utils;

import database.AppDatabase;

import java.lang.reflect.Field;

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
        Utils.init(RuntimeEnvironment.getApplication());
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
    }
}
