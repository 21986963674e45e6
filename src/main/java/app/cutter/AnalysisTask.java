/*
 * Loads a plot file in the background and turns its strokes into preview bitmaps. onPreExecute
 * shows a loading dialog. doInBackground goes through loadBitmap and parseFile, which let PltUtil
 * parse the text, store its width and height, and append its point strings to dotLines. The task
 * result is always null, so the work lives in those fields. onPostExecute hides the dialog and
 * asks the EditImageActivity context to refresh, after which the renderLayout methods draw
 * dotLines through renderBitmap and drawStroke, each with its own canvas size and origin.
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
import android.os.AsyncTask;
import android.text.TextUtils;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.imageeditlibrary.editimage.EditImageActivity;

import com.blankj.utilcode.util.FileUtils;

import app.util2.LoadingManager;
import app.util2.PltUtil;
import app.util2.ThemeUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

/**
 * 解析
 */
public class AnalysisTask extends AsyncTask<String, Integer, Bitmap> {

    public final String TAG = AnalysisTask.class.getSimpleName();
    public final Context context;
    public PltUtil processor;

    /**
     * Strokes as lists of point strings, filled by parseFile with addAll, so a second parse on the
     * same task appends to the first instead of replacing it.
     */
    public ArrayList<ArrayList<String>> dotLines = new ArrayList<>();

    /**
     * Content size from the parser, truncated to int; drawStroke mirrors X around width and the
     * layout methods center with both.
     */
    public int width;
    public int height;

    public AnalysisTask(Context context) {
        processor = new PltUtil();
        this.context = context;
    }

    public final Bitmap renderBitmap(ArrayList<ArrayList<String>> strokes, int columnCount, int rowCount, float originX, float originY) {
        // 创建由线条画成的Bitmap
        Bitmap bmpTmp = Bitmap.createBitmap(columnCount * 40, rowCount * 40, Bitmap.Config.ARGB_8888);
        Canvas paintStroke = new Canvas(bmpTmp);
        Paint paintRender = new Paint();
        paintRender.setAntiAlias(true);
        paintRender.setDither(true);
        paintRender.setColor(Color.BLACK);
        paintRender.setStyle(Paint.Style.STROKE);
        paintRender.setStrokeJoin(Paint.Join.ROUND);
        paintRender.setStrokeCap(Paint.Cap.ROUND);
        paintRender.setPathEffect(new CornerPathEffect(3));
        paintRender.setStrokeWidth(20);
        for (int index = 0; index < strokes.size(); index++) {
            drawStroke(paintStroke, paintRender, strokes.get(index), originX, originY);
        }
        paintStroke.save();
        paintStroke.restore();
        // 缩小为四分之一大小
        Matrix m = new Matrix();
        m.setScale(0.25f, 0.25f);
        Bitmap bmp = Bitmap.createBitmap(bmpTmp, 0, 0, bmpTmp.getWidth(), bmpTmp.getHeight(), m, false);
        // The full-size temp bitmap is released once the scaled copy exists; only the scaled
        // bitmap goes back to the caller.
        ThemeUtils.recycleBitmap(bmpTmp);
        return bmp;
    }

    @Override
    public Bitmap doInBackground(String... params) {
        return loadBitmap(params[0]);
    }

    public final Bitmap loadBitmap(String filePath) {
        if (FileUtils.isFileExists(filePath)) {
            return parseFile(filePath);
        }
        return null;
    }

