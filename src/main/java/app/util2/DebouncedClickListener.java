package app.util2;

import android.view.View;

/**
 * A click listener that ignores clicks coming within 500 ms of the last one it passed on.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    public static final long MIN_INTERVAL_MS = 500;
    private long lastClickTime;

    public abstract void onDebouncedClick(View v);

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_INTERVAL_MS) {
            lastClickTime = now;
            onDebouncedClick(v);
        }
    }
}
