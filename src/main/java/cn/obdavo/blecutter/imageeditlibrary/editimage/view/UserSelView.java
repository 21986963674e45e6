/*
 * Shows one bitmap on a translucent GL surface placed above the window, and lets the user drag it
 * with one finger or scale or rotate it with two. setBitmap takes ownership of the bitmap,
 * recycling the previous one, and calls layoutImage. layoutImage builds the matrix, the image
 * rectangle, a padded rectangle 25 px larger on each side and 60 px corner handles; onDraw then
 * paints the bitmap through that matrix. Touch moves go to translate or scaleOrRotate, which
 * change the matrix and these rectangles together. imageRect is only moved and scaled, never
 * rotated, so hit tests use its unrotated bounds; cropMode picks whether two-finger moves scale or
 * rotate.
 */
package cn.obdavo.blecutter.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.imageeditlibrary.editimage.EditImageActivity;

import com.blankj.utilcode.util.ToastUtils;

import app.util2.ThemeUtils;

import geometry.RectUtils;

import render.GlRenderer;

public class UserSelView extends GLSurfaceView {
    /**
     * Set by init only when the hosting context is the edit activity; otherwise it stays null and
     * the bottom-menu calls in onTouchEvent are skipped.
     */
    public EditImageActivity editActivity;
    public Context context;

    /**
     * Owned by this view: replacing or clearing it recycles the old bitmap, so a caller must not
     * keep drawing one it passed in.
     */
    public Bitmap bitmap;

    public final Paint borderPaint = new Paint();

    public final Paint maskPaint = new Paint();

    //触摸模式：0 无，1 拖动，3 双指缩放/旋转
    public int touchMode;


    //当前图片的矩形框
    public RectF imageRect;

    //图片基矩形框
    public RectF paddedRect;

    //图片的初始宽度
    public float baseWidth;

    //图片的旋转角度
    public float rotation = 0;

    //编辑模式：1 缩放，2 旋转
    public int cropMode = 1;


    /**
     * Last position of pointer 0, the start point of the next move step in both drag and
     * two-finger modes.
     */
    public float lastX;
    public float lastY;

    public RectF topLeftHandle;
    public Rect thumbRect;
    public RectF rotateTopLeftHandle;
    public RectF bottomRightHandle;
    public RectF rotateBottomRightHandle;

    public Rect bitmapBounds;
    /**
     * Maps bitmap pixels to view coordinates; every move, scale and rotation is post-concatenated,
     * so it holds the whole transform since layoutImage.
     */
    public Matrix matrix;

    /**
     * Reused by containsPoint on each call instead of allocating a new point.
     */
    public final Point touchPoint = new Point(0, 0);

    public UserSelView(Context context) {
        super(context);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        init(context);
    }

    public void setBitmap(Bitmap bitmap) {
        if (null != this.bitmap) {
            ThemeUtils.recycleBitmap(this.bitmap);
            this.bitmap = null;
        }
        this.bitmap = bitmap;
        // layoutImage must run before any touch handling, because translate and scaleOrRotate use
        // the rectangles it creates.
        layoutImage();
        invalidate();
    }

    public void clearBitmap() {
        if (null != this.bitmap) {
            ThemeUtils.recycleBitmap(this.bitmap);
            this.bitmap = null;
            // Only the matrix is reset; imageRect and the handles keep their last positions until
            // the next setBitmap.
            matrix = new Matrix();
            invalidate();
            ToastUtils.showLong(MApp.getInstance().getString(R.string.pictures_view_is_null));
        }
    }

    public final boolean containsPoint(float x, float y) {
        // Coordinates are truncated to whole pixels before the test, so (10.9, 4.2) is tested as
        // (10, 4).
        touchPoint.set((int) x, (int) y);
        return imageRect.contains(touchPoint.x, touchPoint.y);
    }

    public final void init(Context context) {
        // 8-bit RGBA with a 16-bit depth buffer and no stencil; the alpha channel and translucent
        // format let views below show through the surface.
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        setZOrderOnTop(true);
        setRenderer(new GlRenderer());
        // A SurfaceView skips its own onDraw until this flag is cleared; the bitmap is drawn there.
        setWillNotDraw(false);

        this.context = context;
        touchMode = 0;
        borderPaint.setColor(Color.RED);
        borderPaint.setAlpha(100);
        if (context instanceof EditImageActivity) {
            this.editActivity = (EditImageActivity) context;
        }
    }

