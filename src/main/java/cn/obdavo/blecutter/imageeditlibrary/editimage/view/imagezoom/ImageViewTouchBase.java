package cn.obdavo.blecutter.imageeditlibrary.editimage.view.imagezoom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a drawable through two matrices: the base one fits the drawable into the view (by the
 * display type), the user one holds the zoom and pan on top of it. Scale 1 is the fitted size.
 * Touches go to the gesture and scale listeners that a subclass supplies.
 */
public class ImageViewTouchBase extends AppCompatImageView {

    public enum DisplayType {
        /** The drawable at its own size, centred. */
        NONE,
        /** The drawable scaled to fit the view, up or down. */
        FIT_TO_SCREEN,
        /** Scaled down to fit when larger than the view, else its own size. */
        FIT_IF_BIGGER
    }

    public final Matrix baseMatrix = new Matrix();
    public final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final float[] values = new float[9];
    public DisplayType displayType = DisplayType.FIT_TO_SCREEN;
    public float maxScale = 1f;
    public float minScale = 1f;
    public boolean userScaled = false;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        initTouchSlop();
    }

    /** Sets up the touch detectors; subclasses read their own slop after calling it. */
    public void initTouchSlop() {
        GestureDetector.OnGestureListener gestureListener = getGestureListener();
        ScaleGestureDetector.OnScaleGestureListener scaleListener = getScaleListener();
        gestureDetector = gestureListener == null ? null : new GestureDetector(getContext(), gestureListener);
        scaleDetector = scaleListener == null ? null : new ScaleGestureDetector(getContext(), scaleListener);
    }

    public GestureDetector.OnGestureListener getGestureListener() {
        return null;
    }

    public ScaleGestureDetector.OnScaleGestureListener getScaleListener() {
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        if (scaleDetector != null) {
            handled = scaleDetector.onTouchEvent(event);
        }
        if (gestureDetector != null && (scaleDetector == null || !scaleDetector.isInProgress())) {
            handled |= gestureDetector.onTouchEvent(event);
        }
        return handled || super.onTouchEvent(event);
    }

    public void setDisplayType(DisplayType type) {
        if (type != displayType) {
            displayType = type;
            userScaled = false;
            suppMatrix.reset();
            layoutDrawable();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The constructor of ImageView may set a drawable before the fields exist.
        if (suppMatrix != null) {
            suppMatrix.reset();
            userScaled = false;
            layoutDrawable();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            layoutDrawable();
        }
    }

    private void layoutDrawable() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            setImageMatrix(getImageViewMatrix());
            return;
        }
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        float fit = Math.min(viewWidth / width, viewHeight / height);
        float scale;
        if (displayType == DisplayType.FIT_TO_SCREEN) {
            scale = fit;
        } else if (displayType == DisplayType.FIT_IF_BIGGER) {
            scale = Math.min(1f, fit);
        } else {
            scale = 1f;
        }
        baseMatrix.postScale(scale, scale);
        baseMatrix.postTranslate((viewWidth - width * scale) / 2f + getPaddingLeft(),
                (viewHeight - height * scale) / 2f + getPaddingTop());
        // Up to four times the size at which the drawable fills the view, never below the fit.
        maxScale = Math.max(1f, Math.max(width / viewWidth, height / viewHeight) * 4f);
        minScale = 1f;
        setImageMatrix(getImageViewMatrix());
        onDrawableChanged(drawable, baseMatrix, minScale, maxScale);
    }

    /** Called when a drawable has been laid out, with its base matrix and scale bounds. */
    public void onDrawableChanged(Drawable drawable, Matrix matrix, float minScale, float maxScale) {
    }

    /** The matrix the drawable is drawn with: base then the user's zoom and pan. */
    public Matrix getImageViewMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    public float getScale() {
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public float getMinScale() {
        return minScale;
    }

    public float getMaxScale() {
        return maxScale;
    }

    /** Zooms to scale around the view point (centerX, centerY). */
    public void zoomTo(float scale, float centerX, float centerY) {
        float factor = scale / getScale();
        suppMatrix.postScale(factor, factor, centerX, centerY);
        keepInView();
        setImageMatrix(getImageViewMatrix());
    }

    /** Pans by (dx, dy) over durationMs milliseconds. */
    public void scrollBy(float dx, float dy, double durationMs) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration((long) durationMs);
        final float[] done = {0f};
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            suppMatrix.postTranslate(dx * (f - done[0]), dy * (f - done[0]));
            done[0] = f;
            keepInView();
            setImageMatrix(getImageViewMatrix());
        });
        animator.start();
    }

    /**
     * A drawable smaller than the view is centred on that axis; a larger one may not leave a gap
     * at its edges.
     */
    private void keepInView() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageViewMatrix().mapRect(rect);
        float dx = offset(rect.left, rect.right, getWidth());
        float dy = offset(rect.top, rect.bottom, getHeight());
        suppMatrix.postTranslate(dx, dy);
    }

    private static float offset(float start, float end, int size) {
        float length = end - start;
        if (length < size) {
            return (size - length) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0f;
    }
}
