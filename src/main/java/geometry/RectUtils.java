package geometry;

import android.graphics.Point;
import android.graphics.RectF;

/**
 * Rectangle maths for the editors' handles and shapes. Angles are in degrees, clockwise on
 * screen.
 */
public class RectUtils {

    /**
     * Scales the rectangle about its own centre.
     */
    public static void scaleRect(RectF rect, float scale) {
        float w = rect.width() * scale;
        float h = rect.height() * scale;
        float cx = rect.centerX();
        float cy = rect.centerY();
        rect.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
    }

    /**
     * Moves the rectangle so its centre turns by degrees around (cx, cy); its size is kept.
     */
    public static void rotateRect(RectF rect, float cx, float cy, float degrees) {
        float[] c = rotate(rect.centerX(), rect.centerY(), cx, cy, degrees);
        rect.offset(c[0] - rect.centerX(), c[1] - rect.centerY());
    }

    public static void rotatePoint(Point point, float cx, float cy, float degrees) {
        float[] p = rotate(point.x, point.y, cx, cy, degrees);
        point.set(Math.round(p[0]), Math.round(p[1]));
    }

    private static float[] rotate(float x, float y, float cx, float cy, float degrees) {
        double rad = Math.toRadians(degrees);
        double cos = Math.cos(rad);
        double sin = Math.sin(rad);
        float dx = x - cx;
        float dy = y - cy;
        return new float[]{(float) (cx + dx * cos - dy * sin), (float) (cy + dx * sin + dy * cos)};
    }
}