    public void layoutImage() {
        if(bitmap != null){
            bitmapBounds = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

            //等比缩放图片
            int displayWidth = Math.max(bitmap.getWidth(), getWidth() >> 1);
            int displayHeight = bitmap.getHeight() * displayWidth / bitmap.getWidth();
            int initialX = (getWidth() >> 1) - (displayWidth >> 1);
            int initialY = (getHeight() >> 1) - (displayHeight >> 1);
            imageRect = new RectF(initialX, initialY, initialX + displayWidth, initialY + displayHeight);

            matrix = new Matrix();
            // The translate comes first and the scale pivots on the moved top-left corner, so that
            // corner stays at imageRect's top-left; in the example the factor is 2.5 on both axes.
            matrix.postTranslate(imageRect.left, imageRect.top);
            matrix.postScale((float) displayWidth / bitmap.getWidth(), (float) displayHeight / bitmap.getHeight(), imageRect.left, imageRect.top);

            // Reference width for the lower size bound checked in scaleOrRotate.
            baseWidth = imageRect.width();
            paddedRect = new RectF(imageRect);
            expandPaddedRect();

            thumbRect = new Rect(0, 0, 50, 50);
            // Each handle is a 60 px square centered on a corner of the padded rectangle.
            topLeftHandle = new RectF(paddedRect.left - 30, paddedRect.top - 30, paddedRect.left + 30, paddedRect.top + 30);
            bottomRightHandle = new RectF(paddedRect.right - 30, paddedRect.bottom - 30, paddedRect.right + 30, paddedRect.bottom + 30);
            // The rotate copies start equal to the plain handles and are the only ones passed to
            // RectUtils.rotateRect; the plain handles only follow moves and scales.
            rotateBottomRightHandle = new RectF(bottomRightHandle);
            rotateTopLeftHandle = new RectF(topLeftHandle);
        }
    }

    public UserSelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final PointF toPointF(MotionEvent e) {
        return new PointF(e.getX(), e.getY());
    }

    /**
     * Passes the accumulated rotation, not the 90-degree step, to RectUtils.rotateRect; it has no
     * null guard, so a bitmap must have been laid out first.
     */
    public void rotateBy90() {
        // acos(0) is pi/2, so the step is 90 degrees.
        float degree = (float) Math.toDegrees(Math.acos(0));
        rotation += degree;
        matrix.postRotate(degree, imageRect.centerX(), imageRect.centerY());

        //旋转后底部右侧的控制点
        RectUtils.rotateRect(rotateBottomRightHandle, imageRect.centerX(), imageRect.centerY(), rotation);
        //旋转后左上角的控制点
        RectUtils.rotateRect(rotateTopLeftHandle, imageRect.centerX(), imageRect.centerY(), rotation);
        invalidate();
    }


    /**
     * Same as rotateBy90 for any angle, but does nothing until layoutImage has created the matrix
     * and rectangles.
     */
    public void rotate(float deg_side) {

        if (matrix != null && imageRect != null && rotateBottomRightHandle != null && rotateTopLeftHandle != null) {
            rotation += deg_side;
            matrix.postRotate(deg_side, imageRect.centerX(), imageRect.centerY());

            //旋转后底部右侧的控制点
            RectUtils.rotateRect(rotateBottomRightHandle, imageRect.centerX(), imageRect.centerY(), rotation);
            //旋转后左上角的控制点
            RectUtils.rotateRect(rotateTopLeftHandle, imageRect.centerX(), imageRect.centerY(), rotation);
            invalidate();
        }

    }

    /**
     * Makes the rectangle 50 px wider and taller; callers copy imageRect into it first, or the
     * padding would pile up.
     */
    public final void expandPaddedRect() {
        paddedRect.left -= 25;
        paddedRect.right += 25;
        paddedRect.top -= 25;
        paddedRect.bottom += 25;
    }


    /**
     * Moves the matrix and all six rectangles by the same delta with no null check or redraw;
     * onTouchEvent invalidates after calling it, and translateIfReady is the guarded, redrawing
     * variant.
     */
    public void translate(float x, float y) {
        matrix.postTranslate(x, y);
        imageRect.offset(x, y);
        paddedRect.offset(x, y);
        topLeftHandle.offset(x, y);
        bottomRightHandle.offset(x, y);
        rotateBottomRightHandle.offset(x, y);
        rotateTopLeftHandle.offset(x, y);
    }

    public void translateIfReady(float x, float y) {
        if (matrix != null && imageRect != null && topLeftHandle != null && bottomRightHandle != null && paddedRect != null && rotateBottomRightHandle != null && rotateTopLeftHandle != null) {
            matrix.postTranslate(x, y);
            imageRect.offset(x, y);
            paddedRect.offset(x, y);
            topLeftHandle.offset(x, y);
            bottomRightHandle.offset(x, y);
            rotateBottomRightHandle.offset(x, y);
            rotateTopLeftHandle.offset(x, y);
            invalidate();
        }
    }


