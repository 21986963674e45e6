/*
 * Turns lists of "x,y" point strings into Android Paths and renders them into bitmaps on demand.
 * doInBackground runs buildPaths, which scales every point (multiplied by scale for preview,
 * divided for cutting), moves the smallest corner to the origin, mirrors X and adds an 8-pixel
 * margin. It stores one Path per stroke in paths and the span in contentWidth and contentHeight.
 * onPostExecute hands the task itself to one of three activities, chosen by context type and
 * isPreview. Those can call getBitmap as often as needed with different selected strokes, reusing
 * the same paths.
 */
package app.cutter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.AsyncTask;
import android.text.TextUtils;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.ui.activity.FilmCutActivity;
import cn.obdavo.blecutter.ui.activity.ProfileCustomActivity;
import cn.obdavo.blecutter.ui.activity.ProfileCustomCutActivity;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;

/**
 * 将线条（坐标）转换为图片
 */
public class DotsToBitmapTask extends AsyncTask<String, Integer, String> {

    public Context context;
    public float scale;
    public boolean isPreview;
    public int selectedIndex = 0;
    public int pathIndex = 0;

    /**
     * Three paints, all 2-pixel round strokes: themePaint for preview drawing, selectedPaint and
     * normalPaint for the selected and other strokes otherwise.
     */
    public Paint themePaint;    // 主题色
    public Paint selectedPaint; // 选中部分
    public Paint normalPaint;   // 非选中部分
    public ArrayList<ArrayList<String>> dotLists;  // 原始数据
    /**
     * Only appended to, so running buildPaths twice on one task doubles the strokes.
     */
    public ArrayList<Path> paths = new ArrayList<>();      // 用作多次绘画的线条
    /**
     * Span of the scaled points, set by buildPaths and used by getBitmap as the bitmap size minus
     * its 16-pixel margin.
     */
    public float contentWidth;
    public float contentHeight;

