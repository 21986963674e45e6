package search;

import java.util.ArrayList;
import java.util.List;

import device.SearchTask;

/**
 * Search tasks waiting to run, in order.
 */
public final class SearchQueue {
    public static final class Entry {
        public final int id;
        public final SearchTask task;

        public Entry(int id, SearchTask task) {
            this.id = id;
            this.task = task;
        }
    }

    public final Object lock = new Object();

    public final List<Entry> entries = new ArrayList<>();
}