    //图像手工操作
    public void scaleOrRotate(float x, float y, float dx, float dy) {

        // Vectors from the image center to the finger before and after this step; their length
        // ratio gives the scale and the angle between them the rotation.
        float oldX = x - imageRect.centerX();
        float oldY = y - imageRect.centerY();
        float newX = x + dx - imageRect.centerX();
        float newY = y + dy - imageRect.centerY();

        float length1 = (float) Math.sqrt(oldX * oldX + oldY * oldY);
        float length2 = (float) Math.sqrt(newX * newX + newY * newY);

        if (1 == cropMode) {
            // A finger moving from 100 px to 120 px from the center gives scale 1.2, applied about
            // the center.
            float scale = length2 / length1;
            if (imageRect.width() * scale / baseWidth < 0.000000000000000000000000000001F) {
                return;
            }
            matrix.postScale(scale, scale, imageRect.centerX(), imageRect.centerY());

            //图像整体缩小或变大
            RectUtils.scaleRect(imageRect, scale);
            // The padded rectangle and the handles are rebuilt from the scaled image, which puts
            // the rotate handles back at unrotated corners.
            paddedRect.set(imageRect);
            expandPaddedRect();

            bottomRightHandle.offsetTo(paddedRect.right - 30, paddedRect.bottom - 30);
            topLeftHandle.offsetTo(paddedRect.left - 30, paddedRect.top - 30);
            rotateBottomRightHandle.offsetTo(paddedRect.right - 30, paddedRect.bottom - 30);
            rotateTopLeftHandle.offsetTo(paddedRect.left - 30, paddedRect.top - 30);
        } else if (2 == cropMode) {
            // Cosine from the dot product; rounding can push it just outside [-1, 1], where acos
            // has no real result, so such a step is skipped.
            double cos = (oldX * newX + oldY * newY) / (length1 * length2);
            if (cos > 1 || cos < -1) {
                return;
            }
            // The cross product's sign picks the direction: from (100, 0) to (0, 100), cos is 0,
            // the angle is 90, and 100*100 - 0*0 > 0 gives +90.
            final float newRotation = (float) Math.toDegrees(Math.acos(cos)) * ((oldX * newY - newX * oldY > 0) ? 1 : -1);
            rotation += newRotation;
            matrix.postRotate(newRotation, imageRect.centerX(), imageRect.centerY());
            RectUtils.rotateRect(rotateBottomRightHandle, imageRect.centerX(), imageRect.centerY(), rotation);
            RectUtils.rotateRect(rotateTopLeftHandle, imageRect.centerX(), imageRect.centerY(), rotation);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, null);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The layout is not redone on resize; only setBitmap calls layoutImage.
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Called before the bitmap check, so with no bitmap the superclass result is returned and
        // no state changes.
        boolean ret = super.onTouchEvent(event);
        final int count = event.getPointerCount();
        final int action = event.getAction();
        // getX and getY read pointer 0, so even in two-finger mode all positions come from the
        // first finger.
        final float x = event.getX();
        final float y = event.getY();

        if (bitmap == null) {
            return ret;
        }

        switch (action & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                if (containsPoint(x, y)) {
                    ret = true;
                    touchMode = 1;
                    lastX = x;
                    lastY = y;
                }
                // A touch outside the image only redraws. Starting a drag tells the editor
                // changeMainBottomMenu(false), the gesture's end true (the editor's hook is empty).
                if (!ret && bitmap != null && touchMode == 0) {
                    invalidate();
                } else if (null != editActivity && touchMode != 0) {
                    editActivity.changeMainBottomMenu(false);
                }

                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Mode 3 starts only if the first finger, not the new one, lies on the image.
                if (containsPoint(x, y)) {
                    touchMode = 3;
                    final PointF pts = toPointF(event);
                    lastX = pts.x;
                    lastY = pts.y;
                    ret = true;
                }

                if (!ret && bitmap != null && touchMode == 0) {
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //还原状态
                touchMode = 0;
                // Ending a gesture always reports false and restores the bottom menu.
                if (null != editActivity) editActivity.changeMainBottomMenu(true);
                ret = false;
                break;

            case MotionEvent.ACTION_MOVE:
                if (1 == touchMode) {
                    translate(x-lastX,y-lastY);
                    invalidate();
                    lastX = x;
                    lastY = y;
                } else if (3 == touchMode && 2 == count) {
                    //保证只有双指在才能是旋转事件
                    PointF pts = toPointF(event);
                    // Only pointer 0's path around the image center drives the step; when the
                    // second finger lifts, count drops to 1 and moves do nothing until a new
                    // ACTION_DOWN.
                    scaleOrRotate(lastX, lastY, pts.x - lastX, pts.y - lastY);
                    invalidate();
                    lastX = pts.x;
                    lastY = pts.y;
                }
                // Every move event is reported as handled, whatever the mode.
                ret = true;
                break;

            default:
                // Other actions, including ACTION_POINTER_UP, restore the menu but leave touchMode
                // unchanged.
                if (null != editActivity) editActivity.changeMainBottomMenu(true);
                break;
        }
        return ret;
    }
}
