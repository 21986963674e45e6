/*
 * Lazily created shared holder of a cached thread pool for background work and a Handler that
 * posts to the Android main thread.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class AppExecutors {
    public static AppExecutors mInstance;

    public final ExecutorService mExecutor;

    /**
     * Static but assigned in the constructor, so postToMain works only after an instance exists.
     * Each new instance replaces it.
     */
    public static Handler mainHandler;

    public AppExecutors() {
        mExecutor = Executors.newCachedThreadPool();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static AppExecutors getInstance() {
        if (mInstance == null) {
            // The second check runs under the class lock, so only one instance is ever built by
            // getInstance.
            synchronized (AppExecutors.class) {
                if (mInstance == null) {
                    mInstance = new AppExecutors();
                }
            }
        }

        return mInstance;
    }

    public void execute(Runnable command) {
        mExecutor.execute(command);
    }

    public void postToMain(Runnable run) {
        mainHandler.post(run);
    }

    /**
     * Unlike execute, submit returns a Future that holds the task's exception.
     */
    public Future<?> submit(Runnable task) {
        return mExecutor.submit(task);
    }

}
