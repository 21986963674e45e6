/*
 * Contract for a named unit of work that can run, cancel and reset.
 */
package app.fps;

/**
 * Task
 */
public interface CancellableTask {
    void execute();

    void cancel();

    void reset();

    String getName();
}
