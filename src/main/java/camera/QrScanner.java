/*
 * Acts as the camera preview callback: it decodes QR codes and barcodes from frames on a single
 * background thread and posts the first result to the ScanListener on the main thread. scanEnabled
 * is a gate: onPreviewFrame clears it when it takes a frame, and scanTask sets it again after
 * decoding, so frames arriving meanwhile are dropped. Each frame goes from NV21 bytes to an OpenCV
 * BGR Mat, is rotated, and is then passed to ZBarScanner. After a successful decode, frames are
 * skipped for 1000 ms.
 */
package camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.bertsir.zbar.ScanListener;

import cn.bertsir.zbar.Qr.ScanResult;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

import cn.bertsir.zbar.ZBarScanner;

import org.opencv.core.CvType;

/**
 * Get qr/barcodes
 * <p>
 * 二维码扫描
 */
public class QrScanner implements Camera.PreviewCallback {
    public Context context;

    public Handler resultHandler;

    public ScanListener scanListener;

    public byte[] frameData;

    public Camera.Size previewSize;

    public int rotation;


    public ExecutorService executor = Executors.newSingleThreadExecutor();

    public Camera camera;

    /**
     * Volatile because the gate is written on the executor thread and read on the preview callback
     * thread.
     */
    public volatile boolean scanEnabled = true;

    public volatile long lastScanTime = 0;

    public QrScanner(Context con) {
        this.context = con;
        // Bound to the main looper, so the listener runs on the main thread even though decoding
        // happens on the executor.
        resultHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (scanListener != null)
                    scanListener.onScanResult((ScanResult) msg.obj);
            }
        };
    }

    public Runnable scanTask = new Runnable() {
        @Override
        public void run() {
            ScanResult sr = null;
            // Reads the frameData, previewSize and rotation fields that onPreviewFrame set just
            // before queuing this task, and requests a single-result scan.
            List<String> resultList = scanFrame(frameData, previewSize.width, previewSize.height, rotation, false);

            if (resultList != null && resultList.size() > 0) {
                sr = new ScanResult();
                sr.setContent(resultList.get(0));
                sr.setType(1);
                Message message = resultHandler.obtainMessage();
                message.obj = sr;
                message.sendToTarget();

                lastScanTime = System.currentTimeMillis();
                // The gate reopens in both branches so the next frame is accepted. lastScanTime
                // changes only on success.
                scanEnabled = true;
            } else {
                scanEnabled = true;
            }
        }
    };

    @Nullable
    public final List<String> scanFrame(byte[] data, int w, int h, int rotation, boolean multiScan) {
        // 将 YUV 帧转换为 Mat 格式
        Mat yuv = new Mat(h + h / 2, w, CvType.CV_8UC1);
        // An NV21 frame holds w*h luma bytes followed by w*h/2 chroma bytes, hence h*3/2 rows: a
        // 640x480 frame is 720 rows by 640 columns, or 460800 bytes.
        yuv.put(0, 0, data);

        // 转换为 BGR 格式
        Mat bgr = new Mat();
        Imgproc.cvtColor(yuv, bgr, Imgproc.COLOR_YUV2BGR_NV21);
        yuv.release();

        // 处理旋转
        rotateMat(bgr, rotation);

        // Both branches release the BGR Mat before returning. An empty or null result list is
        // returned as null.
        if (multiScan) {
            List<String> results = ZBarScanner.scan(bgr, new ArrayList<>());
            bgr.release();
            if (results != null && !results.isEmpty())
                return results;
        } else {
            List<String> results = ZBarScanner.scan(bgr);
            bgr.release();
            if (results != null && !results.isEmpty())
                return results;
        }

        return null;
    }

    public final void rotateMat(Mat mat, int rotation) {
        // A rotation of 90 is a transpose followed by a flip around the y-axis, turning the image
        // clockwise. A rotation of 180 flips around both axes. A rotation of 270 is a transpose
        // followed by a flip around the x-axis. Any other value leaves the Mat unchanged.
        if (rotation == 90) {
            Core.transpose(mat, mat);
            Core.flip(mat, mat, 1);
        } else if (rotation == 180) {
            Core.flip(mat, mat, 0);
            Core.flip(mat, mat, 1);
        } else if (rotation == 270) {
            Core.transpose(mat, mat);
            Core.flip(mat, mat, 0);
        }
    }

    public void setScanListener(ScanListener scanListener) {
        this.scanListener = scanListener;
    }

    public void enableScan() {
        scanEnabled = true;
    }

    public void disableScan() {
        scanEnabled = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (scanEnabled) {
            scanEnabled = false;
            this.frameData = data;
            this.camera = camera;
            previewSize = camera.getParameters().getPreviewSize();

            // When the "rotation" parameter is absent, the previous rotation value is kept (0 at
            // first). A non-numeric value makes Integer.valueOf throw.
            String rotationString = camera.getParameters().get("rotation");
            if (!TextUtils.isEmpty(rotationString))
                rotation = Integer.valueOf(rotationString);

            LogUtils.d("onPreviewFrame_width：" + previewSize.width + "、onPreviewFrame_height：" + previewSize.height);

            // Throttles after a success: with a success at time t, a frame at t+400 ms is dropped
            // and the gate reopened, while a frame at t+1000 ms is scanned. Because lastScanTime
            // starts at 0, the first frame always passes.
            if (System.currentTimeMillis() - lastScanTime < 1000) {
                scanEnabled = true;
                return;
            }
            executor.execute(scanTask);
        }
    }
}
