/*
 * Parses a plot string into lines of "x,y" points, turns them into mirrored, inset Android Paths,
 * and renders those Paths into a bitmap. The work runs as an AsyncTask. doInBackground calls
 * parseData, which fills dotLines and a first pageWidth/pageHeight from the FSIZE header. It then
 * calls buildPaths, which rescales the points, replaces the page size with their bounding box and
 * appends one Path per line. onPostExecute hands the finished task to the FilmCutActivity in
 * context. getBitmap and renderBitmap read the state those steps leave behind, so called before
 * the task finishes they give a blank result.
 */
package app.cutter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.text.TextUtils;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.ui.activity.FilmCutActivity;

import com.blankj.utilcode.util.LogUtils;
import com.cut.cutjni.JniUtils;

import app.util2.IndexCodec;
import app.util2.ThemeUtils;

import java.util.ArrayList;

public class DotsToBitmapTask2 extends AsyncTask<String, Integer, String> {
    public String rawData;
    /**
     * One inner list per line, each entry an "x,y" string in plot units divided by 40; set by
     * parseData and read by buildPaths.
     */
    public ArrayList<ArrayList<String>> dotLines;
    public Paint themePaint;
    public Paint redPaint;
    public Paint blackPaint;
    /**
     * First taken from the FSIZE header by parseData, then overwritten by buildPaths with the
     * width and height of the scaled points' bounding box, which getBitmap uses.
     */
    public float pageWidth;
    public float pageHeight;
    /**
     * Multiplies every point in cut mode and divides it otherwise, in buildPaths.
     */
    public float scale;
    /**
     * Filled by buildPaths with one Path per dotLines entry, empty lines included; it is only
     * appended to, never cleared.
     */
    public ArrayList<Path> paths = new ArrayList<>();
    public Context context;
    /**
     * Chooses both the scale direction in buildPaths and the noRed rendering in getBitmap.
     */
    public boolean cutMode;

    public DotsToBitmapTask2(Context context, String rawData, float scale, boolean cutMode) {
        LogUtils.v("DotsToBitmapTask:1");
        this.context = context;
        this.rawData = rawData;
        this.scale = scale;
        this.cutMode = cutMode;
        themePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        themePaint.setAntiAlias(true);
        themePaint.setDither(true);
        // The theme paint takes the app theme's colour when one is set, and R.color.grey when the
        // theme or its colour is missing; an unparseable colour string makes Color.parseColor
        // throw out of the constructor.
        AppThemeBean appTheme = MApp.appTheme;
        if (appTheme != null) {
            String themeColor = appTheme.getThemeColor();
            if (!TextUtils.isEmpty(themeColor)) {
                themePaint.setColor(Color.parseColor(themeColor));
            } else {
                themePaint.setColor(context.getResources().getColor(R.color.grey));
            }
        } else {
            themePaint.setColor(context.getResources().getColor(R.color.grey));
        }
        themePaint.setStyle(Paint.Style.STROKE);
        themePaint.setStrokeJoin(Paint.Join.ROUND);
        themePaint.setStrokeCap(Paint.Cap.ROUND);
        themePaint.setStrokeWidth(2f);

        // The red and black paints share the theme paint's 2-pixel round stroke and are used only
        // when renderBitmap is called without noRed.
        redPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        redPaint.setAntiAlias(true);
        redPaint.setDither(true);
        redPaint.setColor(Color.RED);
        redPaint.setStyle(Paint.Style.STROKE);
        redPaint.setStrokeJoin(Paint.Join.ROUND);
        redPaint.setStrokeCap(Paint.Cap.ROUND);
        redPaint.setStrokeWidth(2f);

        blackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blackPaint.setAntiAlias(true);
        blackPaint.setDither(true);
        blackPaint.setColor(Color.BLACK);
        blackPaint.setStyle(Paint.Style.STROKE);
        blackPaint.setStrokeJoin(Paint.Join.ROUND);
        blackPaint.setStrokeCap(Paint.Cap.ROUND);
        blackPaint.setStrokeWidth(2f);
    }

