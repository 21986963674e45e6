/*
 * Callback for progress and for a switch to another task by index.
 */
package app.fps;

public interface TaskListener {
    void onProgress(int progress);

    void onTaskChanged(int taskIndex, CancellableTask task);
}
