/*
 * Reads a PLT file, builds an android Path for each non-empty contour, and finds the contours that
 * no other contour fully encloses. Those outer contours are trimmed in place so that each closes
 * at its first self-crossing or overlap. Every contour is then written as "x,y" strings into
 * outputLines, and width and height are reset to the bounding box of all points. All of this runs
 * in doInBackground through loadFile, after which onPostExecute asks the EditImageActivity held as
 * context to refresh view index. renderLeftBitmap and renderRightBitmap later draw outputLines,
 * mirrored horizontally, into scaled bitmaps at different offsets.
 */
package app.cutter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.AsyncTask;
import android.text.TextUtils;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.imageeditlibrary.editimage.EditImageActivity;

import com.blankj.utilcode.util.LogUtils;

import app.util2.LoadingManager;
import app.util2.PltUtil;
import app.util2.ThemeUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 加载 plt文件
 */
public class ContourLoadTask extends AsyncTask<String, Integer, String> {

    /**
     * Used for the loading dialog and, after loading, cast to EditImageActivity, so it must be
     * that activity.
     */
    public Context context;

    public float width;//矢量图宽
    public float height;//矢量图高

    /**
     * 模型加载器
     */
    public PltUtil model;

    /**
     * Written by segmentsIntersect only when it returns 1, and read by simplifyContour right after
     * that call, so they hold the last crossing point found.
     */
    public double intersectX;
    public double intersectY;
    /**
     * Tolerance under which sign treats a cross product as zero, meaning the three points are
     * collinear.
     */
    public final double eps = 1e-6;

    public int index;//视图索引

    /**
     * Built in loadFile and used by findOuterContours for containment tests.
     */
    public ArrayList<Path> paths;
    public ArrayList<ArrayList<Point>> contours;
    public ArrayList<ArrayList<String>> lines;
    /**
     * Rebuilt by computeSize from contours; the render methods draw this list.
     */
    public ArrayList<ArrayList<String>> outputLines;

    public ContourLoadTask(Context context, int index) {
        this.model = new PltUtil();
        this.paths = new ArrayList<>();
        this.contours = new ArrayList<>();
        this.lines = new ArrayList<>();
        this.outputLines = new ArrayList<>();

        this.context = context;
        this.index = index;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        LoadingManager.getInstance().showLoading(context, context.getString(R.string.plt_parsing));
    }

    @Override
    public String doInBackground(String... params) {
        return loadFile(params[0]);
    }

