/*
 * Keeps an editable vector shape made of polylines whose points are stored as "x,y" strings, draws
 * it on a Canvas, and lets touch code move, scale and rotate it. setup must run first: it fits the
 * shape's box into the view, places the frame, handle and hit rectangles, and calls rebuildPaths
 * to turn the source points into mirrored, offset Paths and pointLists. After that, translate and
 * scaleAndRotate change the rectangles and the transform Matrix and rewrite pointLists in place,
 * rebuilding paths and width/height from them each time. draw renders the paths and, while
 * selected, a frame and two handle bitmaps rotated by the accumulated rotation.
 */
package app.sketch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.view.ProfileEditAddView;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;

import geometry.RectUtils;

public class SketchShape {
    public float width;
    public float height;
    /**
     * The handle bitmaps are static, so every instance shares the two images; setup reads
     * topLeftHandle's size, so a constructor must have run before setup.
     */
    public static Bitmap topLeftHandle = null;
    public static Bitmap bottomRightHandle = null;
    public Rect bitmapRect;
    /**
     * These are 60x60 rectangles centred on the top-left and bottom-right corners of bounds; they
     * stay unrotated because draw rotates the canvas around them.
     */
    public RectF topLeftHandleRect;
    public RectF bottomRightHandleRect;
    /**
     * The hit rectangles copy the handle rectangles, and scaleAndRotate also rotates them by the
     * accumulated rotation about baseRect's centre, so they follow where the handles appear on
     * screen.
     */
    public RectF bottomRightHitRect;
    public RectF topLeftHitRect;
    public boolean selected = false;
    public final Paint borderPaint = new Paint();
    public final Paint linePaint;
    public final Paint selectedPaint;
    public ArrayList<Path> paths = new ArrayList<>();
    public float rotation = 0F;
    /**
     * Current positions for each stroke as "x,y" strings; translatePoints and rotatePoints
     * overwrite them in place, so they hold the result of every earlier step.
     */
    public ArrayList<ArrayList<String>> pointLists;
    public ArrayList<ArrayList<String>> sourcePoints;
    public float offsetX;
    public float originX;
    public float originY;
    /**
     * The unpadded box of the shape, created in setup at the unscaled input size; bounds is
     * baseRect grown by 25 on each side.
     */
    public RectF baseRect;
    public RectF bounds;
    /**
     * baseRect's width at setup, used as the reference for the 15% minimum-size check.
     */
    public float initialWidth;
    public float viewScale;
    /**
     * Collects the same translate, scale and rotate steps that are applied to the rectangles; draw
     * does not use it.
     */
    public Matrix transform;

    public SketchShape(Context context) {
        borderPaint.setColor(Color.BLACK);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(4);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        linePaint.setColor(Color.BLACK);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(2);

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setDither(true);
        selectedPaint.setColor(Color.RED);
        selectedPaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setStrokeJoin(Paint.Join.ROUND);
        selectedPaint.setStrokeCap(Paint.Cap.ROUND);
        selectedPaint.setStrokeWidth(2);

        // The bitmaps are decoded only by the first constructor that finds them null; later
        // instances reuse them.
        if(null == topLeftHandle){
            topLeftHandle = BitmapFactory.decodeResource(context.getResources(), R.drawable.sticker_delete);
        }

        if(null == bottomRightHandle){
            bottomRightHandle = BitmapFactory.decodeResource(context.getResources(), R.drawable.sticker_resize);
        }
    }

    /**
     * Rebuilds paths and pointLists from raw strokes, mirroring each x and shifting by the origin:
     * x becomes originX - x and y becomes y + originY, so with originX 1050 a raw x of 100 lands
     * at 950. Entries that do not split into exactly two non-empty parts are skipped, and a
     * non-numeric part makes parseFloat throw NumberFormatException. pointLists must already
     * exist, which setup ensures.
     */
    public synchronized void rebuildPaths(ArrayList<ArrayList<String>> mirrorPoints) {
        paths.clear();
        pointLists.clear();
        // Min and max are seeded from the first point of the first stroke and then widened; width
        // and height end as the box size and stay 0 when no point is read.
        float mxX = 0;
        float mnX = 0;

        float mxY = 0;
        float mnY = 0;
        for(int k = 0;k < mirrorPoints.size();k++) {
            ArrayList<String>  mirrorPoint = mirrorPoints.get(k);

            Path path = new Path();
            ArrayList<String>  pointList = new ArrayList<>();
            // A list is added for each stroke even when none of its points parse, which keeps
            // pointLists index-aligned with paths.
            pointLists.add(pointList);
            for (int i = 0; i < mirrorPoint.size(); i++) {
                String[] point = mirrorPoint.get(i).split(",");
                if (2 == point.length) {
                    String xStr = point[0];
                    String yStr = point[1];
                    if (!yStr.isEmpty() && !xStr.isEmpty()) {
                        float x = -1 * Float.parseFloat(xStr) + originX;
                        float y = Float.parseFloat(yStr) + originY;
                        if (i == 0) {
                            path.moveTo(x, y);
                        } else {
                            path.lineTo(x, y);
                        }
                        pointList.add(x + "," + y);
                        if (i == 0 && k == 0) {
                            mxX = x;
                            mnX = mxX;
                            mxY = y;
                            mnY = mxY;
                        } else {
                            if(mnX > x){
                                mnX = x;
                            }
                            if(mxX < x){
                                mxX = x;
                            }
                            if(mnY > y){
                                mnY = y;
                            }
                            if(mxY < y){
                                mxY = y;
                            }
                        }
                    }
                }
            }
            paths.add(path);
        }
        width = mxX - mnX;
        height = mxY - mnY;
    }

