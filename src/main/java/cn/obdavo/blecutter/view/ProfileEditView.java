/*
 * Draws polyline paths, given as "x,y" point strings, mirrored on x and centred in the view, under
 * a dashed crop rectangle with handle icons, and lets the user drag or resize that rectangle and
 * move or scale the points of selected paths that lie inside it. setConverterData must run after
 * layout, because it reads getWidth/getHeight and creates cropRect; it scales the source points
 * into converterPaths and basePaths. Every edit changes converterPaths in place and then calls
 * rebuildPaths, which regenerates the Path list, selection flags and red point list that onDraw
 * reads, and posts an overflow event. Touches choose a mode on ACTION_DOWN from the handle
 * rectangles and report through EventBus as ProfileCustomEvent codes.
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
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.data.bean.ProfileCustomScaleBean;
import cn.obdavo.blecutter.data.bean.event.ProfileCustomEvent;
import cn.obdavo.blecutter.ui.activity.ProfileCustomActivity;
import cn.obdavo.blecutter.ui.activity.ProfileCustomCutActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;

import image.BitmapUtils;
import app.util2.ThrottleUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProfileEditView extends View {

    //传入的原始路径
    public ArrayList<ArrayList<String>> sourcePaths;
    //路径（缩放后的初始路径）
    public ArrayList<ArrayList<String>> basePaths = new ArrayList<>();
    public ArrayList<ArrayList<String>> addPaths = new ArrayList<>();
    //最终路径
    public ArrayList<ArrayList<String>> converterPaths = new ArrayList<>();

    public Paint pathPaint;//路径画笔
    public Paint selectedPathPaint;//选中路径画笔
    public Paint pointPaint;//路径红色点画笔
    public Paint dashPaint;//框框画笔

    /**
     * Holds path indices as decimal strings; the code tests contains(j + ""), so "3" selects the
     * fourth path.
     */
    public ArrayList<String> selectIndexList = new ArrayList<>();

    /**
     * Source extent in data units; multiplied by scale it gives the drawn extent that centring and
     * the overflow limits use.
     */
    public float dataWidth;
    public float dataHeight;

    /**
     * Last touch position; ACTION_MOVE turns the difference to the current position into a
     * crop-rectangle delta, then stores the new position.
     */
    public float lastX;
    public float lastY;

    // --- 裁剪框 ---
    public RectF cropRect;
    public RectF moveHandle;  // 裁剪框中间“移动”图标
    public RectF scaleHandle;   // 裁剪框右下角“缩放”图标

    public RectF topHandle;  // 裁剪框上边图标
    public RectF bottomHandle;   // 裁剪框下边图标

    public RectF leftHandle;  // 裁剪框左边图标
    public RectF rightHandle;   // 裁剪框右边图标

    /**
     * Each handle rectangle is a square of 2 × handleSize centred on its anchor point.
     */
    public static final int handleSize = SizeUtils.dp2px(16); // 图标点击区域半边长

    /**
     * Set by setConverterData to a whole-number ratio; it multiplies every pixel step in
     * dragSelected and the overflow limits.
     */
    public float scale;
    public int adjMode = 0;//调整模式，为 1 时绘制调整图标

    //手势模式
    public static int touchNone = -1;//手势模式-无
    public static int touchIdle = 0;//手势模式-初始
    public static int dragTop = 1;//手势模式-上调整
    public static int dragBottom = 2;//手势模式-下调整
    public static int dragLeft = 3;//手势模式-左调整
    public static int dragRight = 4;//手势模式-右调整
    public static int dragMove = 5;//手势模式-移动
    public static int dragScale = 6;//手势模式-缩放

    /**
     * Chosen on ACTION_DOWN and reset to touchIdle on ACTION_UP or ACTION_CANCEL; it is also sent
     * as the second argument of each posted event.
     */
    public int touchMode = touchIdle;//本次手势模式，默认初始

    // 裁剪框绘制图标
    public Bitmap moveIcon;
    public Bitmap scaleIcon;
    // 用于绘制图标的矩形
    public Rect scaleIconBounds;
    public Rect moveIconBounds;

    public Bitmap topIconAdj;
    public Bitmap bottomIconAdj;
    public Bitmap leftIconAdj;
    public Bitmap rightIconAdj;

    public Bitmap topIcon;
    public Bitmap bottomIcon;
    public Bitmap leftIcon;
    public Bitmap rightIcon;