    /**
     * 绘制线条
     *
     * @param strokes 线条
     * @param originX 偏移量X
     * @param originY 偏移量Y
     */
    public final void drawStroke(Canvas paintStroke, Paint paintRender, ArrayList<String> strokes, float originX, float originY) {
        Path pathDot = new Path();
        for (int index = 0; index < strokes.size(); index++) {
            // String类型的坐标。去掉命令符。
            String[] dotString = strokes.get(index).replaceAll("U", "").replaceAll("D", "").split(",");
            if (2 == dotString.length) {
                String strX = dotString[0];
                String strY = dotString[1];
                if (!strY.isEmpty() && !strX.isEmpty()) {
                    int x;
                    // Both branches give x = width + originX - value, a horizontal mirror. With
                    // width 300 and originX 10, "-50" becomes 360 and "50" becomes 260. The
                    // dash-stripping branch assumes a single leading minus.
                    if (strX.contains("-")) {
                        x = (int) (-1.0f * Float.parseFloat(strX.replaceAll("-", "")) * (-1.0f) + originX + width);
                    } else {
                        x = (int) (-1.0f * Float.parseFloat(strX) + originX + width);
                    }
                    int y;
                    // Both branches give y = value + originY, so Y keeps its direction and is only
                    // shifted.
                    if (strY.contains("-")) {
                        y = (int) (-1.0f * Float.parseFloat(strY.replaceAll("-", "")) + originY);
                    } else {
                        y = (int) (Float.parseFloat(strY) + originY);
                    }
                    // Only the entry at index 0 starts the path with moveTo; every later valid
                    // point is joined with lineTo, so one path covers the whole stroke. If index 0
                    // is skipped as malformed, the first lineTo starts from the path's start at
                    // (0,0).
                    if (0 == index) {
                        pathDot.moveTo(x, y);
                    } else {
                        pathDot.lineTo(x, y);
                    }
                }
            }
        }
        paintStroke.drawPath(pathDot, paintRender);
    }

    public final Bitmap parseFile(String filePath) {
        FileInputStream fis = null;
        try {
            File file = new File(filePath);
            fis = new FileInputStream(file);
            // available() is taken as the full file size and read in one call; a size of 0 skips
            // parsing and leaves the fields as they were.
            int length = fis.available();
            if (length > 0) {
                byte[] buffer = new byte[length];
                fis.read(buffer);
                fis.close();
                String result = new String(buffer);
                if (TextUtils.isEmpty(result)) {
                    return null;
                }
                // Any exception from reading or parsing is printed and swallowed; width, height
                // and dotLines keep whatever was set before it.
                processor.parseProfile(result, false);
                width = (int) processor.getWidth();
                height = (int) processor.getHeight();
                // 复制到List中
                dotLines.addAll(processor.getPointStrings());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception ignored) {
                }
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        // The dialog shown in onPreExecute is hidden before the cancel check; the refresh
        // afterwards requires context to be an EditImageActivity.
        LoadingManager.getInstance().dismiss();
        if (isCancelled()) {
            return;
        }
        ((EditImageActivity) context).refreshPreview();
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        LoadingManager.getInstance().showLoading(context, context.getString(R.string.STR_AUTO_ANALYSIS) + "...");
    }

    public Bitmap renderLayoutA() {
        // 100 x 175 cells are 4000 x 7000 pixels, a 3920 x 6920 area plus 40 on each side. (3920 -
        // width) / 2 + 40 centers a span of width in it; width 1000 gives originX 1500. Y is also
        // lifted by 100.
        return renderBitmap(dotLines,
                100,
                175,
                (3920.0F - width) / 2.0F + 40.0F,
                (6920.0F - height) / 2.0F + 40.0F - 100.0F);
    }

    public Bitmap renderLayoutB() {
        return renderBitmap(dotLines,
                100,
                185,
                (3920.0F - width) / 2.0F + 40.0F,
                (7320.0F - height) / 2.0F + 40.0F);
    }

    public Bitmap renderLayoutC() {
        return renderBitmap(dotLines,
                105,
                200,
                (4120.0F - width) / 2.0F + 40.0F,
                (7920.0F - height) / 2.0F + 40.0F);
    }

    public Bitmap renderLayoutD() {
        // Here 120 cells make 4800 pixels across, a 3960 area with 800 on the left and 40 on the
        // right, which is why originX adds 800 instead of 40.
        return renderBitmap(dotLines,
                120,
                180,
                (3960.0F - width) / 2.0F + 800.0F,
                (7120.0F - height) / 2.0F + 40.0F);
    }

    public Bitmap renderLayoutE() {
        return renderBitmap(dotLines,
                120,
                190,
                (3960.0F - width) / 2.0F + 800.0F,
                (7520.0F - height) / 2.0F + 40.0F);
    }

    public Bitmap renderLayoutF() {
        // Same canvas as renderLayoutE, with the content moved another 120 pixels along X and 160
        // up.
        return renderBitmap(dotLines,
                120,
                190,
                (3960.0F - width) / 2.0F + 800.0F + 120.0F,
                (7520.0F - height) / 2.0F + 40.0F - 160.0F);
    }
}
