/*
 * Draws a base outline from comma-separated "x,y" point strings, scaled and mirrored, and lets the
 * user place, move, scale, rotate and delete SketchShape items on top of it. setConverterPaths
 * needs the view already measured, because it reads getWidth and getHeight; it fills
 * baseConverterPaths and calls rebuildPaths, which turns those strings into Path objects and
 * per-path flags for onDraw. addPathItem and onTouchEvent share items, selectedItem, touchMode and
 * the last touch position. getEditedPaths and getAllPaths read the result back out as point lists.
 */
package cn.obdavo.blecutter.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.ui.activity.ProfileCustomActivity;
import cn.obdavo.blecutter.ui.activity.ProfileCustomCutActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.util2.ThemeUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.sketch.SketchShape;

import geometry.RectUtils;

public class ProfileEditAddView extends View{

    public static final int PADDING = SizeUtils.dp2px(16);

    /**
     * Unscaled input from setConverterPaths; the scaled copy lives in baseConverterPaths.
     */
    public ArrayList<ArrayList<String>> sourcePaths;

    /**
     * Outline size in input units, before multiplying by mScale; baseWidth also sets the mirror
     * axis in rebuildPaths.
     */
    public float baseWidth, baseHeight;

    // Width & Height in pixel
    public float pathWidth, pathHeight;

    /**
     * Scaled point strings of the base outline, one inner list per path; rebuildPaths and onDraw
     * only read this list.
     */
    public ArrayList<ArrayList<String>> baseConverterPaths = new ArrayList<>();
    public ArrayList<ArrayList<String>> addConverterPaths = new ArrayList<>();

    /**
     * Pixels per input unit, truncated to a whole number in setConverterPaths.
     */
    public float mScale;
    public Paint selectedPaint;
    public Paint normalPaint;
    public Paint dotPaint;
    public Paint dashPaint;
    public AppCompatActivity activity;
    public Bitmap rotateIcon,closeIcon;

    /**
     * Grows by one on every add and never goes down, so item keys start at 1 and a deleted item's
     * key is not reused.
     */
    public int itemCount;
    public float lastTouchX, lastTouchY;
    /**
     * Insertion order is also drawing and hit-test order, so later items paint on top.
     */
    public final LinkedHashMap<Integer, SketchShape> items = new LinkedHashMap<>();
    /**
     * Reused by isHitItem on every call so a touch test does not allocate.
     */
    public final Point touchPoint = new Point(0, 0);

    /**
     * 0 idle, 1 moving the selected item, 2 delete pending, 3 scaling and rotating through the
     * bottom-right handle.
     */
    public int touchMode;

    /**
     * Holds path indexes as strings, as in "0" or "3"; rebuildPaths compares them against each
     * path's position.
     */
    public ArrayList<String> hiddenPaths = new ArrayList<>();

    public int adjMode = 0;

    public ProfileEditAddView(Context context) {
        super(context);
        initPaints(context);
    }

    public ProfileEditAddView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public ProfileEditAddView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    /**
     * Appends to baseConverterPaths without clearing it, so a second call adds a second copy of
     * the outline.
     */
    public void setConverterPaths(ArrayList<ArrayList<String>> sourcePaths, float caliper, float width, float height) {
        this.sourcePaths = sourcePaths;
        this.baseWidth = caliper;
        this.baseHeight = width;
        // With view 800x600, caliper 40, width 30 and height 2, this gives min(800/80, 600/60) =
        // 10. The cast drops any fraction, and a view of zero size gives 0.
        this.mScale = (int) Math.min((getWidth() / (caliper * height) ), getHeight() / (height * width));

        // Convert..
        ArrayList<ArrayList<String>> converterPaths = this.baseConverterPaths;
        // Each input path keeps its position, so index i here is the index that hiddenPaths refers
        // to.
        for (int i = 0; i < this.sourcePaths.size(); i++) {
            ArrayList<String> mList = this.sourcePaths.get(i);
            ArrayList<String> ds = new ArrayList<>();
            for (int j = 0; j < mList.size(); j++) {
                String p = scalePoint(mList.get(j),  this.mScale);
                ds.add(p);
            }
            converterPaths.add(ds);
        }

        // The +8 below leaves room for the 4px offset that rebuildPaths adds on each side;
        // getLayoutParams is only non-null once the view has a parent.
        rebuildPaths();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = (int) (caliper * this.mScale) + 8;
        layoutParams.height = (int) (width * this.mScale) + 8;
        setLayoutParams(layoutParams);
    }

