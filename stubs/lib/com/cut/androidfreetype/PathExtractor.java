// Stand-in for the FreeType glyph-outline helper (com.cut.androidfreetype), a native library not in the tree: outlines from Android's Paint.getTextPath.
package com.cut.androidfreetype;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.io.File;
import java.util.ArrayList;

/**
 * Loads a font file and gives the outline of one character at a time as contours of "x,y"
 * points. Coordinates are in FreeType's 26.6 units (64 per unit of text size), measured from
 * the baseline with y pointing down, so a glyph's top has its smallest y.
 */
public class PathExtractor {
    /** Units per unit of text size (FreeType's 26.6 fixed point). */
    private static final float UNITS = 64f;
    /** Distance between points taken along curved and straight edges, in output units. */
    private static final float STEP = 8f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** The font's vertical measures at the current text size, in output units. */
    public static class Metrics {
        public float ascender;
        public float descender;
        public float height;
    }

    public PathExtractor(String fontPath) {
        Typeface typeface = null;
        if (fontPath != null && new File(fontPath).isFile()) {
            try {
                typeface = Typeface.createFromFile(fontPath);
            } catch (RuntimeException e) {
                typeface = null;
            }
        }
        paint.setTypeface(typeface != null ? typeface : Typeface.DEFAULT);
        setTextSize(10);
    }

    public void setTextSize(float size) {
        paint.setTextSize(size * UNITS);
    }

    public void getMetrics(Metrics metrics) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        metrics.ascender = -fm.ascent;
        metrics.descender = -fm.descent;
        metrics.height = fm.descent - fm.ascent + fm.leading;
    }

    /**
     * Outlines the first character of text into path and bounds, and adds one list of points
     * per contour to contours. Returns false when the character has no outline (e.g. a space).
     */
    public boolean extractPath(String text, Path path, RectF bounds, ArrayList<ArrayList<String>> contours) {
        path.reset();
        bounds.setEmpty();
        if (text == null || text.isEmpty()) {
            return false;
        }
        int end = text.offsetByCodePoints(0, 1);
        paint.getTextPath(text, 0, end, 0, 0, path);
        path.computeBounds(bounds, true);
        if (bounds.isEmpty()) {
            return false;
        }
        PathMeasure measure = new PathMeasure(path, false);
        float[] pos = new float[2];
        boolean any = false;
        do {
            float length = measure.getLength();
            if (length <= 0) {
                continue;
            }
            ArrayList<String> points = new ArrayList<>();
            int steps = Math.max(2, (int) Math.ceil(length / STEP));
            for (int i = 0; i <= steps; i++) {
                measure.getPosTan(length * i / steps, pos, null);
                points.add(pos[0] + "," + pos[1]);
            }
            contours.add(points);
            any = true;
        } while (measure.nextContour());
        return any;
    }
}
