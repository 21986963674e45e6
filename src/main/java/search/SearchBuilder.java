package search;

import java.util.ArrayList;
import java.util.List;

import app.printer.PrinterInfo;
import device.DeviceBase;

/**
 * Runs queued search tasks and picks the device that matches one of the targets (identifier, IP
 * address, MAC address or serial number).
 */
public final class SearchBuilder {
    public final List<String> targets = new ArrayList<>();

    public final SearchQueue queue = new SearchQueue();

    public int nextId;

    public SearchBuilder addTarget(String target) {
        targets.add(target);
        return this;
    }

    public DeviceBase find() {
        while (true) {
            SearchQueue.Entry entry;
            synchronized (queue.lock) {
                if (queue.entries.isEmpty()) {
                    return null;
                }
                entry = queue.entries.remove(0);
            }
            for (PrinterInfo found : entry.task.run()) {
                if (matches(found)) {
                    return found;
                }
            }
        }
    }

    public boolean matches(PrinterInfo found) {
        for (String t : targets) {
            if (t == null) {
                continue;
            }
            if (t.equalsIgnoreCase(found.identifier) || t.equals(found.address)
                    || t.equalsIgnoreCase(found.macAddress) || t.equals(found.serialNumber)) {
                return true;
            }
        }
        return false;
    }
}