    /**
     * Subtracts the offset from an "x,y" point.
     * Returns the input unchanged if it is not a pair, "" if a part is empty.
     */
    public final String minusPoint(String strPoint, float offsetX, float offsetY) {
        String result = strPoint;
        String[] temp = strPoint.split(",");
        if (2 == temp.length) {
            result = "";
            String mX = temp[0];
            String mY = temp[1];
            if (!mY.isEmpty() && !mX.isEmpty()) {
                float x = Float.parseFloat(mX);
                float y = Float.parseFloat(mY);
                float x1 = x - offsetX;
                float y1 = y - offsetY;
                result = x1 + "," + y1;
            }
        }

        return result;
    }

    /**
     * convert dotLines to pathLines.
     */
    public final String buildPaths() {
        LogUtils.v("DotsToBitmapTask:2");
        ArrayList<ArrayList<String>> dotLinesClone = new ArrayList<ArrayList<String>>();

        if (dotLines != null) {
            // minX and minY take the first valid point through hasPoint, while maxX and maxY start
            // from 0; with no valid point every bound stays 0, so pageWidth and pageHeight become
            // 0.
            float maxX = 0f;
            float minX = 0f;
            float maxY = 0f;
            float minY = 0f;
            boolean hasPoint = false;
            // scale the points and find their bounding box
            for (int i = 0; i < dotLines.size(); i++) {
                ArrayList<String> dotLine = dotLines.get(i);
                ArrayList<String> tmpLine = new ArrayList<>();
                for (int j = 0; j < dotLine.size(); j++) {
                    String[] temp = dotLine.get(j).split(",");
                    if (2 == temp.length) {
                        String mX = temp[0];
                        String mY = temp[1];
                        if (!mY.isEmpty() && !mX.isEmpty()) {
                            float x = 0f;
                            float y = 0f;
                            // Example with scale 2: "100.0,50.0" becomes 200.0,100.0 in cut mode
                            // and 50.0,25.0 otherwise.
                            if (cutMode) {
                                x = Float.parseFloat(mX) * scale;
                                y = Float.parseFloat(mY) * scale;
                            } else {
                                x = Float.parseFloat(mX) / scale;
                                y = Float.parseFloat(mY) / scale;
                            }

                            tmpLine.add(x + "," + y);

                            if (!hasPoint || minX > x) {
                                minX = x;
                            }

                            if (maxX < x) {
                                maxX = x;
                            }

                            if (!hasPoint || minY > y) {
                                minY = y;
                            }

                            if (maxY < y) {
                                maxY = y;
                            }
                            hasPoint = true;
                        }
                    }
                }

                dotLinesClone.add(tmpLine);
            }

            // These replace the page size parsed from the FSIZE header.
            pageWidth = maxX - minX;
            pageHeight = maxY - minY;


            float offsetX = minX + 2;
            float offsetY = minY + 2;

            for (int i = 0; i < dotLinesClone.size(); i++) {
                ArrayList<String> dotLine = dotLinesClone.get(i);
                Path path = new Path();
                for (int j = 0; j < dotLine.size(); j++) {
                    String dotPoint = dotLine.get(j);
                    String gcodePoint = minusPoint(dotPoint, offsetX, offsetY);
                    String[] temp = gcodePoint.split(",");
                    if (2 == temp.length) {
                        String mX = temp[0];
                        String mY = temp[1];
                        if (!mY.isEmpty() && !mX.isEmpty()) {
                            float x = Float.parseFloat(mX);
                            float y = Float.parseFloat(mY);
                            // Together with the offset of minX + 2, these steps give x' = maxX - x
                            // + 10 and y' = y - minY + 6, so the drawing is mirrored left to right
                            // and inset. For x from 0 to 100, x = 100 lands at 10 and x = 0 at
                            // 110, inside the 116-wide bitmap that getBitmap asks for.
                            x = -1 * x;
                            x = x - 8;
                            x = pageWidth + x;
                            x = x + 16;
                            y = y + 8;
                            // The first point of each line starts a new subpath and each later
                            // point is joined to the previous one by a straight segment.
                            if (j == 0) {
                                path.moveTo(x, y);
                            } else {
                                path.lineTo(x, y);
                            }
                        }
                    }
                }

                paths.add(path);
            }
        }

        // Always returns an empty string, which doInBackground passes on to onPostExecute.
        return "";
    }