    /**
     * The item sizes itself against baseWidth, so setConverterPaths should run first. The new item
     * becomes the only selected one.
     */
    public void addPathItem(ArrayList<ArrayList<String>> addConverterPaths, float caliper, float width) {

        SketchShape item = new SketchShape(getContext());
        item.setup(addConverterPaths, caliper, width, this.baseWidth,this);

        if (selectedItem != null) {
            selectedItem.selected = false;
        }
        item.selected = true;
        selectedItem = item;

        // The counter is increased before the put, so the first key is 1; the delete check in
        // onTouchEvent relies on keys being above 0.
        itemCount++;
        items.put(itemCount, item);
        invalidate();
    }

    public SketchShape selectedItem;

    public void recycleBitmaps(){
        ThemeUtils.recycleBitmap(rotateIcon);
        ThemeUtils.recycleBitmap(closeIcon);
    }
    /**
     * "3,5" at scale 10 becomes "30.0,50.0". A string with an empty half becomes "", and one that
     * does not split into exactly two parts comes back unchanged. A half that is not a number
     * throws NumberFormatException.
     */
    public final String scalePoint(String pStr, float scale) {
        String[] pp = pStr.split(",");
        if (2 == pp.length) {
            String x = pp[0];
            String y = pp[1];
            if (!y.isEmpty() && !x.isEmpty()) {
                    pStr = (Float.parseFloat(x) * scale) + "," + (Float.parseFloat(y) * scale) ;
            } else {
                pStr = "";
            }
        }
        return pStr;
    }

    public ArrayList<Path> paths = new ArrayList<>();
    public ArrayList<String> pathFlags = new ArrayList<>();
    public ArrayList<String> pointList = new ArrayList<>();

    /**
     * Rebuilds paths and pathFlags, one entry per base path at the same index, and the bounding
     * box behind pathWidth and pathHeight.
     */
    public synchronized void rebuildPaths() {
        int w = getWidth();
        int h = getHeight();

        float minX = 0;
        float maxX = 0;

        float minY = 0;
        float maxY = 0;

        paths.clear();
        pathFlags.clear();
        pointList.clear();

        for (int i = 0; i < this.baseConverterPaths.size(); i++) {
            ArrayList<String> path = this.baseConverterPaths.get(i);
            // A hidden path is still built and drawn; only its flag changes, which makes onDraw
            // pick selectedPaint instead of normalPaint.
            boolean isHidePath = hiddenPaths.contains(i + "");

            Path p = new Path();
            for (int j = 0; j < path.size(); j++) {
                String[] pp = path.get(j).split(",");
                if (2 == pp.length) {
                    String x = pp[0];
                    String y = pp[1];

                    if (!y.isEmpty() && !x.isEmpty()) {
                        // Mirror horizontally and offset by 4px
                        float px = ( Float.parseFloat(x) * -1)  + (this.baseWidth * this.mScale) + 4;
                        // With baseWidth 40 and mScale 10, x = 30 gives px = -30 + 400 + 4 = 374
                        // and x = 0 gives 404, so the outline runs from 4 to 404.
                        float py = Float.parseFloat(y) + 4;


                        if (j == 0) {
                            p.moveTo(px, py);
                        } else {
                            p.lineTo(px, py);
                        }

                        // 当前点为初始点，记录坐标
                        if (j == 0 && i == 0) {
                            // The bounds start from the first point of the first path; every later
                            // valid point only widens them.
                            minX = px;
                            maxX = px;
                            minY = py;
                            maxY = py;
                        } else {
                            // 获取最小的X坐标
                            if (minX > px) {
                                minX = px;
                            }
                            // 获取最大的X坐标
                            if (maxX < px) {
                                maxX = px;
                            }
                            // 获取最小的Y坐标
                            if (minY > py) {
                                minY = py;
                            }
                            // 获取最大的Y坐标
                            if (maxY < py) {
                                maxY = py;
                            }
                        }
                    }
                }
            }
            // A path is added even if none of its points parsed, which keeps paths aligned with
            // baseConverterPaths and hiddenPaths.
            paths.add(p);
            pathFlags.add(isHidePath ? "1" : "0");
        }
        // These widths come from the mirrored and offset pixel coordinates, not from the input
        // units.
        pathWidth = (maxX - minX);
        pathHeight = (maxY - minY);

        LogUtils.v("&&&&====&&&&&" + pathWidth + "-----" + pathHeight);
        LogUtils.v("&&&&=========" + baseWidth * mScale + "-----" + baseHeight * mScale);
        invalidate();
    }