    /**
     * 加载plt文件
     *
     * @param filePath 文件路径
     */
    public final String loadFile(String filePath) {
        // loadFile returns null only when the decoded text is empty. On every other path,
        // exceptions included, it returns an empty string, so the result does not tell whether
        // loading worked.
        FileInputStream ins = null;
        try {
            File file = new File(filePath);
            ins = new FileInputStream(file);
            // The file is read with one read call into a buffer sized from available(). A zero
            // value skips parsing, so the lists stay empty.
            int length = ins.available();

            if (length > 0) {
                byte[] bytes = new byte[length];
                ins.read(bytes);
                ins.close();

                String strings = new String(bytes);//包括H语句

                if (TextUtils.isEmpty(strings)) {
                    return null;
                }

                this.model.parseProfile(strings, false);

                this.width = model.getWidth();
                this.height = model.getHeight();

                this.lines = model.getPointStrings();

                //所有轮廓
                this.contours = model.getAllPointLists();
                // Each contour becomes a polyline that moves to its first point and draws lines to
                // the rest. Empty contours get no Path, so paths can hold fewer entries than
                // contours.
                if (null != contours && !contours.isEmpty()) {
                    for (int i = 0; i < this.contours.size(); i++) {
                        Path path = new Path();
                        ArrayList<Point> points = contours.get(i);
                        for (int j = 0; j < points.size(); j++) {
                            if (j == 0) {
                                path.moveTo(points.get(j).x, points.get(j).y);
                            } else {
                                path.lineTo(points.get(j).x, points.get(j).y);
                            }
                        }
                        if (!points.isEmpty()) {
                            paths.add(path);
                        }
                    }
                }

                // Order matters here. paths must exist before findOuterContours tests containment.
                // computeSize then simplifies the outer contours in place before it writes
                // outputLines and replaces the width and height taken from the model.
                List<Integer> outer = findOuterContours();
                computeSize(outer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ins != null) {
                try {
                    ins.close();
                } catch (Exception ignored) {
                }
            }
        }

        return "";
    }

    /**
     * 简化轮廓：删除连续重复的点，并截去首尾重叠的线段
     *
     * @param contourIndex 轮廓索引
     */
    public final void simplifyContour(int contourIndex) {
        //开始简化轮廓
        ArrayList<Point> tempPoints = contours.get(contourIndex);
        //删除连续重复的点
        List<Integer> duplicatePoints = new ArrayList<>();
        // The list is edited in place, so the changes show up in contours. Duplicates are removed
        // from the highest index down so that earlier removals do not shift indices still waiting.
        // For example, (1,1),(1,1),(2,2),(2,2) marks indices 1 and 3, removes 3 and then 1, and
        // leaves (1,1),(2,2).
        for (int i = 0; i < tempPoints.size() - 1; i++) {
            Point current = tempPoints.get(i);
            Point next = tempPoints.get(i + 1);
            if (current.x == next.x
                    && current.y == next.y) {
                duplicatePoints.add(i + 1);
            }
        }
        for (int i = duplicatePoints.size() - 1; i >= 0; i--) {
            tempPoints.remove(duplicatePoints.get(i).intValue());
        }

        //删除 首部 首尾重复线段
        int delEnd = -1;
        int delStart = -1;
        // Looks for the first pair of segments, AB starting at point i and CD starting at a later
        // point j, that either cross or have an endpoint of one lying on the other. The first hit
        // fixes both ends of the part that is kept, and setting i to size ends the outer loop
        // after the break.
        for (int i = 0; i < tempPoints.size() - 1; i++) {
            Point a = tempPoints.get(i);//A
            Point b = tempPoints.get(i + 1);//B
            for (int j = i + 1; j < tempPoints.size() - 1; j++) {
                Point c = tempPoints.get(j);//C
                Point d = tempPoints.get(j + 1);//D
                // On a proper crossing, both A and D move onto the crossing point, truncated to
                // int, so the kept part starts and ends there.
                if (1 == segmentsIntersect(a, b, c, d)) {
                    LogUtils.e("converterRemoveTail:" + intersectX + "," + intersectY);
                    LogUtils.e("converterRemoveTail:" + a.x + "," + a.y);
                    LogUtils.e("converterRemoveTail:" + b.x + "," + b.y);
                    LogUtils.e("converterRemoveTail:" + c.x + "," + c.y);
                    LogUtils.e("converterRemoveTail:" + d.x + "," + d.y);
                    a.x = (int) intersectX;
                    a.y = (int) intersectY;
                    d.x = (int) intersectX;
                    d.y = (int) intersectY;
                    delEnd = j + 1;
                    delStart = i;
                    i = tempPoints.size();
                    break;
                }
                //若线段AB 包含C,交点记为C
                else if (i + 1 != j) {
                    //同一个点不重复判断
                    if ((a.x != b.x || a.y != b.y)
                            && onSegment(a, b, c)) {
                        LogUtils.e("converterRemoveTail:c");
                        LogUtils.e("converterRemoveTail:" + a.x + "," + a.y);
                        LogUtils.e("converterRemoveTail:" + b.x + "," + b.y);
                        LogUtils.e("converterRemoveTail:" + c.x + "," + c.y);
                        LogUtils.e("converterRemoveTail:" + d.x + "," + d.y);
                        // A moves onto C. This check is skipped for adjacent segments, where C is
                        // B and always lies on AB.
                        a.x = c.x;
                        a.y = c.y;
                        delEnd = j + 1;
                        delStart = i;
                        i = tempPoints.size();
                        break;
                    }
                    //若线段CD 包含B,交点记为B
                    else if ((c.x != d.x || c.y != d.y)
                            && onSegment(c, d, b)) {
                        LogUtils.e("converterRemoveTail:b");
                        LogUtils.e("converterRemoveTail:" + a.x + "," + a.y);
                        LogUtils.e("converterRemoveTail:" + b.x + "," + b.y);
                        LogUtils.e("converterRemoveTail:" + c.x + "," + c.y);
                        LogUtils.e("converterRemoveTail:" + d.x + "," + d.y);
                        d.x = b.x;
                        d.y = b.y;
                        delEnd = j + 1;
                        delStart = i;
                        i = tempPoints.size();
                        break;
                    }

                }

                //若线段AB 包含D,交点记为D
                if ((a.x != b.x || a.y != b.y)
                        && onSegment(a, b, d)) {
                    LogUtils.e("converterRemoveTail:d");
                    LogUtils.e("converterRemoveTail:" + a.x + "," + a.y);
                    LogUtils.e("converterRemoveTail:" + b.x + "," + b.y);
                    LogUtils.e("converterRemoveTail:" + c.x + "," + c.y);
                    LogUtils.e("converterRemoveTail:" + d.x + "," + d.y);
                    // These two endpoint checks also run for adjacent segments, where they catch a
                    // path that doubles back along itself.
                    a.x = d.x;
                    a.y = d.y;
                    delEnd = j + 1;
                    delStart = i;
                    i = tempPoints.size();
                    break;
                }
                //若线段CD 包含A,交点记为A
                else if ((c.x != d.x || c.y != d.y)
                        && onSegment(c, d, a)) {
                    LogUtils.e("converterRemoveTail:a");
                    LogUtils.e("converterRemoveTail:" + a.x + "," + a.y);
                    LogUtils.e("converterRemoveTail:" + b.x + "," + b.y);
                    LogUtils.e("converterRemoveTail:" + c.x + "," + c.y);
                    LogUtils.e("converterRemoveTail:" + d.x + "," + d.y);
                    d.x = a.x;
                    d.y = a.y;
                    delEnd = j + 1;
                    delStart = i;
                    i = tempPoints.size();
                    break;
                }
            }
        }

        // The tail is cut before the head so that delEnd still points at the original positions.
        // For example, with points P0..P6 and a crossing X between P1P2 and P4P5, delStart is 1
        // and delEnd is 5. P6 is removed, then P0, which leaves X,P2,P3,P4,X.
        if (delEnd != -1) {
            //删除尾段
            for (int i = tempPoints.size() - 1; i >= delEnd + 1; i--) {
                tempPoints.remove(i);
            }
        }
        if (delStart != -1) {
            //删除首段
            for (int i = delStart - 1; i >= 0; i--) {
                tempPoints.remove(i);
            }

            //取重复线段的第二个点
            if (tempPoints.size() > 1) {
                // Appending the point at index 1 repeats the first segment, so the contour runs
                // past its closing point once more.
                tempPoints.add(tempPoints.get(1));
            }

        }
    }


    /**
     * 寻找矢量图无重叠的外轮廓
     *
     * @return 外轮廓集合
     */
    public final List<Integer> findOuterContours() {
        // Contour j counts as covered when each of its points lies inside some other path i. The
        // scan of j stops at its first point outside, and an empty contour is never covered.
        // indexOf compares lists element by element, so a contour that matches a covered one point
        // for point is left out too.
        List<Integer> outers = new ArrayList<>();
        List<ArrayList<Point>> coverContours = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            Path currentPath = paths.get(i);
            for (int j = 0; j < contours.size(); j++) {
                if (i == j) {
                    continue;
                }
                ArrayList<Point> temp = contours.get(j);
                for (int k = 0; k < temp.size(); k++) {
                    Point p = temp.get(k);
                    boolean res = pathContains(currentPath, p.x, p.y);
                    if (res) {
                        if (k == temp.size() - 1) {
                            coverContours.add(temp);
                        }
                        continue;
                    } else {
                        break;
                    }
                }
            }
        }
        for (int i = 0; i < contours.size(); i++) {
            if (coverContours.indexOf(contours.get(i)) == -1) {
                outers.add(i);
            }
        }
        return outers;
    }

