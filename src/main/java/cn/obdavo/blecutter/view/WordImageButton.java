package cn.obdavo.blecutter.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * 图标按钮：图标上写出按钮的文字（contentDescription）
 */
@SuppressLint("AppCompatCustomView")
public class WordImageButton extends ImageButton {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint platePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF plate = new RectF();

    public WordImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        platePaint.setColor(0x99000000);
    }

    /**
     * The word is drawn over the image on a dark plate (readable on any colour), at 12sp or
     * smaller so that it fits the width; it is faded while the button is disabled.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence word = getContentDescription();
        if (word == null || word.length() == 0) {
            return;
        }
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(12 * scaled);
        float room = getWidth() - 8 * getResources().getDisplayMetrics().density;
        float width = paint.measureText(word, 0, word.length());
        if (width > room && room > 0) {
            paint.setTextSize(12 * scaled * room / width);
            width = room;
        }
        paint.setAlpha(isEnabled() ? 255 : 128);
        platePaint.setAlpha(isEnabled() ? 0x99 : 0x4c);
        float x = getWidth() / 2f;
        float y = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        float half = width / 2f;
        float pad = 2 * getResources().getDisplayMetrics().density;
        plate.set(x - half - pad, y + paint.ascent() - pad, x + half + pad, y + paint.descent() + pad);
        canvas.drawRoundRect(plate, pad, pad, platePaint);
        canvas.drawText(word, 0, word.length(), x, y, paint);
    }
}