    // Rotates the point back around the item's center by its rotation, then tests it against the bounds.
    public final boolean isHitItem(SketchShape item, float x, float y) {
        // check the point(x, y) is in the item's bounds, if true means hit
        touchPoint.set((int) x, (int) y);
        // The point is turned back by the item's rotation around its center, so an axis-aligned
        // contains check fits a rotated item. Coordinates are cut to whole pixels first.
        RectUtils.rotatePoint(touchPoint, item.bounds.centerX(), item.bounds.centerY(), -item.rotation);
        return item.bounds.contains(touchPoint.x, touchPoint.y);
    }

    /**
     * Items are read in insertion order. isShowAdj true takes getPointLists, false takes
     * mirrorPoints; the base outline is not included.
     */
    public ArrayList<ArrayList<String>> getEditedPaths(boolean isShowAdj) {
        ArrayList<ArrayList<String>> paths = new ArrayList<>();
        for (Integer key : items.keySet()) {
            SketchShape item = items.get(key);
            paths.addAll(isShowAdj? item.getPointLists():item.mirrorPoints());
        }
        return paths;
    }

    public ArrayList<ArrayList<String>> getAddConverterPaths() {
        return addConverterPaths;
    }

    public ArrayList<ArrayList<String>> getBaseConverterPaths() {
        return baseConverterPaths;
    }

    public float getmScale() {
        return mScale;
    }

