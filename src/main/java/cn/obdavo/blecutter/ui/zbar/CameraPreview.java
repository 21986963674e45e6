/*
 * Shows a live camera preview and feeds its frames to a QR scanner. openCamera must be called
 * first: it opens the camera, turns scanning on and adds a TextureView once, with this view as its
 * surface listener. Preview then starts when the surface becomes available, and results reach the
 * listener given to setScanCallback. Autofocus runs in a loop: each finished focus posts
 * focusRunnable after 1000 ms, and that runnable asks for focus again. stopPreview, also run on
 * detach, ends the loop, turns scanning off and releases the camera.
 */
package cn.obdavo.blecutter.ui.zbar;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.LogUtils;

import camera.CameraController;
import camera.QrScanner;
import cn.bertsir.zbar.ScanListener;
import app.util2.KeyValueStore;

public class CameraPreview extends FrameLayout implements TextureView.SurfaceTextureListener {
    public CameraController cameraManager;
    public TextureView textureView;
    public QrScanner scanner;

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cameraManager = new CameraController(context);
        scanner = new QrScanner(context);
    }

    private void autoFocus() {
        cameraManager.autoFocus(autoFocusCallback);
    }

    /**
     * Does nothing while no camera is open. If the camera does not support the chosen mode, its
     * parameters are left unchanged; for example, enabled=false asks for FOCUS_MODE_AUTO.
     */
    public void setContinuousFocus(boolean enabled) {
        Camera camera = cameraManager.camera;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            String mode = enabled ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : Camera.Parameters.FOCUS_MODE_AUTO;
            if (parameters.getSupportedFocusModes().contains(mode)) {
                parameters.setFocusMode(mode);
                camera.setParameters(parameters);
            }
        }
    }

    public void releaseCamera() {
        stopPreview();
    }

    /**
     * Returns false when opening throws, and then neither scanning nor the view changes. The
     * TextureView is made only on the first successful call; later calls reuse it.
     */
    public boolean openCamera(boolean landscapeRotate) {
        try {
            cameraManager.open(landscapeRotate);
        } catch (Exception e) {
            LogUtils.d("摄像头权限被拒绝！");
            return false;
        }
        scanner.enableScan();
        if (textureView == null) {
            textureView = new TextureView(getContext());
            if (KeyValueStore.getInstance().getBoolean("camera_show", Boolean.FALSE)) {
                // When "camera_show" is set, the preview gets a fixed 1280x2276 pixel size centred
                // in this layout instead of filling it.
                LayoutParams params = new LayoutParams(1280, 2276);
                params.gravity = Gravity.CENTER;
                addView(textureView, params);
            } else {
                addView(textureView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            textureView.setSurfaceTextureListener(this);

            boolean mirrorX = KeyValueStore.getInstance().getBoolean("camera_mirror_x", Boolean.FALSE);
            if (mirrorX) {
                textureView.setScaleX(-1);
            }
            boolean mirrorY = KeyValueStore.getInstance().getBoolean("camera_mirror_y", Boolean.FALSE);
            if (mirrorY) {
                textureView.setScaleY(-1);
            }
        }
        return true;
    }

    public final void startPreview(SurfaceTexture surface) {
        try {
            cameraManager.startPreview(surface, scanner);
            cameraManager.autoFocus(autoFocusCallback);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure, one more autofocus attempt is made after 200 ms.
            new Handler().postDelayed(this::autoFocus, 200);
        }
    }

    public void stopPreview() {
        // The pending refocus is removed first so the loop does not call autofocus on a camera
        // that is released just below.
        removeCallbacks(focusRunnable);
        scanner.disableScan();
        cameraManager.stopPreview();
        cameraManager.release();
    }

    @Override
    public void onDetachedFromWindow() {
        stopPreview();
        super.onDetachedFromWindow();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Any running preview is stopped so that a recreated surface restarts the preview on the
        // new texture.
        cameraManager.stopPreview();
        startPreview(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        cameraManager.stopPreview();
        // Returning true lets the TextureView release the surface texture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    public void setFlash(boolean enabled) {
        cameraManager.setTorch(enabled);
    }

    public void setScanCallback(ScanListener callback) {
        scanner.setScanListener(callback);
    }

    public void setZoom(float multiple) {
        cameraManager.setZoomRatio(multiple);
    }

    /**
     * 聚焦完成后延时再次聚焦
     */
    public Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            // The success flag is ignored, so refocusing is scheduled after a failed focus as
            // well.
            postDelayed(focusRunnable, 1000);
        }

    };

    // 实现自动聚焦
    public Runnable focusRunnable = new Runnable() {
        @Override
        public void run() {
            cameraManager.autoFocus(autoFocusCallback);
        }

    };
}
