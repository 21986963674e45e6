package core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

import engine.EngineRegistry;

/**
 * Renders JPEG images (one page) and PDF documents (one bitmap per page). A landscape picture on
 * a portrait page is turned a quarter.
 */
public final class DefaultEngine implements EngineRegistry.Engine {

    public static boolean isPdf(File file) {
        return file.getName().toLowerCase().endsWith(".pdf");
    }

    @Override
    public boolean accepts(File file) {
        String name = file.getName().toLowerCase();
        return isPdf(file) || name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".jpe");
    }

    @Override
    public int getPageCount(File file) throws IOException {
        if (!isPdf(file)) {
            return 1;
        }
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            return renderer.getPageCount();
        }
    }

    @Override
    public Bitmap renderPage(File file, int index, int maxWidth, int maxHeight) throws IOException {
        if (isPdf(file)) {
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(fd);
                 PdfRenderer.Page page = renderer.openPage(index)) {
                float scale = Math.min(maxWidth / (float) page.getWidth(), maxHeight / (float) page.getHeight());
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) (page.getWidth() * scale)),
                        Math.max(1, (int) (page.getHeight() * scale)), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT);
                return bitmap;
            }
        }
        Bitmap src = BitmapFactory.decodeFile(file.getPath());
        if (src == null) {
            throw new IOException("not an image: " + file);
        }
        Matrix m = new Matrix();
        int w = src.getWidth();
        int h = src.getHeight();
        if ((w > h) != (maxWidth > maxHeight)) {
            m.postRotate(90);
            int t = w;
            w = h;
            h = t;
        }
        float scale = Math.min(maxWidth / (float) w, maxHeight / (float) h);
        m.postScale(scale, scale);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
    }
}