    /**
     * Same as getEditedPaths, followed by the base outline.
     */
    public ArrayList<ArrayList<String>> getAllPaths(boolean isShowAdj) {
        ArrayList<ArrayList<String>> paths = new ArrayList<>();
        for (Integer key : items.keySet()) {
            SketchShape item = items.get(key);
            paths.addAll(isShowAdj? item.getPointLists():item.mirrorPoints());
        }
        // The base lists go in by reference, so changing an inner list from the result changes the
        // outline too.
        paths.addAll(baseConverterPaths);
        return paths;
    }
    /**
     * activity stays null unless the context is one of the two profile activities.
     */
    public final void initPaints(Context context) {
        touchMode = 0;
        if (context instanceof ProfileCustomActivity) {
            activity = (ProfileCustomActivity) context;
        } else if (context instanceof ProfileCustomCutActivity) {
            activity = (ProfileCustomCutActivity) context;
        }

        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setColor(getResources().getColor(R.color.skc_normal));
        dashPaint.setStrokeWidth(1);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeJoin(Paint.Join.ROUND);
        dashPaint.setStrokeCap(Paint.Cap.ROUND);


        dashPaint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 0));


        // Path
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setDither(true);

        // set paint color by theme
        int themeColor = getResources().getColor(R.color.bt);
        // The theme color replaces R.color.bt only when it is set and Color.parseColor accepts it;
        // a bad string keeps the default.
        if (MApp.appTheme != null ) {
            if(!TextUtils.isEmpty(MApp.appTheme.getThemeColor())) {
                try{
                    themeColor = Color.parseColor(MApp.appTheme.getThemeColor());
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        selectedPaint.setColor(themeColor);

        selectedPaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setStrokeJoin(Paint.Join.ROUND);
        selectedPaint.setStrokeCap(Paint.Cap.ROUND);
        selectedPaint.setStrokeWidth(2);

        // Path
        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setAntiAlias(true);
        normalPaint.setDither(true);
        normalPaint.setColor(Color.BLACK);
        normalPaint.setStyle(Paint.Style.STROKE);
        normalPaint.setStrokeJoin(Paint.Join.ROUND);
        normalPaint.setStrokeCap(Paint.Cap.ROUND);
        normalPaint.setStrokeWidth(2);

        // Path
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setAntiAlias(true);
        dotPaint.setDither(true);
        dotPaint.setColor(Color.RED);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setStrokeWidth(2);

        // These bitmaps are kept until recycleBitmaps is called.
        rotateIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_rotate);
        closeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_delete);
    }



    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ArrayList<ArrayList<String>> converterPaths = this.baseConverterPaths;
        // Base paths are only painted once setConverterPaths has supplied points; items are
        // painted either way.
        if (converterPaths!= null && converterPaths.size() > 0) {
            // 遍历进行渲染
            for (int i = 0; i < paths.size(); i++) {
                Path p = paths.get(i);
                // Flag "1" marks a hidden path, drawn in the theme color; other paths are drawn in
                // black.
                boolean cp = pathFlags.get(i).equals("1");
                canvas.drawPath(p, cp ? selectedPaint : normalPaint);
            }

            // 绘制圆点坐标
            for (int z = 0; z < pointList.size(); z++) {
                String point = pointList.get(z);
                String[] pp = point.split(",");
                if (2 == pp.length) {
                    String x = pp[0];
                    String y = pp[1];

                    canvas.drawCircle(Float.parseFloat(x), Float.parseFloat(y), 4, dotPaint);
                }
            }

            canvas.save();
            canvas.restore();

        }

        // Items paint after the outline and in key order, so the newest item lands on top.
        for (Integer key : items.keySet()) {
            SketchShape item = items.get(key);
            item.draw(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on an item or handle hit in ACTION_DOWN keeps the rest of the gesture
        // coming to this view.
        boolean result = super.onTouchEvent(event);
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                int selectID = -1;
                // The loop has no break, so when shapes overlap, the last matching item in
                // insertion order sets the final mode and selection. Each item checks the delete
                // corner, then the resize handle, then its body.
                for (Integer key : items.keySet()) {
                    SketchShape item = items.get(key);

                    // This test is in screen coordinates and is not turned back by the item's
                    // rotation, unlike isHitItem.
                    if (item.topLeftHitRect.contains(x, y)) {
                        // close item
                        touchMode = 2;
                        selectID = key;
                    } else if (item.bottomRightHitRect.contains(x, y)) {
                        // resize item and rotate item
                        if (selectedItem != null) {
                            selectedItem.selected = false;
                        }
                        selectedItem = item;
                        item.selected = true;
                        touchMode = 3;
                        result = true;
                        lastTouchX = x;
                        lastTouchY = y;
                    } else if (isHitItem(item, x, y)) {
                        // move item
                        if (selectedItem != null) {
                            selectedItem.selected = false;
                        }
                        selectedItem = item;
                        item.selected = true;
                        touchMode = 1;
                        result = true;
                        lastTouchX = x;
                        lastTouchY = y;
                    }
                }
                // A tap on empty space, with no item hit and no pending delete, clears the
                // selection.
                if (!result) {
                    if (selectedItem != null && touchMode == 0) {
                        selectedItem.selected = false;
                        selectedItem = null;
                        invalidate();
                    }
                }
                // The item is removed only if touchMode is still 2, meaning no later item in the
                // loop took over the touch as a move or resize.
                if(selectID >0) {
                    if(touchMode == 2) {
                        SketchShape sk =  items.get(selectID);
                        if(sk == selectedItem) {
                            selectedItem.selected = false;
                            selectedItem = null;
                        }
                        items.remove(selectID);
                        touchMode = 0;
                        invalidate();
                    }
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float dx = x - lastTouchX;
                float dy = y - lastTouchY;
                if (touchMode == 1) {
                    // Moves under 5px on both axes are ignored and lastTouch is left alone, so
                    // small steps add up. From 100, a move to 103 does nothing, then 106 moves the
                    // item by 6.
                    if (selectedItem != null && (Math.abs(dx) > 5 || Math.abs(dy) > 5)) {
                        selectedItem.translate(dx, dy);
                        invalidate();
                        lastTouchX = x;
                        lastTouchY = y;
                    }
                } else if (touchMode == 3) {
                    // scale and rotate item
                    if (selectedItem != null && (Math.abs(dx) > 5 || Math.abs(dy) > 5)) {
                        selectedItem.scaleAndRotate(dx, dy);
                        lastTouchX = x;
                        lastTouchY = y;
                        invalidate();
                    }
                }
                // Move events are reported as handled even when no item moves.
                result = true;
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // Ends any move or resize; the next gesture starts again from ACTION_DOWN.
                touchMode = 0;
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * Stores the mode and asks for a redraw.
     */
    public void setAdjMode(int adjMode) {
        this.adjMode = adjMode;

        invalidate();
    }
}
