package app.scheduler;

import a8.m_2;

import app.functional.g_2;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class SchedulerHooks {

    public static volatile g_2<Callable<m_2>, m_2> schedulerInitHandler;

    /**
     * Any throwable from f is handed to e8.a_2.a and its result is thrown.
     */
    public static <T, R> R applyFunction(g_2<T, R> f, T t) {
        try {
            return f.apply(t);
        } catch (Throwable ex) {
            throw e8.a_2.a(ex);
        }
    }

    public static m_2 applyInitHandler(g_2<Callable<m_2>, m_2> f, Callable<m_2> s) {
        m_2 scheduler = applyFunction(f, s);
        Objects.requireNonNull(scheduler, "Scheduler Callable returned null");
        return scheduler;
    }

    public static m_2 callSchedulerSupplier(Callable<m_2> s) {
        try {
            m_2 scheduler = s.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return scheduler;
        } catch (Throwable ex) {
            throw e8.a_2.a(ex);
        }
    }

    /**
     * The handler is read once into a local so a concurrent change to the volatile field cannot
     * slip between the null check and the call. Either path rejects a null scheduler with
     * NullPointerException.
     */
    public static m_2 createScheduler(Callable<m_2> scheduler) {
        Objects.requireNonNull(scheduler, "scheduler == null");
        g_2<Callable<m_2>, m_2> f = schedulerInitHandler;
        if (f == null) {
            return callSchedulerSupplier(scheduler);
        }
        return applyInitHandler(f, scheduler);
    }

    public static volatile g_2<m_2, m_2> schedulerHandler;

    /**
     * Passes the given scheduler through the scheduler handler, if one is set.
     */
    public static m_2 decorateScheduler(m_2 scheduler) {
        Objects.requireNonNull(scheduler, "scheduler == null");
        // Same single read of the volatile handler as in createScheduler.
        g_2<m_2, m_2> f = schedulerHandler;
        if (f == null) {
            return scheduler;
        }
        return applyFunction(f, scheduler);
    }
}
