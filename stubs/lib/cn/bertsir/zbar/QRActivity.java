// Stand-in for the zbar scanner library (cn.bertsir.zbar), which no registry here serves: the camera scan screen, decoding preview frames with ZXing.
package cn.bertsir.zbar;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows the camera's preview and reads each frame's luminance with ZXing, one frame at a time on a
 * worker thread. The first code read goes back through QrManager and the screen closes.
 */
public class QRActivity extends Activity implements Camera.PreviewCallback {
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    private SurfaceTexture texture;
    private volatile boolean busy;
    private boolean done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QrConfig config = QrManager.getInstance().getConfig();
        FrameLayout root = new FrameLayout(this);
        TextView title = new TextView(this);
        title.setText(config.titleText);
        title.setGravity(Gravity.CENTER);
        root.addView(title, new FrameLayout.LayoutParams(-1, -2, Gravity.TOP));
        TextView des = new TextView(this);
        des.setText(config.desText);
        des.setGravity(Gravity.CENTER);
        root.addView(des, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        setContentView(root);

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        EnumSet<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        if (config.scanType != QrConfig.TYPE_BARCODE) {
            formats.add(BarcodeFormat.QR_CODE);
        }
        if (config.scanType != QrConfig.TYPE_QRCODE) {
            formats.addAll(EnumSet.of(BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.EAN_13,
                    BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.ITF));
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            camera = Camera.open();
            texture = new SurfaceTexture(0);
            camera.setPreviewTexture(texture);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            releaseCamera();
        }
    }

    @Override
    protected void onPause() {
        releaseCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        decoder.shutdownNow();
        super.onDestroy();
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (texture != null) {
            texture.release();
            texture = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (busy || done || data == null || cam == null) {
            return;
        }
        Camera.Size size = cam.getParameters().getPreviewSize();
        busy = true;
        byte[] frame = data.clone();
        decoder.execute(() -> {
            Qr.ScanResult result = decode(frame, size.width, size.height);
            busy = false;
            if (result != null) {
                main.post(() -> finishWith(result));
            }
        });
    }

    /** Reads the frame's luminance plane (NV21's first width × height bytes); null when no code is found. */
    public Qr.ScanResult decode(byte[] yuv, int width, int height) {
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false);
            Result read = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            Qr.ScanResult result = new Qr.ScanResult();
            result.setContent(read.getText());
            result.setType(read.getBarcodeFormat() == BarcodeFormat.QR_CODE ? Qr.ScanResult.CODE_QR : Qr.ScanResult.CODE_BAR);
            return result;
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private void finishWith(Qr.ScanResult result) {
        if (done) {
            return;
        }
        done = true;
        QrManager.getInstance().deliver(result);
        finish();
    }
}
