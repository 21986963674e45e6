package engine;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Render engines that turn a print file into page bitmaps; the last registered engine that takes a
 * file renders it.
 */
public final class EngineRegistry {

    public interface Engine {
        boolean accepts(File file);

        int getPageCount(File file) throws IOException;

        /**
         * Page index of the file, scaled to fit maxWidth x maxHeight pixels.
         */
        Bitmap renderPage(File file, int index, int maxWidth, int maxHeight) throws IOException;
    }

    public static final List<Engine> engines = new ArrayList<>();

    public static synchronized void register(Engine engine) {
        engines.add(engine);
    }

    public static synchronized Engine find(File file) {
        for (int i = engines.size() - 1; i >= 0; i--) {
            if (engines.get(i).accepts(file)) {
                return engines.get(i);
            }
        }
        return null;
    }
}
