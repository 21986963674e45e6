/*
 * Measures frame rate from OpenCV tick counts and keeps it as text to draw. Call update once per
 * frame: the first call only initializes, then every 20th frame replaces the text. drawText needs
 * update to have run at least once, since paint and text are null before that.
 */
package app.fps;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.text.DecimalFormat;

import org.opencv.core.Core;

/**
 * 计算FPS
 */
public class FpsCounter {

    public static final DecimalFormat decimalFormat = new DecimalFormat("0.00"); // 保留2位小数。
    public Paint paint;                // 文字笔刷
    public String text;                // 显示的文字
    public boolean initialized = false;    // 是否已初始化

    public int frameCount;            // 帧计数器
    public double tickFrequency;    // 系统时钟的频率
    public long lastTick;            // 上次帧的系统时钟数
    public int width = 0, height = 0;

    public void drawText(Canvas canvas, float x, float y) {
        canvas.drawText(text, x, y, paint);
    }

    public void setSize(int w, int h) {
        width = w;
        height = h;
    }

    public void initialize() {
        frameCount = 0;
        tickFrequency = Core.getTickFrequency();
        lastTick = Core.getTickCount();
        text = "";
        paint = new Paint();
        paint.setColor(Color.BLUE);
        paint.setTextSize(20);
    }

    public void update() {
        if (!initialized) {
            initialize();
            initialized = true;
        } else {
            if (++frameCount % 20 == 0) {
                long curTick = Core.getTickCount();
                // Twenty frames' worth of ticks over the ticks elapsed. With 1,000,000 ticks per
                // second and 500,000 elapsed, 20 * 1,000,000 / 500,000 = 40 FPS.
                double frameRate = (tickFrequency * 20.0d) / (curTick - lastTick);
                lastTick = curTick;
                // The size is shown only when both sides set through setSize are non-zero.
                if (0 != width && 0 != height) {
                    text = decimalFormat.format(frameRate) + " FPS@" + width + "x" + height;
                } else {
                    text = decimalFormat.format(frameRate) + " FPS";
                }
            }
        }
    }

}
