/*
 * Static hooks that let a replaceable function create or wrap RxJava schedulers. createScheduler
 * either calls the supplier directly or passes it to schedulerInitHandler. decorateScheduler
 * passes an existing scheduler through schedulerHandler. Both handler fields are volatile, and
 * each method reads its handler once into a local, so a handler swapped mid-call is not half-used.
 */
package app.scheduler;

import io.reactivex.Scheduler;

import io.reactivex.functions.Function;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class SchedulerHooks {

    public static volatile Function<Callable<Scheduler>, Scheduler> schedulerInitHandler;

    /**
     * Any throwable from f is handed to ExceptionHelper.wrapOrThrow and its result is thrown.
     */
    public static <T, R> R applyFunction(Function<T, R> f, T t) {
        try {
            return f.apply(t);
        } catch (Throwable ex) {
            throw io.reactivex.internal.util.ExceptionHelper.wrapOrThrow(ex);
        }
    }

    public static Scheduler applyInitHandler(Function<Callable<Scheduler>, Scheduler> f, Callable<Scheduler> s) {
        Scheduler scheduler = applyFunction(f, s);
        // The init handler's result must be non-null, or NullPointerException is thrown.
        Objects.requireNonNull(scheduler, "Scheduler Callable returned null");
        return scheduler;
    }

    public static Scheduler callSchedulerSupplier(Callable<Scheduler> s) {
        try {
            Scheduler scheduler = s.call();
            // The null check sits inside the try, so its NullPointerException also goes through
            // wrapOrThrow. wrapOrThrow rethrows runtime exceptions as they are and wraps checked
            // ones.
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return scheduler;
        } catch (Throwable ex) {
            throw io.reactivex.internal.util.ExceptionHelper.wrapOrThrow(ex);
        }
    }

    public static Scheduler createScheduler(Callable<Scheduler> scheduler) {
        Objects.requireNonNull(scheduler, "scheduler == null");
        Function<Callable<Scheduler>, Scheduler> f = schedulerInitHandler;
        if (f == null) {
            return callSchedulerSupplier(scheduler);
        }
        return applyInitHandler(f, scheduler);
    }

    public static volatile Function<Scheduler, Scheduler> schedulerHandler;

    /**
     * Passes the given scheduler through the scheduler handler, if one is set.
     */
    public static Scheduler decorateScheduler(Scheduler scheduler) {
        Objects.requireNonNull(scheduler, "scheduler == null");
        Function<Scheduler, Scheduler> f = schedulerHandler;
        if (f == null) {
            return scheduler;
        }
        // Unlike createScheduler, the handler's result is returned without a null check.
        return applyFunction(f, scheduler);
    }
}