    /**
     * Returns the live field rather than a copy, so callers see later in-place updates.
     */
    public ArrayList<ArrayList<String>> getPointLists() {
        return pointLists;
    }
    //一直都是左右镜面翻转
    public ArrayList<ArrayList<String>> mirrorPoints() {
        for(int k = 0;k < pointLists.size();k++) {
            ArrayList<String>  pointList = pointLists.get(k);
            for (int i = 0; i < pointList.size(); i++) {
                String[] point = pointList.get(i).split(",");
                if (2 == point.length) {
                    String xStr = point[0];
                    String yStr = point[1];
                    if (!yStr.isEmpty() && !xStr.isEmpty()) {
                        float x = -1 * Float.parseFloat(xStr) + offsetX;
                        float y = Float.parseFloat(yStr);
                        pointList.set(i, "" + x + "," + y);
                    }
                }
            }
        }
        return pointLists;
    }

    /**
     * Paths are drawn without canvas rotation because their points are already rotated; only the
     * frame and handles, which are kept unrotated, are drawn rotated by rotation degrees about the
     * centre of bounds.
     */
    public void draw(Canvas canvas) {
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), selected ? selectedPaint : linePaint);
        }

        if(selected) {
            // save and restore confine the rotation to the frame and handles.
            canvas.save();
            canvas.rotate(rotation, bounds.centerX(), bounds.centerY());
            canvas.drawRoundRect(bounds, 10, 10, borderPaint);
            canvas.drawBitmap(topLeftHandle, bitmapRect, topLeftHandleRect, null);
            canvas.drawBitmap(bottomRightHandle, bitmapRect, bottomRightHandleRect, null);
            canvas.restore();
        }
    }

    /**
     * Resets rotation and selection, fits the box into the view and builds everything the other
     * methods use; a null points list returns before any field is set. The width is capped at half
     * the view width and the height keeps the same ratio: inW 800 and inH 400 in a 1000-wide view
     * give fW 500 and fH 250.
     */
    public void setup(ArrayList<ArrayList<String>> points, float inW, float inH, float cutWidth, ProfileEditAddView view){
        if(null == points){
            return;
        }
        rotation = 0;
        selected = true;
        sourcePoints = points;
        pointLists = new ArrayList<>();
        float fW = inW;
        float fH = inH;

        LogUtils.e("qaz fW=", fW);
        LogUtils.e("qaz fH=", fH);
        float sw = Math.min(fW, view.getWidth() >> 1);

        fH = (sw * fH) / fW;
        fW = sw;
        LogUtils.e("qaz fW=", fW);
        LogUtils.e("qaz fH=", fH);

        // Centres the fitted size: with a 1000x800 view, fW 500 and fH 250 give cornerX 250 and
        // cornerY 275.
        float cornerX = view.getWidth() / 2 - fW / 2F;
        float cornerY = view.getHeight() / 2 - fH / 2F;

        // baseRect keeps the unscaled inW by inH size at that corner, while transform scales from
        // the same corner down to fW by fH.
        baseRect = new RectF(cornerX, cornerY,
                cornerX + inW, cornerY + inH);
        transform = new Matrix();
        transform.postTranslate(baseRect.left, baseRect.top);
        transform.postScale(fW / inW, fH / inH, baseRect.left, baseRect.top);

        initialWidth = baseRect.width();
        bounds = new RectF(baseRect);
        padBounds();//加大选中框的大小

        bitmapRect = new Rect(0, 0, topLeftHandle.getWidth(), topLeftHandle.getHeight());
        // Each handle is a 60x60 square centred on a corner of the padded bounds.
        topLeftHandleRect = new RectF(bounds.left - 30, bounds.top - 30, bounds.left + 30, bounds.top + 30);
        bottomRightHandleRect = new RectF(bounds.right - 30, bounds.bottom - 30, bounds.right + 30, bounds.bottom + 30);
        bottomRightHitRect = new RectF(bottomRightHandleRect);
        topLeftHitRect = new RectF(topLeftHandleRect);

        viewScale = view.getmScale();
        offsetX = viewScale * cutWidth;
        // x 坐标被镜像，原点取在未缩放矩形的右边
        originX = cornerX + inW;
        originY = cornerY;

        // Runs last because it needs originX, originY and the new pointLists.
        rebuildPaths(points);

    }

    /**
     * Shifts every stored point by dx, dy, writes it back into the list, and rebuilds paths and
     * width/height with the same parsing and min/max rules as rebuildPaths.
     */
    public void translatePoints(ArrayList<ArrayList<String>>  pointLists, float dx, float dy) {
        paths.clear();
        float mxX = 0;
        float mnX = 0;

        float mxY = 0;
        float mnY = 0;
        for(int k = 0;k < pointLists.size();k++) {
            ArrayList<String>  pointList = pointLists.get(k);
            Path path = new Path();
            for (int i = 0; i < pointList.size(); i++) {
                String[] point = pointList.get(i).split(",");
                if (2 == point.length) {
                    String xStr = point[0];
                    String yStr = point[1];
                    if (!yStr.isEmpty() && !xStr.isEmpty()) {
                        float x = Float.parseFloat(xStr) + dx;
                        float y = Float.parseFloat(yStr) + dy;

                        if (i == 0) {
                            path.moveTo(x, y);
                        } else {
                            path.lineTo(x, y);
                        }
                        pointList.set(i, x + "," + y);
                        if (i == 0 && k == 0) {
                            mxX = x;
                            mnX = mxX;
                            mxY = y;
                            mnY = mxY;
                        } else {
                            if(mnX > x){
                                mnX = x;
                            }
                            if(mxX < x){
                                mxX = x;
                            }
                            if(mnY > y){
                                mnY = y;
                            }
                            if(mxY < y){
                                mxY = y;
                            }
                        }
                    }
                }
            }
            paths.add(path);
        }
        width = mxX - mnX;
        height = mxY - mnY;
    }

    /**
     * Scales each point by s about (cx, cy), then rotates it by angle degrees about the same
     * centre, in place. With centre (0,0), s 2 and angle 90, the point (10,0) becomes (20,0) after
     * scaling and (0,20) after rotation, since sin is 1 and cos is 0.
     */
    public void rotatePoints(ArrayList<ArrayList<String>>  pointLists, float angle, float s, float cx, float cy) {
        float rotatex, rotatey ;//旋转后的坐标点

        paths.clear();
        // sin and cos are both taken from the angle, so they hold for any angle.
        float sin = (float) Math.sin(angle / 180.0 * Math.PI);
        float cos = (float) Math.cos(angle / 180.0 * Math.PI);

        float mxX = 0;
        float mnX = 0;

        float mxY = 0;
        float mnY = 0;
        for(int k = 0;k < pointLists.size();k++) {
            ArrayList<String>  pointList = pointLists.get(k);
            Path path = new Path();
            LogUtils.e("qaz =============================");
            for (int i = 0; i < pointList.size(); i++) {
                String[] point = pointList.get(i).split(",");
                if (2 == point.length) {
                    String xStr = point[0];
                    String yStr = point[1];
                    if (!yStr.isEmpty() && !xStr.isEmpty()) {
                        float x = Float.parseFloat(xStr);
                        float y = Float.parseFloat(yStr);

                        // 先以 (cx, cy) 为中心缩放，再绕该点旋转
                        float scaledX = (x - cx) * s + cx - cx;
                        float scaledY = (y - cy) * s + cy - cy;
                        rotatex = cx + scaledX * cos - scaledY * sin;
                        rotatey = cy + scaledX * sin + scaledY * cos;
                        x = rotatex;
                        y = rotatey;
                        if (i == 0) {
                            path.moveTo(x, y);
                        } else {
                            path.lineTo(x, y);
                        }
                        pointList.set(i, x + "," + y);
                        if (i == 0 && k == 0) {
                            mxX = x;
                            mnX = mxX;
                            mxY = y;
                            mnY = mxY;
                        } else {
                            if(mnX > x){
                                mnX = x;
                            }
                            if(mxX < x){
                                mxX = x;
                            }
                            if(mnY > y){
                                mnY = y;
                            }
                            if(mxY < y){
                                mxY = y;
                            }
                        }
                    }
                }
            }
            paths.add(path);
        }
        width = mxX - mnX;
        height = mxY - mnY;
    }

    /**
     * Grows bounds by 25 on every side so the frame sits outside the strokes; each call grows it
     * again, so call it only right after bounds is set from baseRect.
     */
    public final void padBounds(){
        bounds.left -= 25;
        bounds.right += 25;
        bounds.top -= 25;
        bounds.bottom += 25;
    }

    /**
     * Moves the transform, every rectangle and the stored points by the same drag delta so they
     * stay in step.
     */
    public void translate(float dx, float dy) {
        transform.postTranslate(dx, dy);
        baseRect.offset(dx, dy);
        bounds.offset(dx, dy);
        topLeftHandleRect.offset(dx, dy);
        bottomRightHandleRect.offset(dx, dy);
        bottomRightHitRect.offset(dx, dy);
        topLeftHitRect.offset(dx, dy);

        translatePoints(pointLists, dx, dy);
        // With a zero delta this only rebuilds paths and size from the strings that were just
        // moved.
        translatePoints(pointLists, 0, 0);
    }

    /**
     * Treats dx, dy as a drag of the bottom-right handle. The scale is the ratio of the handle's
     * new and old distances from baseRect's centre, and the rotation is the signed angle between
     * the old and new vectors. For an old vector of (100,0) and a drag of (0,100), the new vector
     * is (100,100), s is about 1.414, cos is about 0.707 (45 degrees), and the cross product 10000
     * is positive, so the angle is +45.
     */
    public void scaleAndRotate(final float dx, final float dy) {
        float cw = baseRect.centerX();
        float ch = baseRect.centerY();

        float ncw = bottomRightHitRect.centerX();
        float nch = bottomRightHitRect.centerY();

        //原始的x,y
        float oldx = ncw - cw;
        float oldy = nch - ch;
        //新的x,y
        float newx = dx + ncw - cw;
        float newy = dy + nch - ch;

        //原始距离和新的距离
        float oldDist = (float) Math.sqrt(oldx * oldx + oldy * oldy);
        float newDist = (float) Math.sqrt(newx * newx + newy * newy);

        //此次放大缩小的比例s
        float s = newDist / oldDist;

        float cw1 = baseRect.width(); 
        // Refuses any step that would leave baseRect narrower than 15% of its width at setup; the
        // whole call, rotation included, is skipped.
        if(cw1*s/initialWidth < 0.15F){
            return;
        }

        transform.postScale(s, s, baseRect.centerX(), baseRect.centerY());
        RectUtils.scaleRect(baseRect, s);
        bounds.set(baseRect);
        padBounds();
        // Handles move to the corners of the new unrotated bounds, and offsetTo keeps their 60x60
        // size.
        bottomRightHandleRect.offsetTo(bounds.right - 30, bounds.bottom - 30);
        topLeftHandleRect.offsetTo(bounds.left - 30, bounds.top - 30);
        bottomRightHitRect.offsetTo(bounds.right - 30, bounds.bottom - 30);
        topLeftHitRect.offsetTo(bounds.left - 30, bounds.top - 30);


        // 求出两个向量之间的角度,这个算法会有误差
        double cos = (oldx * newx + oldy * newy) / (oldDist * newDist);
        // Rounding can push cos just outside [-1, 1], where acos gives NaN, so it is clamped
        // back into that range.
        cos = Math.max(-1.0, Math.min(1.0, cos));
        float angle = (float) Math.toDegrees(Math.acos(cos));
        // 向量叉乘结果的符号决定旋转方向
        float calMatrix = oldx * newy - newx * oldy;
        int flag = calMatrix > 0 ? 1 : -1;
        angle = flag * angle;

        rotation += angle;
        transform.postRotate(angle, baseRect.centerX(), baseRect.centerY());
        // The hit rectangles were just reset to unrotated corners, so they are rotated by the full
        // accumulated rotation rather than by this step's angle.
        RectUtils.rotateRect(bottomRightHitRect, baseRect.centerX(), baseRect.centerY(), rotation);
        RectUtils.rotateRect(topLeftHitRect, baseRect.centerX(), baseRect.centerY(), rotation);


        // Points are scaled and rotated by this step only, since they already hold every earlier
        // step.
        rotatePoints(pointLists, angle, s, baseRect.centerX(), baseRect.centerY());
    }

}
