package sticker;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * 画布上的一张贴图：位图和它的变换矩阵。type 0 为图片贴图，1 为文字贴图
 */
public class StickerItem {
    public Bitmap bitmap;
    public final Matrix matrix = new Matrix();
    public boolean selected;
    public int type;

    public StickerItem(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** 绕贴图中心旋转 degrees 度 */
    public void rotate(float degrees) {
        float[] center = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(center);
        matrix.postRotate(degrees, center[0], center[1]);
    }

    public void translate(float dx, float dy) {
        matrix.postTranslate(dx, dy);
    }

    /** 画布上的点 (x, y) 是否落在贴图内（按变换后的外接矩形） */
    public boolean contains(float x, float y) {
        RectF rect = getBounds();
        return rect.contains(x, y);
    }

    public RectF getBounds() {
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(rect);
        return rect;
    }
}
