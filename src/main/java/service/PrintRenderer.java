package service;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import engine.EngineRegistry;

/**
 * Turns a print file into JPEG page files sized for the printable area of the paper.
 */
public final class PrintRenderer {

    public interface RenderListener {
        void onFinished(boolean success);

        /**
         * @return false to stop rendering after this page
         */
        boolean onPageReady(File file, int pagesDone, int totalPages, boolean ready);
    }

    // Resolution of the page files
    public static final int DPI = 300;

    // Bumped by stopAll(); a rendering stops when it changes
    public static final AtomicInteger generation = new AtomicInteger();

    public final Context context;

    public PrintRenderer(Context context) {
        this.context = context;
    }

    public static void stopAll() {
        generation.incrementAndGet();
    }

    /**
     * @param printWidth  printable width in points
     * @param printLength printable length in points
     * @param pageHeight  height of the targeting paper, as given to CanonPrintJob.prepare
     * @param pageWidth   width of the targeting paper, as given to CanonPrintJob.prepare
     */
    public void render(File file, int pageHeight, int printWidth, int printLength, int pageWidth, RenderListener listener) {
        int started = generation.get();
        boolean success = false;
        try {
            EngineRegistry.Engine engine = file == null ? null : EngineRegistry.find(file);
            if (engine == null || printWidth <= 0 || printLength <= 0) {
                throw new IOException("nothing to render");
            }
            int maxWidth = printWidth * DPI / 72;
            int maxHeight = printLength * DPI / 72;
            int total = engine.getPageCount(file);
            for (int i = 0; i < total; i++) {
                if (generation.get() != started) {
                    throw new IOException("stopped");
                }
                Bitmap page = engine.renderPage(file, i, maxWidth, maxHeight);
                File out = new File(context.getCacheDir(), "print_" + System.currentTimeMillis() + "_" + i + ".jpg");
                try (OutputStream os = new FileOutputStream(out)) {
                    page.compress(Bitmap.CompressFormat.JPEG, 95, os);
                }
                page.recycle();
                if (!listener.onPageReady(out, i + 1, total, true)) {
                    throw new IOException("stopped");
                }
            }
            success = true;
        } catch (IOException | RuntimeException e) {
            app.util.Log.error(e.toString());
        }
        listener.onFinished(success);
    }
}
