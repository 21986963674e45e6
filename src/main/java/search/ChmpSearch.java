package search;

import device.SearchTask;

/**
 * Search by the printers' own discovery protocol.
 */
public final class ChmpSearch extends SearchTask {
    public ChmpSearch(String target) {
        super(target);
    }
}
