/*
 * A TextView whose text paint gets a white–red–white horizontal gradient that is shifted on each
 * frame so that it sweeps across the text. onSizeChanged builds the gradient and matrix once the
 * width is known; after that, each onDraw moves the offset and asks for another frame 100 ms
 * later.
 */
package cn.obdavo.blecutter.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 需要渐变闪动的控件
 */

@SuppressLint("AppCompatCustomView")
public class SearchTextView extends TextView {
    public Paint paint;
    public int viewWidth = 0;
    public LinearGradient gradient;
    public Matrix matrix;
    public int offset;


    public SearchTextView(Context context) {
        super(context);
    }

    public SearchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (matrix != null) {
            // Integer steps of one fifth of the width that wrap to −width once past 2 × width.
            // Example: for width 500 the offset runs 100…1000, then 1100 wraps to −500.
            offset += viewWidth / 5;
            if (offset > viewWidth * 2) {
                offset = -viewWidth;
            }
            matrix.setTranslate(offset, 0);
            gradient.setLocalMatrix(matrix);
            postInvalidateDelayed(100);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs only while viewWidth is 0, so later size changes keep the first gradient; a first
        // width of 0 leaves the animation off until a later call.
        if (viewWidth == 0) {
            viewWidth = getMeasuredWidth();
            if (viewWidth > 0) {
                paint = getPaint();
                gradient = new LinearGradient(0, 0, viewWidth, 0,
                        new int[]{Color.WHITE, Color.RED, Color.WHITE,}, null, Shader.TileMode.CLAMP);
                paint.setShader(gradient);
                matrix = new Matrix();
            }
        }

    }
}
