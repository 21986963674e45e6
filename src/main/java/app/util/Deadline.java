package app.util;

/**
 * A time limit that starts when it is made.
 */
public final class Deadline {
    public final long startMillis;

    public long timeoutMillis;

    public Deadline() {
        this(10000L);
    }

    public Deadline(long timeoutMillis) {
        this.startMillis = System.currentTimeMillis();
        this.timeoutMillis = timeoutMillis;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() - startMillis >= timeoutMillis;
    }
}
