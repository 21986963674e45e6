package sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * 文字贴图：按文字、颜色和字体画成位图，修改文字时重画，位置和旋转保留
 */
public class TextStickerItem extends StickerItem {
    private static final float TEXT_SIZE = 64f;
    public String text;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextStickerItem(String text, int color, Typeface typeface) {
        super(null);
        type = 1;
        paint.setTextSize(TEXT_SIZE);
        setText(text, color, typeface);
    }

    public void setText(String text, int color, Typeface typeface) {
        this.text = text;
        paint.setColor(color);
        paint.setTypeface(typeface);
        String[] lines = text.split("\n", -1);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float lineHeight = metrics.bottom - metrics.top;
        float width = 1f;
        for (String line : lines) {
            width = Math.max(width, paint.measureText(line));
        }
        bitmap = Bitmap.createBitmap((int) Math.ceil(width), (int) Math.ceil(lineHeight * lines.length),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], 0, i * lineHeight - metrics.top, paint);
        }
    }
}