// 用于绘制图标的矩形（上下左右）
    public Rect topIconBounds;
    public Rect bottomIconBounds;
    public Rect leftIconBounds;
    public Rect rightIconBounds;

    /**
     * Stays null unless the context is one of the two activity types checked in init; when null,
     * ACTION_DOWN returns before posting any edge-handle event.
     */
    public AppCompatActivity activity;

    /**
     * Width and height of the box around every drawn point, in view pixels, recomputed by each
     * rebuildPaths.
     */
    public float boundWidth;
    public float boundHeight;

    /**
     * paths and touchFlags are index-parallel with converterPaths; touchFlags holds "1" for a
     * selected path and "0" otherwise.
     */
    public ArrayList<Path> paths = new ArrayList<>();
    public ArrayList<String> touchFlags = new ArrayList<>();
    /**
     * View-coordinate "x,y" strings of the points of selected paths that lie inside cropRect;
     * onDraw marks each with a red dot.
     */
    public ArrayList<String> selectedPoints = new ArrayList<>();

    public ProfileEditView(Context context) {
        super(context);
        init(context);
    }

    public ProfileEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProfileEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Sets up paints and icons only; no geometry exists until setConverterData runs.
     */
    public final void init(Context context) {
        touchMode = touchIdle;
        if(context instanceof ProfileCustomActivity){
            activity = (ProfileCustomActivity)context;
        } else if(context instanceof ProfileCustomCutActivity){
            activity = (ProfileCustomCutActivity)context;
        }

        // 框框的样式
        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setColor(getResources().getColor(R.color.white));
        dashPaint.setStrokeWidth(1f);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeJoin(Paint.Join.ROUND);
        dashPaint.setStrokeCap(Paint.Cap.ROUND);
        // Dash pattern: 10 pixels drawn, then 5 pixels skipped.
        PathEffect effects = new DashPathEffect(new float[]{10f, 5f}, 0f);
        dashPaint.setPathEffect(effects);

        //已选中的路径的样式
        selectedPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPathPaint.setAntiAlias(true);
        selectedPathPaint.setDither(true);
        // The theme colour is used when it parses; when it is absent, empty or unparsable, the
        // colour stays R.color.base.
        int defaultColor = getResources().getColor(R.color.base);
        if (MApp.appTheme != null && !TextUtils.isEmpty(MApp.appTheme.getThemeColor())) {
            try {
                defaultColor = Color.parseColor(MApp.appTheme.getThemeColor());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        selectedPathPaint.setColor(defaultColor);
        selectedPathPaint.setStyle(Paint.Style.STROKE);
        selectedPathPaint.setStrokeJoin(Paint.Join.ROUND);
        selectedPathPaint.setStrokeCap(Paint.Cap.ROUND);
        selectedPathPaint.setStrokeWidth(2f);

        // 路径的样式
        pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pathPaint.setAntiAlias(true);
        pathPaint.setDither(true);
        pathPaint.setColor(Color.BLACK);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeWidth(2f);

        //已选中的路径增加红色圆点样式
        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setAntiAlias(true);
        pointPaint.setDither(true);
        pointPaint.setColor(Color.RED);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setStrokeJoin(Paint.Join.ROUND);
        pointPaint.setStrokeCap(Paint.Cap.ROUND);
        pointPaint.setStrokeWidth(2f);


        // 加载裁剪框中心、右下角以及四边的图标
        moveIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_2x2scale);
        scaleIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_scale);

        topIconAdj = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_up_adj);
        bottomIconAdj = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_down_adj);
        leftIconAdj = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_left_adj);
        rightIconAdj = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_right_adj);

        topIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_up);
        bottomIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_down);
        leftIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_left);
        rightIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_right);

        scaleIconBounds = new Rect(0, 0, scaleIcon.getWidth(), scaleIcon.getHeight());
        moveIconBounds = new Rect(0, 0, moveIcon.getWidth(), moveIcon.getHeight());

        topIconBounds = new Rect(0, 0, topIconAdj.getWidth(), topIconAdj.getHeight());
        bottomIconBounds = new Rect(0, 0, bottomIconAdj.getWidth(), bottomIconAdj.getHeight());
        leftIconBounds = new Rect(0, 0, leftIconAdj.getWidth(), leftIconAdj.getHeight());
        rightIconBounds = new Rect(0, 0, rightIconAdj.getWidth(), rightIconAdj.getHeight());
    }

    //回收所有图标
    public void recycleBitmaps() {
        BitmapUtils.recycle(moveIcon);
        BitmapUtils.recycle(scaleIcon);
        BitmapUtils.recycle(topIconAdj);
        BitmapUtils.recycle(bottomIconAdj);
        BitmapUtils.recycle(leftIconAdj);
        BitmapUtils.recycle(rightIconAdj);
        BitmapUtils.recycle(topIcon);
        BitmapUtils.recycle(bottomIcon);
        BitmapUtils.recycle(leftIcon);
        BitmapUtils.recycle(rightIcon);
    }

    /**
     * Each getter returns the field itself, so the caller sees the later in-place edits.
     */
    public ArrayList<ArrayList<String>> getAddConverterPaths() {
        return addPaths;
    }

    public ArrayList<ArrayList<String>> getBaseConverterPaths() {
        return basePaths;
    }

    public ArrayList<ArrayList<String>> getmConverterPaths() {
        return converterPaths;
    }

    public float getmScale() {
        return scale;
    }

    /**
     * Redraws so that the edge handles switch between the "Adj" icon set (mode 1) and the plain
     * set.
     */
    public void setAdjMode(int mode){
        adjMode = mode;
        invalidate();
    }

    //选中图形变化，重新计算绘制所有路径
    public void setSelectIndexList(ArrayList<String> indexList){
        this.selectIndexList = indexList;
        rebuildPaths();
    }

    /**
     * 设置初始路径
     *
     * @param converterPaths : 原始路径
     * @param x : 数据宽度
     * @param y : 数据高度
     * @param scale : 缩放系数
     */
    public void setConverterData(ArrayList<ArrayList<String>> converterPaths, float x, float y, float scale) {
        this.sourcePaths = converterPaths;

        this.dataWidth = x;
        this.dataHeight = y;

        float viewWidth = getWidth();

        float viewHeight = getHeight();

        float scaleX =  (viewWidth / (dataWidth * scale));
        float scaleY =  (viewHeight / (dataHeight * scale));

        float ratio = (int)Math.min(scaleX, scaleY);

        // 按照最小比例进行缩放

        float offsetX = (viewWidth - dataWidth * ratio)/4;
        float offsetY = (viewHeight - dataHeight * ratio)/4;

        this.scale = ratio;

        // 初始化裁剪框，位于绘图区中间
        cropRect = new RectF(
                offsetX,
                offsetY,
                viewWidth - offsetX,
                viewHeight - offsetY
        );

        updateHandles();

        // Appends to converterPaths and basePaths; entries from an earlier call stay in both
        // lists.
        for (int j = 0; j < this.sourcePaths.size(); j++) {
            ArrayList<String> path = this.sourcePaths.get(j);

            ArrayList<String> finalPath = new ArrayList<>();
            for (int i = 0; i < path.size(); i++) {
                finalPath.add(scalePoint(path.get(i),this.scale));
            }
            this.converterPaths.add(finalPath);
            // basePaths holds its own copy of each list, so in-place edits made through
            // converterPaths do not show in basePaths.
            this.basePaths.add(new ArrayList<>(finalPath));
        }
        rebuildPaths();
    }

    /**
     * Multiplies both coordinates of one "x,y" string, e.g. "3,4" at scale 5 gives "15.0,20.0". A
     * string that does not split into two parts comes back unchanged, ",4" becomes "", and a
     * non-numeric part throws NumberFormatException.
     */
    public final String scalePoint(String ori,float scale){
        String info[] = ori.split(",");
        String scalePoint = ori;
        if (2 == info.length) {
            scalePoint = "";
            String x = info[0];
            String y = info[1];
            if (!y.isEmpty() && !x.isEmpty()) {
                float xx = Float.parseFloat(x);
                float yy = Float.parseFloat(y);
                scalePoint = (xx*scale + "," + yy * scale);
            }
        }
        return scalePoint;
    }

    //重新计算所有路径（选中路径在裁剪框内的点单独记录），并检查是否溢出
    public synchronized void rebuildPaths() {

        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float offsetX = (viewWidth - dataWidth * scale)/2;
        float offsetY = (viewHeight - dataHeight * scale)/2;

        float xMax = 0;
        float xMin = 0;
        float yMin = 0;
        float yMax = 0;

        // All three lists are rebuilt from scratch, so onDraw only ever sees state derived from
        // the current converterPaths.
        paths.clear();
        touchFlags.clear();
        selectedPoints.clear();

        for (int j = 0; j < converterPaths.size(); j++) {
            ArrayList<String> path = converterPaths.get(j);

            boolean touchFlag = false;
            if(selectIndexList.contains(j+"")){
                touchFlag = true;
            }

            Path mPath = new Path();
            for (int i = 0; i < path.size(); i++) {
                String info[] = path.get(i).split(",");
                if (2 == info.length) {
                    String x = info[0];
                    String y = info[1];
                    if (!y.isEmpty() && !x.isEmpty()) {
                        float xx = Float.parseFloat(x);
                        float yy = Float.parseFloat(y);

                        xx = xx * -1;
                        //x 轴镜像后映射到视图坐标
                        float finalX = (xx - offsetX) + viewWidth  ;
                        float finalY = yy + offsetY;

                        // The first point of each path starts a new subpath, so separate paths are
                        // never joined by a line.
                        if (i == 0) {
                            mPath.moveTo(finalX, finalY);
                        } else {
                            mPath.lineTo(finalX, finalY);
                        }

                        // cropRect is read only for selected paths, but then it must already
                        // exist, so a selection needs setConverterData to have run first.
                        if(touchFlag && cropRect.contains(finalX,finalY)){
                            selectedPoints.add((finalX + "," + finalY));
                        }

                        // The bounding box is seeded from the first point of path 0 and then
                        // widened by every later point.
                        if (i == 0 && j == 0) {
                            xMax = finalX;
                            xMin = finalX;
                            yMax = finalY;
                            yMin = finalY;
                        }

                        if (xMin > finalX) xMin = finalX;
                        if (xMax < finalX) xMax = finalX;
                        if (yMin > finalY) yMin = finalY;
                        if (yMax < finalY) yMax = finalY;
                    }
                }
            }
            paths.add(mPath);
            touchFlags.add(touchFlag ? "1":"0");
        }
        this.boundWidth = xMax - xMin;
        this.boundHeight = yMax - yMin;
        LogUtils.v("&&&&===="+"&&&&&"+boundWidth+"-----"+boundHeight);

        LogUtils.v("&&&&========="+dataWidth * scale + "-----" + dataHeight * scale);

        // The limit is 1.5 × the drawn data size, e.g. 750 pixels for a drawn width of 500. Width
        // is checked first, so when both overflow only code 5 is posted.
        if (boundWidth > dataWidth * scale * 1.5f){
            EventBus.getDefault().post(new ProfileCustomEvent(5, touchMode, 0.0f));
        } else if (boundHeight > dataHeight * scale * 1.5f){
            EventBus.getDefault().post(new ProfileCustomEvent(6, touchMode, 0.0f));
        }
        invalidate();
    }

    /**
     * Repeats the overflow test of rebuildPaths without posting, using the bounds from the most
     * recent rebuild.
     */
    public int getOverflowType() {
        //溢出状态： 0-无； 5-溢出宽度 6-溢出高度
        int overflow = 0;
        if (boundWidth > dataWidth * scale * 1.5f){
            overflow = 5;
        } else if (boundHeight > dataHeight * scale * 1.5f){
            overflow = 6;
        }
        return overflow;
    }

    //选中路径在裁剪框内的点向指定方向移动
    public synchronized void dragSelected(int dragType, float pixel) {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float offsetX = (viewWidth - dataWidth * scale)/2;
        float offsetY = (viewHeight - dataHeight * scale)/2;

        for (int j = 0; j < converterPaths.size(); j++) {
            ArrayList<String> path = converterPaths.get(j);
            boolean isSelect = selectIndexList.contains(j + "");

            for (int i = 0; i < path.size(); i++) {
                String info[] = path.get(i).split(",");
                if (2 == info.length) {
                    String x = info[0];
                    String y = info[1];
                    if (!y.isEmpty() && !x.isEmpty()) {
                        float xx = Float.parseFloat(x);
                        float yy = Float.parseFloat(y);

                        xx = xx * -1;
                        //x 轴镜像后映射到视图坐标
                        float finalX = (xx - offsetX) + viewWidth;
                        float finalY = yy + offsetY;

                        if (isSelect && cropRect.contains(finalX, finalY)) {
                            if (dragLeft == dragType) {
                                path.set(i, Float.toString((finalX - scale * pixel - viewWidth + offsetX) * -1) + "," + y);
                            } else if (dragRight == dragType) {
                                path.set(i, Float.toString((finalX + scale * pixel - viewWidth + offsetX) * -1) + "," + y);
                            } else if (dragTop == dragType) {
                                // For vertical moves finalY − offsetY is the stored y, so the new
                                // value is y − scale × pixel (up) or y + scale × pixel (down).
                                path.set(i, x + "," + Float.toString(finalY - scale * pixel - offsetY));
                            } else if (dragBottom == dragType) {
                                path.set(i, x + "," + Float.toString(finalY + scale * pixel - offsetY));
                            }
                        }
                    }
                }
            }
        }
        rebuildPaths();
    }

    //完全位于裁剪框内的选中路径以自身中心缩放
    public synchronized void scaleSelected(float pixel) {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float offsetX = (viewWidth - dataWidth * scale)/2;
        float offsetY = (viewHeight - dataHeight * scale)/2;

        List<ProfileCustomScaleBean> scaleBeans = new ArrayList<>();

        for (int j = 0; j < converterPaths.size(); j++) {
            ArrayList<String> path = converterPaths.get(j);
            boolean isSelect = selectIndexList.contains(j+"");

            if(isSelect){
                float minX = 0;
                float maxX = 0;
                float minY = 0;
                float maxY = 0;
                boolean isHaveException = false;

                for (int i = 0; i < path.size(); i++) {
                    String info[] = path.get(i).split(",");
                    if (2 == info.length) {
                        String x = info[0];
                        String y = info[1];
                        if (!y.isEmpty() && !x.isEmpty()) {

                            float xx1 = Float.parseFloat(x);
                            float yy1 = Float.parseFloat(y);

                            xx1 = xx1 * -1;
                            //x 轴镜像后映射到视图坐标
                            float finalX = (xx1 - offsetX) + viewWidth;
                            float finalY = yy1 + offsetY;

                            if(cropRect.contains(finalX,finalY)){
                                // The box uses the stored, unmirrored values, so the centre lies
                                // in the same units that the second pass writes back.
                                float xx = Float.parseFloat(x);
                                float yy = Float.parseFloat(y);

                                if (i == 0) {
                                    minX = xx;
                                    maxX = xx;
                                    minY = yy;
                                    maxY = yy;
                                } else {
                                    if (minX > xx) minX = xx;
                                    if (maxX < xx) maxX = xx;
                                    if (minY > yy) minY = yy;
                                    if (maxY < yy) maxY = yy;
                                }
                            } else {
                                isHaveException = true;
                                break;
                            }
                        }
                    }
                }

                if(!isHaveException){
                    LogUtils.v("minX:"+minX+"minY"+minY+"maxX:"+maxX+"maxY"+maxY);
                    scaleBeans.add(new ProfileCustomScaleBean(j,minX,minY,maxX,maxY));
                }
            }
        }

        // Each bean carries its path's index into converterPaths, so only the paths kept by the
        // first pass are rewritten.
        for (int j = 0; j < scaleBeans.size(); j++) {
            ProfileCustomScaleBean scaleBean = scaleBeans.get(j);

            ArrayList<String> path = converterPaths.get(scaleBean.getIndex());

            float centerX = (scaleBean.getMaxX() + scaleBean.getMinX()) / 2;
            float centerY = (scaleBean.getMaxY() + scaleBean.getMinY()) / 2;

            for (int i = 0; i < path.size(); i++) {
                String info[] = path.get(i).split(",");
                if (2 == info.length) {
                    String x = info[0];
                    String y = info[1];
                    if (!y.isEmpty() && !x.isEmpty()) {
                        float xx = Float.parseFloat(x);
                        float yy = Float.parseFloat(y);

                        float scaledX = (xx - centerX) * pixel + centerX;
                        float scaledY = (yy - centerY) * pixel + centerY;

                        path.set(i, Float.toString(scaledX) + "," + Float.toString(scaledY));
                    }
                }
            }
        }
        rebuildPaths();
    }

    // 移动裁剪框，同时防止越界
    public void moveCropRect(float dx, float dy) {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        if (cropRect != null) {
            // 检查边界约束
            if (cropRect.left + dx < 0 || cropRect.right + dx > viewWidth) dx = 0;
            if (cropRect.top + dy < 0 || cropRect.bottom + dy > viewHeight) dy = 0;

            cropRect.offset(dx, dy);
        }
        updateHandles();
    }

    // 缩放裁剪框，右下角图标缩放
    public void resizeCropRect(float dx, float dy) {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float newWidth = cropRect.right - cropRect.left + dx;
        float newHeight = cropRect.bottom - cropRect.top + dy;

        // 尺寸限制
        if (newWidth < 200 || newWidth > viewWidth - 30) dx = 0;
        if (newHeight < 200 || newHeight > viewHeight - 30) dy = 0;

        cropRect.right += dx;
        cropRect.bottom += dy;
        updateHandles();
    }

    /**
     * Recreates the six hit and draw rectangles from cropRect; both callers and setConverterData
     * run it after each cropRect change, since onDraw and onTouchEvent read only these rectangles.
     */
    public final void updateHandles() {
        // 裁剪框中心为移动图标的区域
        moveHandle = new RectF(
                cropRect.centerX() - handleSize,
                cropRect.centerY() - handleSize,
                cropRect.centerX() + handleSize,
                cropRect.centerY() + handleSize
        );

        // 右下角缩放图标区域
        scaleHandle = new RectF(
                cropRect.right - handleSize,
                cropRect.bottom - handleSize,
                cropRect.right + handleSize,
                cropRect.bottom + handleSize
        );

        topHandle = new RectF(
                cropRect.centerX() - handleSize,
                cropRect.top - handleSize,
                cropRect.centerX() + handleSize,
                cropRect.top + handleSize
        );

        bottomHandle = new RectF(
                cropRect.centerX() - handleSize,
                cropRect.bottom - handleSize,
                cropRect.centerX() + handleSize,
                cropRect.bottom + handleSize
        );

        leftHandle = new RectF(
                cropRect.left - handleSize,
                cropRect.centerY() - handleSize,
                cropRect.left + handleSize,
                cropRect.centerY() + handleSize
        );

        rightHandle = new RectF(
                cropRect.right - handleSize,
                cropRect.centerY() - handleSize,
                cropRect.right + handleSize,
                cropRect.centerY() + handleSize
        );

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(null != converterPaths && converterPaths.size() > 0){
            for (int i = 0; i < paths.size(); i++) {
                canvas.drawPath(paths.get(i),touchFlags.get(i).equals("1") ? selectedPathPaint : pathPaint);
            }

            for (int i = 0; i < selectedPoints.size(); i++) {
                String point = selectedPoints.get(i);

                String info[] = point.split(",");
                if (2 == info.length) {
                    String x = info[0];
                    String y = info[1];
                    canvas.drawCircle(Float.parseFloat(x),Float.parseFloat(y),4,pointPaint);
                }
            }
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            //绘制裁剪框
            canvas.drawRect(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom, dashPaint);

            // 绘制裁剪框图标
            canvas.drawBitmap(scaleIcon, scaleIconBounds,scaleHandle, pathPaint);
            canvas.drawBitmap(moveIcon, moveIconBounds, moveHandle, pathPaint);

            if(null != selectIndexList && selectIndexList.size() > 0) {
                if(1 == adjMode){
                    canvas.drawBitmap(topIconAdj, topIconBounds, topHandle, pathPaint);
                    canvas.drawBitmap(bottomIconAdj, bottomIconBounds, bottomHandle, pathPaint);
                    canvas.drawBitmap(leftIconAdj, leftIconBounds, leftHandle, pathPaint);
                    canvas.drawBitmap(rightIconAdj, rightIconBounds, rightHandle, pathPaint);
                } else {
                    canvas.drawBitmap(topIcon, topIconBounds, topHandle, pathPaint);
                    canvas.drawBitmap(bottomIcon, bottomIconBounds, bottomHandle, pathPaint);
                    canvas.drawBitmap(leftIcon, leftIconBounds, leftHandle, pathPaint);
                    canvas.drawBitmap(rightIcon, rightIconBounds, rightHandle, pathPaint);
                }
            }
            canvas.save();
            canvas.restore();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }


    // 处理触摸事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
            boolean onTouch = super.onTouchEvent(event);

            int action = event.getAction();
            float x = event.getX();
            float y = event.getY();
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_MOVE:
                    if(touchMode == dragMove){
                        // 拖动裁剪框
                        moveCropRect(x - lastX, y - lastY);
                        EventBus.getDefault().post(new ProfileCustomEvent(2, touchMode, 0f));

                        lastX = x;
                        lastY = y;
                    } else if(touchMode == dragScale){
                        // 缩放裁剪框（右下角图标）
                        resizeCropRect(x - lastX, y - lastY);
                        EventBus.getDefault().post(new ProfileCustomEvent(2, touchMode, 0f));

                        lastX = x;
                        lastY = y;
                    }
                    return true;
                case MotionEvent.ACTION_DOWN:
                    // Hit tests run in a fixed order: left, right, top and bottom edges, then the
                    // scale corner, then anywhere inside cropRect for a move, so an edge handle
                    // wins where rectangles overlap. Edge handles are tested even when no path is
                    // selected and their icons are hidden.
                    if (leftHandle != null && leftHandle.contains(x, y)) {
                        touchMode = dragLeft; // 点击左边图标
                    }else  if (rightHandle != null && rightHandle.contains(x, y)) {
                        touchMode = dragRight; // 点击右边图标
                    }
                    else  if (topHandle != null && topHandle.contains(x, y)) {
                        touchMode = dragTop; // 点击上边图标
                    }else  if (bottomHandle != null && bottomHandle.contains(x, y)) {
                        touchMode = dragBottom; // 点击下边图标
                    }else  if (scaleHandle != null && scaleHandle.contains(x, y)) {
                        touchMode = dragScale; // 点击缩放图标
                    } else if (cropRect != null && cropRect.contains(x, y)) {
                        touchMode = dragMove; // 点击裁剪区域
                    }
                    else {
                        touchMode = touchIdle;
                    }
                    lastX = x;
                    lastY = y;
                    if(null == activity){
                        return true;
                    }

                    //点击四边图标时通知页面：调整模式发 0，否则发 1
                    if(dragLeft == touchMode || dragRight == touchMode
                        || dragTop == touchMode || dragBottom == touchMode){
                        // Posts only when ThrottleUtils.isOneSecondPassed() returns true. In
                        // adjust mode the code is 0 with value 0; otherwise it is 1 with value
                        // 0.1.
                        if(ThrottleUtils.isOneSecondPassed()) {
                            if(1 == adjMode){
                                EventBus.getDefault().post(new ProfileCustomEvent(0, touchMode, 0.0f));
                            } else {
                                EventBus.getDefault().post(new ProfileCustomEvent(1, touchMode, 0.1f));
                            }
                        }
                        // Returning false from ACTION_DOWN means Android sends no further events
                        // of this gesture to the view, so an edge tap never reaches ACTION_MOVE.
                        return false;
                    }
                    return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touchMode = touchIdle;
                return false;
            default:
                return onTouch;
        }
    }

}