    /**
     * Draws the paths; with noRed the drawing is scaled into the bitmap with a 1/16 margin.
     */
    public final Bitmap renderBitmap(ArrayList<Path> pathList, int drawPos, float width, float height, boolean noRed) {

        Bitmap bitmap = null;
        Canvas tmpCanvas = null;

        // Width and height are truncated to ints; if either is 0 or less, no bitmap is made and
        // null is returned.
        int bitmapWidth = (int) width;
        int bitmapHeight = (int) height;
        if (bitmapWidth > 0 && bitmapHeight > 0) {
            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            tmpCanvas = new Canvas(bitmap);
        }

        if (tmpCanvas == null) {
            return null;
        }
        // Only the non-noRed rendering gets a white background; with noRed the background stays
        // transparent.
        if (!noRed) {
            tmpCanvas.drawColor(Color.WHITE);
        }

        tmpCanvas.save();

        Paint paint = blackPaint;
        for (int i = 0; i < pathList.size(); i++) {
            Path path = pathList.get(i);
            if (noRed) {
                paint = themePaint;
            } else {
                // The path at index drawPos is red and all others are black; a drawPos outside the
                // list leaves every path black.
                if (drawPos == i) {
                    paint = redPaint;
                } else {
                    paint = blackPaint;
                }
            }
            tmpCanvas.drawPath(path, paint);
        }
        tmpCanvas.restore();

        if (noRed) {
            Bitmap bitmap2 = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap2);
            canvas.save();
            float bitmap2Width = width;
            float bitmap2Height = height;
            // The whole first bitmap is scaled into a rectangle running from 1/16 to 14/16 of each
            // side. For example, a width of 160 gives 10 to 140, leaving 10 pixels on the left and
            // 20 on the right.
            RectF dstRect = new RectF(bitmap2Width / 16, bitmap2Height / 16, bitmap2Width * 14 / 16, bitmap2Height * 14 / 16);
            Rect srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            canvas.drawBitmap(bitmap, srcRect, dstRect, null);
            canvas.restore();
            // The first bitmap goes to ThemeUtils.recycleBitmap after being drawn into bitmap2, so
            // only bitmap2 reaches the caller.
            ThemeUtils.recycleBitmap(bitmap);

            return bitmap2;
        } else {
            return bitmap;
        }
    }

    /**
     * Renders paths at the page size plus 16 pixels each way, which leaves room for the insets
     * added in buildPaths; cutMode selects the theme-coloured, scaled rendering.
     */
    public Bitmap getBitmap(int drawPos) {
        if (cutMode) {
            themePaint.setStrokeWidth(2f);
        }

        // (int) NaN is 0, so a NaN page size would make renderBitmap return null; with these
        // guards the result is a blank 16 by 16 bitmap instead.
        if (Float.isNaN(pageWidth)) {
            pageWidth = 0;
        }

        if (Float.isNaN(pageHeight)) {
            pageHeight = 0;
        }

        return renderBitmap(paths, drawPos, pageWidth + 16, pageHeight + 16, cutMode);
    }

    /**
     * Parses the FSIZE header and the U/D points of the data into dotLines.
     * With "SJM=" the values are first decoded through the key list from JniUtils.
     */
    public final String parseData(String data) {
        try {
            if (TextUtils.isEmpty(data)) {
                return null;
            }
            // Only the first two ';' segments are read: the header holding FSIZE and an optional
            // SJM= token, then the point tokens. A missing second segment throws and is caught
            // below.
            String[] firstLines = data.split(";");
            if (firstLines.length == 0) {
                return null;
            }
            String dataString = firstLines[0];
            if (TextUtils.isEmpty(dataString)) {
                return null;
            }
            dataString = dataString.trim().replaceAll("IN ", "");

            ArrayList<String> dotPath = new ArrayList<String>();
            dotLines = new ArrayList<>();

            // Here the header must be "SJM=<value> FSIZE<w>,<h>" split by one space. A null or
            // empty key list returns "" with dotLines still empty, so buildPaths makes no paths.
            if (dataString.contains("SJM=")) {
                String[] strArg = dataString.split(" ");
                String sjm = strArg[0].replace("SJM=", "");
                dataString = strArg[1].replace("FSIZE", "");
                String[] xy = dataString.split(",");
                String x = xy[0];
                String y = xy[1];
                ArrayList<String> list = JniUtils.cmd_GetPassWordCut(sjm);
                if (list == null || list.size() <= 0) {
                    return "";
                }

                x = IndexCodec.encodeByIndex(list, x);
                y = IndexCodec.encodeByIndex(list, y);
                // FSIZE values, like every point, are integers divided by 40, so 4000 gives 100.0;
                // buildPaths later replaces these sizes.
                pageWidth = Integer.parseInt(x) / 40.0f;
                pageHeight = Integer.parseInt(y) / 40.0f;
                String dataPoints = firstLines[1].trim();
                dataPoints = dataPoints.replace(" @", "");
                String[] points = dataPoints.split(" ");

                for (int j = 0; j < points.length; j++) {
                    String point = points[j];
                    String[] xyPoint = point.split(",");
                    // A token needs exactly one comma and must start with U or D, or it is
                    // skipped; after the letters are stripped, a non-integer makes parseInt throw,
                    // which ends parsing.
                    if (xyPoint == null || 2 != xyPoint.length) {
                        continue;
                    }

                    String type = point.substring(0, 1);
                    if (!(type.equals("U") || type.equals("D"))) {
                        continue;
                    }

                    String px = xyPoint[0];
                    String py = xyPoint[1];
                    px = IndexCodec.encodeByIndex(list, px);
                    py = IndexCodec.encodeByIndex(list, py);
                    px = px.replaceAll("U", "").replaceAll("D", "");
                    py = py.replaceAll("U", "").replaceAll("D", "");
                    int ix = Integer.parseInt(px);
                    int iy = Integer.parseInt(py);
                    float fx = ix / 40.0f;
                    float fy = iy / 40.0f;

                    String tmp = fx + "," + fy;
                    LogUtils.v("===========:" + tmp);

                    // U closes the current line if it has points and starts a new one, while D
                    // appends. Example: "U0,0 D0,40 U80,80 D120,80" yields [[0.0,0.0
                    // 0.0,1.0],[2.0,2.0 3.0,2.0]].
                    if (type.equals("U")) {//move point
                        if (dotPath.size() > 0) {
                            dotLines.add(dotPath);
                            dotPath = new ArrayList<String>();
                            dotPath.add(tmp);
                        } else {
                            dotPath.add(tmp);
                        }
                    } else if (type.contains("D")) {
                        dotPath.add(tmp);
                    }
                }

                // The last line is added even when it is empty.
                dotLines.add(dotPath);
            } else {
                // Same parsing without the key list: the header is "FSIZE<w>,<h>" and point values
                // are used as written.
                dataString = dataString.replace("FSIZE", "");
                String[] xy = dataString.split(",");
                String x = xy[0];
                String y = xy[1];
                pageWidth = Integer.parseInt(x) / 40.0f;
                pageHeight = Integer.parseInt(y) / 40.0f;

                String dataPoints = firstLines[1].trim();
                dataPoints = dataPoints.replace(" @", "");
                String[] points = dataPoints.split(" ");

                for (int j = 0; j < points.length; j++) {
                    String point = points[j];
                    String[] xyPoint = point.split(",");
                    if (xyPoint == null || 2 != xyPoint.length) {
                        continue;
                    }

                    String type = point.substring(0, 1);
                    if (!(type.equals("U") || type.equals("D"))) {
                        continue;
                    }

                    String px = xyPoint[0];
                    String py = xyPoint[1];
                    px = px.replaceAll("U", "").replaceAll("D", "");
                    py = py.replaceAll("U", "").replaceAll("D", "");
                    int ix = Integer.parseInt(px);
                    int iy = Integer.parseInt(py);
                    float fx = ix / 40.0f;
                    float fy = iy / 40.0f;

                    String tmp = fx + "," + fy;
                    LogUtils.v("===========:" + tmp);

                    if (type.equals("U")) {//move point
                        if (dotPath.size() > 0) {
                            dotLines.add(dotPath);
                            dotPath = new ArrayList<String>();
                            dotPath.add(tmp);
                        } else {
                            dotPath.add(tmp);
                        }
                    } else if (type.contains("D")) {
                        dotPath.add(tmp);
                    }
                }

                dotLines.add(dotPath);
            }

            return "";
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public String doInBackground(String... strings) {
        // parseData's result is ignored, so buildPaths runs even after a failed parse and draws
        // whatever dotLines holds, or nothing if dotLines was never set.
        parseData(rawData);

        return buildPaths();
    }

    @Override
    public void onProgressUpdate(Integer... values) {

    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        // context must be a FilmCutActivity or the cast throws; the activity receives the finished
        // task, whose paths and getBitmap hold the result.
        if (isCancelled()) return;
        ((FilmCutActivity) context).onUvBitmap(DotsToBitmapTask2.this);
    }

}