    /**
     * 判断Path是否包含某一坐标点
     */
    public final boolean pathContains(Path path, int x, int y) {
        // Builds a Region from the path, clipped to the path bounds truncated to ints, and tests
        // the integer point against it. A point outside those bounds is never contained.
        RectF r = new RectF();
        path.computeBounds(r, true);
        Region region = new Region();
        region.setPath(path, new Region((int) r.left, (int) r.top, (int) r.right, (int) r.bottom));
        return region.contains((int) x, (int) y);
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);

        LoadingManager.getInstance().dismiss();

        if (isCancelled()) {
            return;
        }

        ((EditImageActivity) context).refreshCompatBitmap(index);
    }

    public void computeSize(List<Integer> outerContours) {

        // Only the outer contours are simplified, but every contour is written out and measured
        // below.
        for (int i = 0; i < outerContours.size(); i++) {
            simplifyContour(outerContours.get(i));
        }

        outputLines.clear();

        int minX = 0;
        int maxX = 0;
        int minY = 0;
        int maxY = 0;
        // The flag first makes the first point set all four bounds, so negative coordinates work.
        // For example, points (10,5) and (30,-5) give width 20 and height 10. With no points, both
        // stay 0.
        boolean first = true;
        for (int i = 0; i < contours.size(); i++) {
            ArrayList<Point> points = contours.get(i);

            ArrayList<String> temp = new ArrayList<>();
            outputLines.add(temp);

            for (int j = 0; j < points.size(); j++) {
                int x = points.get(j).x;
                int y = points.get(j).y;
                String s = String.valueOf(x) + "," + String.valueOf(y);
                temp.add(s);

                if (first || minX > x) {
                    minX = x;
                }

                if (first || maxX < x) {
                    maxX = x;
                }

                if (first || minY > y) {
                    minY = y;
                }

                if (first || maxY < y) {
                    maxY = y;
                }
                first = false;
            }
        }

        this.width = maxX - minX;
        this.height = maxY - minY;
    }

    /**
     * 注释：渲染矢量图
     */
    public final Bitmap renderBitmap(ArrayList<ArrayList<String>> outerContourLines, int fromX, int toY, float offsetX, float offsetY) {
        // The drawing is made at 40 times fromX by toY and then scaled to a quarter. The callers
        // pass 100 and 175, which gives a 4000 x 7000 canvas and a 1000 x 1750 result, and the 20
        // px stroke ends up about 5 px wide.
        Bitmap bm = Bitmap.createBitmap(40 * fromX, 40 * toY, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bm);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);//空心
        paint.setStrokeJoin(Paint.Join.ROUND);// 画笔连接处的Join为圆弧
        paint.setStrokeCap(Paint.Cap.ROUND);// 画笔边缘为圆形

        // 设置路径效果为：圆角效果的路径效果
        CornerPathEffect pathEffect = new CornerPathEffect(3);
        paint.setPathEffect(pathEffect);
        paint.setStrokeWidth(20);


        for (int i = 0; i < outerContourLines.size(); i++) {
            ArrayList<String> points = outerContourLines.get(i);
            drawStroke(canvas, paint, points, offsetX, offsetY);
        }

        canvas.save();
        canvas.restore();

        //将Bitmap缩放为原来的1/4大小
        Matrix matrix = new Matrix();
        matrix.setScale(0.25f, 0.25f);
        // Scaling into a new bitmap lets the full-size one be recycled right after.
        Bitmap newBitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, false);

        ThemeUtils.recycleBitmap(bm);

        return newBitmap;
    }

    public Bitmap renderLeftBitmap() {
        // offsetX centres the drawing in a 3920-wide area and then moves it 280 left. For example,
        // width 1000 gives (3920-1000)/2+40-320 = 1180.
        int default_camera_width = 3920;
        int default_camera_height = 6920;

        float offsetX = default_camera_width;
        offsetX -= this.width;
        offsetX /= 2;
        //向右偏移
        offsetX += 40;
        //向左偏移
        offsetX -= 320;

        // offsetY centres the drawing vertically and moves it up 60, so height 2000 gives 2400.
        // The call below adds 40 more, so this image sits 40 lower than the right one.
        float offsetY = default_camera_height;
        offsetY -= this.height;
        offsetY /= 2;
        offsetY += 40;
        offsetY -= 100;

        Bitmap bm = renderBitmap(outputLines, 100, 175, offsetX, offsetY + 40);

        return bm;
    }

    public Bitmap renderRightBitmap() {
        // Same centring as the left image, but moved 200 right instead of 280 left. For width 1000
        // offsetX is 1660, which is 480 to the right of the left image.
        float offsetX = 3920;
        offsetX -= this.width;
        offsetX /= 2;
        //向右偏移
        offsetX += 40;
        //向右偏移
        offsetX += 160;

        float offsetY = 6920;
        offsetY -= this.height;
        offsetY /= 2;
        offsetY += 40;
        offsetY -= 100;

        Bitmap bm = renderBitmap(outputLines, 100, 175, offsetX, offsetY);

        return bm;
    }

    /**
     * 将一条"x,y"坐标串组成的轮廓绘制到画布上
     */
    public final void drawStroke(Canvas canvas, Paint paint, ArrayList<String> points,
                                 float offsetX, float offsetY) {
        // Each entry has its U and D characters stripped and must split into exactly two non-empty
        // parts. Any other entry is skipped.
        Path path = new Path();
        for (int j = 0; j < points.size(); j++) {
            String[] arr = points.get(j).replaceAll("U", "").replaceAll("D", "").split(",");
            if (2 == arr.length) {
                String strX = arr[0];
                String strY = arr[1];
                // Both branches for x work out offsetX + width - X, a horizontal mirror: X = -50
                // gives offsetX + width + 50, and X = 50 gives offsetX + width - 50. y keeps its
                // sign and is only shifted by offsetY.
                if (!strY.isEmpty() && !strX.isEmpty()) {
                    //坐标系翻转
                    int x = strX.contains("-") ? (int) (-1 * Integer.parseInt(strX.replaceAll("-", "")) *
                            -1 + offsetX + width) :
                            (int) (offsetX + (Integer.parseInt(strX) * -1) + width);
                    int y = (int) ((strY.contains("-") ? Integer.parseInt(strY.replaceAll("-", "")) * -1 :
                            Integer.parseInt(strY)) + offsetY);
                    if (j == 0)
                        path.moveTo(x, y);
                    else {
                        path.lineTo(x, y);
                    }
                }
            }
        }
        canvas.drawPath(path, paint);
    }

    public double cross(Point a, Point b, Point c) {
        // The sign tells which side of line AB point C lies on, and the value is zero when the
        // points are collinear. For example, a=(0,0), b=(4,0), c=(2,-2) gives 4*(-2) - 2*0 = -8.
        return (b.x - a.x) * (c.y - a.y) - (c.x - a.x) * (b.y - a.y);
    }

    /**
     * note 计算机图形几何算法（线段的方向）
     */
    public int sign(double d1) {
        return Math.abs(d1) < eps ? 0 : (d1 > 0 ? 1 : -1);
    }

    /**
     * note 计算机图形几何算法（点是否在线段上）
     *
     * @return true:点q在线段p1p2上
     */
    public boolean onSegment(Point p1, Point p2, Point q) {
        // q is on the segment when p1p2 and p1q are collinear (the cross terms are equal) and q
        // lies inside the segment's bounding box, ends included. For example, (2,2) on (0,0)-(4,4)
        // gives 2*4 == 4*2 and passes the box test.
        if ((q.x - p1.x) * (p2.y - p1.y) == (p2.x - p1.x) * (q.y - p1.y) &&
                Math.min(p1.x, p2.x) <= q.x && q.x <= Math.max(p1.x, p2.x) &&
                Math.min(p1.y, p2.y) <= q.y && q.y <= Math.max(p1.y, p2.y)) {
            return true;
        }
        return false;
    }

    /**
     * note 计算机图形几何算法（线段相交）
     *
     * @return <br>1:线段ab与线段cd相交;0:不相交
     */
    public int segmentsIntersect(Point a, Point b, Point c, Point d) {
        double d1 = cross(a, b, c);
        double d2 = cross(a, b, d);
        int s1 = sign(d1);
        int s2 = sign(d2);

        double d3 = cross(c, d, a);
        double d4 = cross(c, d, b);
        int s3 = sign(d3);
        int s4 = sign(d4);
        // Each s value is -1, 0 or 1, and only 1^-1 or -1^1 gives -2. So both segments must
        // strictly straddle each other's line, and touching or collinear cases return 0. For
        // a=(0,0), b=(4,0), c=(2,-2), d=(2,2), the values are d1=-8 and d2=8, and the crossing
        // works out as ((2*8+2*8)/16, (-2*8+2*8)/16) = (2,0).
        if ((s1 ^ s2) == -2 && (s3 ^ s4) == -2) {
            intersectY = (c.y * d2 - d.y * d1) / (d2 - d1);
            intersectX = (c.x * d2 - d.x * d1) / (d2 - d1);
            return 1;
        }
        return 0;
    }


}
