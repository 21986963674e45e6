package image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    public static Bitmap decodeBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * A new bitmap turned by degrees and scaled by scale, e.g. (-90, 0.5f) gives a half-size
     * copy turned a quarter anticlockwise.
     */
    public static Bitmap rotateBitmap(int degrees, float scale, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Writes PNG when the path ends in .png, else JPEG at full quality. Creates the folder.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        return write(bitmap, path, format);
    }

    /**
     * Writes a JPEG for a printer: transparent parts become white paper, not black.
     */
    public static boolean saveBitmapAsPrint(Bitmap bitmap, String path) {
        Bitmap page = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        boolean ok = write(page, path, Bitmap.CompressFormat.JPEG);
        page.recycle();
        return ok;
    }

    /**
     * Tone curve for transfer prints. Pixels darker than latitude (percent of full brightness)
     * are scaled by 1 + lowGain / 100, brighter ones by 1 + highGain / 100; zero gains give an
     * unchanged copy. v, bos and delay have no effect here.
     */
    public static Bitmap process(float lowGain, float highGain, float latitude, int v, int bos, int delay,
                                 Bitmap bitmap) {
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int width = out.getWidth();
        int height = out.getHeight();
        int[] pixels = new int[width * height];
        out.getPixels(pixels, 0, width, 0, 0, width, height);
        float threshold = 255f * latitude / 100f;
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int r = Color.red(c);
            int g = Color.green(c);
            int b = Color.blue(c);
            float luminance = 0.299f * r + 0.587f * g + 0.114f * b;
            float gain = 1f + (luminance < threshold ? lowGain : highGain) / 100f;
            pixels[i] = Color.argb(Color.alpha(c), clamp(r * gain), clamp(g * gain), clamp(b * gain));
        }
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }

    private static boolean write(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        File file = new File(path);
        FileUtils.createOrExistsDir(file.getParentFile());
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
