/*
 * Keeps a static, ordered list of printer handlers and asks each in registration order to resolve
 * a target printer, returning the first non-null result.
 */
package app.printer;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.util.ArrayList;
import java.util.List;

public final class PrinterHandlers {

    public static List<PrinterHandler> handlers = new ArrayList<>();

    public interface PrinterHandler {
        @Nullable
        @WorkerThread
        PrinterInfo handle(PrinterInfo target);
    }

    @Nullable
    @WorkerThread
    public static PrinterInfo resolve(PrinterInfo target) {
        // find a resolved entity with specified target(s).
        for (PrinterHandler it : handlers) {
            // Once a handler returns non-null, later handlers are not consulted. With no handlers
            // registered, or none matching, the result is null.
            PrinterInfo resolved = it.handle(target);
            if (resolved != null) {
                return resolved;
            }
        }

        return null;
    }

    public static void register(PrinterHandler handler) {
        handlers.add(handler);
    }
}