    public DotsToBitmapTask(Context context, ArrayList<ArrayList<String>> dotLists,
                            float scale, boolean isPreview) {
        LogUtils.v("DotsToBitmapTask:1");
        this.context = context;
        this.dotLists = dotLists;
        this.scale = scale;
        this.isPreview = isPreview;
        // 预览用主题色
        themePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        themePaint.setAntiAlias(true);
        themePaint.setDither(true);
        // The theme color falls back to this resource color; a theme color string that
        // Color.parseColor rejects is printed and the fallback kept.
        int colorTheme = MApp.getInstance().getResources().getColor(R.color.comment_normal_text);
        AppThemeBean appTheme = MApp.appTheme;
        if (appTheme != null && !TextUtils.isEmpty(appTheme.getThemeColor())) {
            try {
                colorTheme = Color.parseColor(MApp.appTheme.getThemeColor());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        themePaint.setColor(colorTheme);
        themePaint.setStyle(Paint.Style.STROKE);
        themePaint.setStrokeJoin(Paint.Join.ROUND);
        themePaint.setStrokeCap(Paint.Cap.ROUND);
        themePaint.setStrokeWidth(2);

        // 选中用红色
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setDither(true);
        selectedPaint.setColor(Color.RED);
        selectedPaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setStrokeJoin(Paint.Join.ROUND);
        selectedPaint.setStrokeCap(Paint.Cap.ROUND);
        selectedPaint.setStrokeWidth(2);
        // 非选中用白色
        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setAntiAlias(true);
        normalPaint.setDither(true);
        normalPaint.setColor(Color.WHITE);
        normalPaint.setStyle(Paint.Style.STROKE);
        normalPaint.setStrokeJoin(Paint.Join.ROUND);
        normalPaint.setStrokeCap(Paint.Cap.ROUND);
        normalPaint.setStrokeWidth(2);
    }

    /**
     * 将坐标原点偏移。
     *
     * @param strPoint 点的字符串
     * @param originX  X向原点偏移量
     * @param originY  Y向原点偏移量
     */
    public final String offsetPoint(String strPoint, float originX, float originY) {
        // Strings that don't split into two parts come back unchanged; a pair with an empty part
        // becomes "". Example: "10.0,5.0" with origin (2, 2) gives "8.0,3.0".
        String dotValue = strPoint;
        String[] dotString = dotValue.split(",");
        if (2 == dotString.length) {
            String strX = dotString[0];
            String strY = dotString[1];
            if (!strY.isEmpty() && !strX.isEmpty()) {
                float x = Float.parseFloat(strX) - originX;
                float y = Float.parseFloat(strY) - originY;
                dotValue = x + "," + y;
            } else {
                dotValue = "";
            }
        }
        return dotValue;
    }

    /**
     * 构建多次绘制的线条List
     */
    public final String buildPaths() {
        LogUtils.v("DotsToBitmapTask:2");
        ArrayList<ArrayList<String>> outs = new ArrayList<>();
        // 求出最小X,Y值
        float left = 0, top = 0, right = 0, bottom = 0;
        boolean firstPoint = true;

        for (int indexLine = 0; indexLine < dotLists.size(); indexLine++) {
            ArrayList<String> dotList = dotLists.get(indexLine);
            ArrayList<String> outList = new ArrayList<>();
            for (int index = 0; index < dotList.size(); index++) {
                String strDot = dotList.get(index);
                String[] dotString = strDot.split(",");
                if (2 == dotString.length) {
                    String strX = dotString[0];
                    String strY = dotString[1];
                    if (!strY.isEmpty() && !strX.isEmpty()) {
                        float x;
                        float y;
                        // Example: "100,40" with scale 2 gives 200,80 in preview and 50,20 when
                        // cutting.
                        if (isPreview) {
                            // 预览场景
                            x = Float.parseFloat(strX) * scale;
                            y = Float.parseFloat(strY) * scale;
                        } else {
                            // 切割场景
                            x = Float.parseFloat(strX) / scale;
                            y = Float.parseFloat(strY) / scale;
                        }
                        outList.add(x + "," + y);
                        // The bounds start at 0. left and top take the first point, then the
                        // smallest one. right and bottom never go below 0.
                        if (firstPoint || left > x) {
                            left = x;
                        }
                        if (right < x) {
                            right = x;
                        }
                        if (firstPoint || top > y) {
                            top = y;
                        }
                        if (bottom < y) {
                            bottom = y;
                        }
                        firstPoint = false;
                    }
                }
            }
            outs.add(outList);
        }
        // 最小X,Y也就是要偏移过去的原点
        float originX = left, originY = top;
        // 按最小坐标原点偏移，最大坐标也随之偏移
        contentWidth = right - left;
        contentHeight = bottom - top;
        // The origin moves 2 past the minimum, so the smallest point lands at -2 after
        // offsetPoint; with the margin below, the top row ends at 8 - 2 = 6 on Y.
        originX += 2;
        originY += 2;

        // 更新坐标为矩阵坐标。
        for (int indexPath = 0; indexPath < outs.size(); indexPath++) {
            ArrayList<String> stroke = outs.get(indexPath);
            Path pathStroke = new Path();
            // 按最小坐标原点偏移到左上角
            for (int index = 0; index < stroke.size(); index++) {
                String strDot = offsetPoint(stroke.get(index), originX, originY);
                String[] strArrayDot = strDot.split(",");
                float x = 0;
                float y = 0;
                if (2 == strArrayDot.length) {
                    String strX = strArrayDot[0];
                    String strY = strArrayDot[1];
                    if (!strY.isEmpty() && !strX.isEmpty()) {
                        // X轴镜像，并留出8的边距
                        x = -1.0f * Float.parseFloat(strX) - 8 + contentWidth + 16;
                        y = Float.parseFloat(strY) + 8;
                        // Only index 0 uses moveTo; strings that offsetPoint turned empty or left
                        // unsplittable are skipped.
                        if (0 == index) {
                            pathStroke.moveTo(x, y);
                        } else {
                            pathStroke.lineTo(x, y);
                        }
                    }
                }
            }
            paths.add(pathStroke);
        }
        // The empty result only signals completion; the real output is paths and the span.
        return "";
    }

    /**
     * 绘制线条（多线条）
     *
     * @param paths          线条
     * @param selectPathPart 选中部分的序号
     * @param includeCommand true-全部用主题色绘制；false-按选中情况绘制。
     */
    public final Bitmap renderBitmap(ArrayList<Path> paths, int selectPathPart,
                                float width, float height,
                                boolean includeCommand) {
        // 创建由线条画成的Bitmap
        Bitmap bmpTmp = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        Canvas paintStroke = new Canvas(bmpTmp);
        if (!isPreview) {
            // 切割图预览：设置纯白背景
            paintStroke.drawColor(Color.WHITE);
        }
        for (int index = 0; index < paths.size(); index++) {
            Path pathDot = paths.get(index);
            // selectPathPart is matched against the list index; a value outside the list, such as
            // -1, leaves every stroke in normalPaint.
            if (includeCommand) {
                // 用主题色
                paintStroke.drawPath(pathDot, themePaint);
            } else {
                // 选中用红色，未选中用白色
                paintStroke.drawPath(pathDot, (selectPathPart == index) ? selectedPaint : normalPaint);
            }
        }
        paintStroke.save();
        paintStroke.restore();
        return bmpTmp;
    }

    @Override
    public String doInBackground(String... params) {
        return buildPaths();
    }

    /**
     * 根据生成的paths随时完成Bitmap的生成
     */
    public Bitmap getBitmap(int selectedPathIndex) {
        if (isPreview) {
            // 用于放大预览的笔
            themePaint.setStrokeWidth(8);
        }
        // NaN can come from a coordinate that parses as NaN, or from 0 / 0 when scale is 0 in cut
        // mode; resetting it keeps the bitmap at least 16 x 16.
        if (Float.isNaN(contentWidth)) {
            contentWidth = 0;
        }
        if (Float.isNaN(contentHeight)) {
            contentHeight = 0;
        }
        // isPreview doubles as includeCommand, so preview bitmaps draw every stroke in the theme
        // color and cut bitmaps show the selection.
        return renderBitmap(paths, selectedPathIndex, contentWidth + 16, contentHeight + 16, isPreview);
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        if (isCancelled()) {
            return;
        }
        // Each target activity receives the task itself and pulls its bitmaps from it; any other
        // context type gets nothing.
        if (context instanceof ProfileCustomActivity) {
            if (isPreview) {
                ((ProfileCustomActivity) context).saveExportBitmap(this);
            } else {
                ((ProfileCustomActivity) context).onDotsBitmapsReady(this);
            }
        } else if (context instanceof ProfileCustomCutActivity) {
            if (isPreview) {
                ((ProfileCustomCutActivity) context).saveCutBitmap(this);
            } else {
                ((ProfileCustomCutActivity) context).dispatchBitmaps(this);
            }
        } else if (context instanceof FilmCutActivity) {
            if (isPreview) {
                ((FilmCutActivity) context).onDotsBitmap(this);
            } else {
                ((FilmCutActivity) context).onDotsBitmapReady(this);
            }
        }
    }

    @Override
    public void onProgressUpdate(Integer... values) {
    }

    @Override
    public void onPreExecute() {
    }

}
