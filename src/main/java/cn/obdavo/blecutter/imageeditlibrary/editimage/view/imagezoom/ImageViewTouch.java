/*
 * Adds pinch zoom and fling panning to the ImageViewTouchBase image view through the gesture
 * listeners returned by getGestureListener and getScaleListener. Flags decide whether scaling,
 * double tap and scrolling are allowed. Scale events zoom about the pinch focus within the view's
 * scale limits. Flings are reported to an optional FlingListener and, when the view is zoomed,
 * become a scroll.
 */
package cn.obdavo.blecutter.imageeditlibrary.editimage.view.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;

public class ImageViewTouch extends ImageViewTouchBase {

    public boolean doubleTapEnabled = true;
    public boolean scaleEnabled = true;
    public boolean scrollEnabled = true;
    public interface DoubleTapListener{}
    public interface SingleTapListener{}

    public int touchSlop;
    /**
     * Set to 1 when the touch slop is read and again after each pinch zoom; nothing here sets it
     * back to 0.
     */
    public int initialized;

    public float zoomStep;
    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns a new listener on each call.
     */
    public GestureDetector.OnGestureListener getGestureListener() {
        return new ImageViewTouch.FlingGestureListener();
    }

    public ScaleGestureDetector.OnScaleGestureListener getScaleListener() {
        return new ImageViewTouch.ZoomScaleListener();
    }

    @Override
    public void initTouchSlop() {
        super.initTouchSlop();
        // The platform touch slop, in pixels for this device's density.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        initialized = 1;
    }

    public boolean getDoubleTapEnabled() {
        return this.doubleTapEnabled;
    }

    public void setDoubleTapEnabled(boolean doubleTapEnabled) {
        this.doubleTapEnabled = doubleTapEnabled;
    }

    public void setDoubleTapListener(ImageViewTouch.DoubleTapListener listener) {
    }

    public void setSingleTapListener(ImageViewTouch.SingleTapListener listener) {
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
        // Turning scaling off also turns double tap off; turning it on turns double tap back on.
        this.setDoubleTapEnabled(scaleEnabled);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    public interface FlingListener{
        void onFling(MotionEvent start, MotionEvent end, float vx, float vy);
    }

    public ImageViewTouch.FlingListener flingListener;

    public void setFlingListener(ImageViewTouch.FlingListener listener) {
        this.flingListener = listener;
    }

    @Override
    public void onDrawableChanged(Drawable drawable, Matrix matrix, float scaleX, float scaleY) {
        super.onDrawableChanged(drawable, matrix, scaleX, scaleY);
        // Recomputed on every drawable change from the current maximum: a maximum scale of 3 gives
        // a step of 1.
        this.zoomStep = getMaxScale() / 3.0F;
    }


    public class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
        public FlingGestureListener() {
        }

        @Override
        public boolean onFling(MotionEvent start, MotionEvent end, float vX, float vY) {
            return ImageViewTouch.this.handleFling(start, end, vX, vY);
        }
    }

    public class ZoomScaleListener extends  ScaleGestureDetector.SimpleOnScaleGestureListener {
        /**
         * Set by the first onScale call and never cleared in this class, so only that first event
         * is skipped.
         */
        public boolean scaling = false;


        public ZoomScaleListener() {
        }


        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float span = detector.getCurrentSpan() - detector.getPreviousSpan();
            // Every branch returns true, so ScaleGestureDetector treats each event as handled and
            // measures the next factor from this event, not from the gesture start.
            float targetScale = ImageViewTouch.this.getScale() * detector.getScaleFactor();
            if (ImageViewTouch.this.scaleEnabled) {
                // A zero span means the fingers kept their distance, and such an event does not
                // zoom.
                if (this.scaling && span != 0.0F) {
                    ImageViewTouch.this.userScaled = true;
                    // Clamped to [minScale - 0.1, maxScale]. With scale 1 and limits 1 and 3,
                    // factor 1.5 gives 1.5, while factor 0.5 gives 0.9, slightly below the
                    // minimum.
                    targetScale = Math.min(ImageViewTouch.this.getMaxScale(), Math.max(targetScale, ImageViewTouch.this.getMinScale() - 0.1F));
                    ImageViewTouch.this.zoomTo(targetScale, detector.getFocusX(), detector.getFocusY());
                    ImageViewTouch.this.initialized = 1;
                    ImageViewTouch.this.invalidate();
                    return true;
                }

                if (!this.scaling) {
                    this.scaling = true;
                }

                return true;
            } else {
                return true;
            }
        }
    }

    public boolean handleFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        if (!this.scrollEnabled) {
            return false;
        } else {
            if (this.flingListener != null) {
                // While scrolling is enabled, the listener hears every fling before the pointer
                // and scale checks.
                this.flingListener.onFling(start, end, velocityX, velocityY);
            }

            if (start.getPointerCount() <= 1 && end.getPointerCount() <= 1) {
                // At exactly scale 1 a fling does nothing; only a zoomed view is panned.
                if (this.getScale() == 1.0F) {
                    return false;
                } else {
                    float diffX = end.getX() - start.getX();
                    float diffY = end.getY() - start.getY();
                    // A fling faster than 800 px/s on either axis scrolls by half the drag
                    // distance, with 300 as scrollBy's duration argument; a 400 px drag to the
                    // right moves the image 200 px.
                    if (Math.abs(velocityX) > 800.0F || Math.abs(velocityY) > 800.0F) {
                        this.userScaled = true;
                        this.scrollBy(diffX / 2.0F, diffY / 2.0F, 300.0D);
                        this.invalidate();
                        return true;
                    } else {
                        return false;
                    }
                }
            } else {
                return false;
            }
        }
    }
}
