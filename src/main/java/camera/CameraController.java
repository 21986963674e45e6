/*
 * Manages one android.hardware.Camera. open acquires it and applies the rotation angle stored
 * under "camera_angle". startPreview attaches a texture and frame callback, either at once or
 * after a five-second delay. The zoom and torch methods read, modify and write back
 * Camera.Parameters. open must come first: every other method does nothing while camera is null.
 * release frees the camera, drops the context and cancels pending delayed work. Only open and
 * release are synchronized.
 */
package camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.os.Handler;

import app.util2.KeyValueStore;

import java.io.IOException;

/**
 * Camera helper
 * 摄像头的控制
 */
public class CameraController {

    /**
     * Null until open succeeds, and reset to null by release.
     */
    public Camera camera;

    public Context context;

    /**
     * Created only by the delayed branch of startPreview, and cleared by release.
     */
    public Handler delayHandler;

    public final CameraOrientationHelper cameraHelper;
    /**
     * Set by open and read by startPreview to choose immediate or delayed callback installation.
     */
    public boolean delayPreview;

    public CameraController(Context ctx) {
        this.context = ctx;
        cameraHelper = new CameraOrientationHelper(ctx);
    }

    /**
     * Any exception from autoFocus is printed and swallowed, so it never reaches the caller.
     */
    public void autoFocus(Camera.AutoFocusCallback callback) {
        if (camera != null) {
            try {
                camera.autoFocus(callback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The preview callback is cleared before release so no frame reaches it afterwards. Removing
     * the handler's messages cancels a pending doStartPreview, which would otherwise run against a
     * null camera.
     */
    public synchronized void release() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
        this.context = null;
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
            delayHandler = null;
        }
    }

    /**
     * 打开摄像头
     *
     * @param delay boolean
     */
    public synchronized void open(boolean delay) throws IOException {
        // When a camera is already open this returns at once, and the new delay flag is not
        // recorded.
        if (camera != null)
            return;

        delayPreview = delay;

        // If Camera.open() returns null, the fallback passes the facing constants as camera ids:
        // id 0 with one camera, id 1 with two. Any other count leaves camera null, and open throws
        // IOException.
        camera = Camera.open();//默认打开后置摄像头
        if (camera == null) {
            int numberofcame = Camera.getNumberOfCameras();
            if (numberofcame == 1) {
                camera = Camera.open(CameraInfo.CAMERA_FACING_BACK);
            } else if (numberofcame == 2) {
                camera = Camera.open(CameraInfo.CAMERA_FACING_FRONT);
            }
        }

        if (camera == null) {
            throw new IOException("The camera is occupied.");
        }
        //绑定相机
        cameraHelper.bindCamera(camera);

        Camera.Parameters param;

        param = camera.getParameters();
        // The original parameters are flattened before rotation so that, if applyRotation throws,
        // they can be restored and the rotation retried once. A second failure is only printed,
        // and open still returns normally. The angle defaults to 90 when none is stored.
        String flat = param == null ? null : param.flatten();

        int angle = KeyValueStore.getInstance().getInt("camera_angle", 90);

        try {
            cameraHelper.applyRotation(camera, angle);
        }catch(RuntimeException e){
            if (flat != null) {
                param = camera.getParameters();
                param.unflatten(flat);
                try {
                    camera.setParameters(param);//Apply oldFlat
                    cameraHelper.applyRotation(camera, angle);
                }catch (RuntimeException runtimeException){
                    runtimeException.printStackTrace();
                }
            }
        }
    }

    /**
     * 按最大倍数的比例缩放显示
     * @param ratio float
     */
    public void setZoomRatio(float ratio) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (!parameters.isZoomSupported()) {
                return;
            }
            int maxZoom = parameters.getMaxZoom();
            if (maxZoom == 0) {
                return;
            }
            // The ratio scales the maximum zoom and is truncated: with maxZoom 30, a ratio of 0.5
            // gives 15, and 1 gives the maximum.
            int value = (int) (maxZoom * ratio);
            parameters.setZoom(value);
            camera.setParameters(parameters);
        }
    }

    /**
     * Camera zoom
     *
     * @param zoomIn boolean
     */
    public void stepZoom(boolean zoomIn) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.isZoomSupported()) {
                int maxZoom = parameters.getMaxZoom();
                int zoomValue = parameters.getZoom();
                // Zoom moves one step per call, clamped to 0 through maxZoom. At a limit, the
                // unchanged parameters are still written back.
                if (zoomIn && zoomValue < maxZoom)
                    zoomValue++;
                else if (!zoomIn && zoomValue > 0)
                    zoomValue--;
                parameters.setZoom(zoomValue);

                camera.setParameters(parameters);
            }
        }
    }

    /**
     * Camera on and off the flash
     */
    public void toggleTorch() {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            // A null flash mode means the camera reports no flash, so nothing is changed.
            if (parameters.getFlashMode() == null)
                return;
            // Only a mode ending in "torch" is switched off. Any other mode, such as "auto" or
            // "on", is switched to torch.
            if (parameters.getFlashMode().endsWith("torch"))
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            else
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
        }
    }

    /**
     * Open or close the camera flash
     */
    public void setTorch(boolean open) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getFlashMode() == null)
                return;
            // This switches only from torch to off or from off to torch. Other modes are left as
            // they are, but the parameters are still written back.
            if (!open) {
                if (parameters.getFlashMode().endsWith("torch"))
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            } else {
                if (parameters.getFlashMode().endsWith("off"))
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            }

            camera.setParameters(parameters);
        }
    }

    /**
     * 开始预览，delayPreview时延时5秒再设置预览回调。
     */
    public void startPreview(final SurfaceTexture surfaceTexture, final Camera.PreviewCallback callback) throws IOException {
        if (camera != null) {
            // Without delay, the callback is installed right after the preview starts. With delay,
            // the preview starts now without a callback. After 5000 ms, doStartPreview sets the
            // texture again, restarts the preview and installs the callback, so frames reach the
            // callback only after the delay.
            if (!delayPreview) {
                camera.setPreviewTexture(surfaceTexture);
                camera.startPreview();
                camera.setPreviewCallback(callback);
            } else {
                // new Handler() binds to the calling thread's Looper, so the delayed branch must
                // be called from a Looper thread.
                delayHandler = new Handler();
                camera.setPreviewTexture(surfaceTexture);
                camera.startPreview();

                delayHandler.postDelayed(() -> doStartPreview(surfaceTexture, callback), 5000);
            }
        }
    }

    private void doStartPreview(SurfaceTexture surfaceTexture, Camera.PreviewCallback callback) {
        try {
            camera.setPreviewTexture(surfaceTexture);
            camera.startPreview();
            camera.setPreviewCallback(callback);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors from stopping the preview are ignored. The display is then detached separately, and
     * an IOException from that step is only printed.
     */
    public void stopPreview() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (Exception ignored) {
            }
            try {
                camera.setPreviewDisplay(null);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

}
