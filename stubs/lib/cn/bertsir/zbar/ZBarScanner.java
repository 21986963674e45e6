// Stand-in for the zbar scanner library (cn.bertsir.zbar), which no registry here serves: reads the codes in an OpenCV image, with ZXing.
package cn.bertsir.zbar;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Scans a BGR image (QR and bar codes) through its grey levels. OpenCV's native library must be
 * loaded, as for the Mat itself.
 */
public class ZBarScanner {
    private static final Map<DecodeHintType, Object> HINTS = new EnumMap<>(DecodeHintType.class);

    static {
        HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    /** The text of the first code found, as a one-item list; an empty list when none is found. */
    public static List<String> scan(Mat bgr) {
        try {
            Result read = new MultiFormatReader().decode(bitmap(bgr), HINTS);
            return new ArrayList<>(Collections.singletonList(read.getText()));
        } catch (ReaderException | IllegalArgumentException e) {
            return new ArrayList<>();
        }
    }

    /** Adds the text of every code found to results and returns it. */
    public static List<String> scan(Mat bgr, List<String> results) {
        try {
            for (Result read : new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(bitmap(bgr), HINTS)) {
                results.add(read.getText());
            }
        } catch (ReaderException | IllegalArgumentException e) {
            // none found
        }
        return results;
    }

    private static BinaryBitmap bitmap(Mat bgr) {
        Mat grey = new Mat();
        Imgproc.cvtColor(bgr, grey, Imgproc.COLOR_BGR2GRAY);
        int width = grey.cols();
        int height = grey.rows();
        byte[] luminance = new byte[width * height];
        grey.get(0, 0, luminance);
        grey.release();
        return new BinaryBitmap(new HybridBinarizer(
                new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false)));
    }
}
