package camera;

import android.content.Context;
import android.hardware.Camera;

/**
 * Turns the camera by the angle the user set ("camera_angle"): the preview on screen and the
 * parameters' "rotation", which QrScanner reads to turn each frame before decoding.
 */
public class CameraOrientationHelper {

    public Context context;

    public Camera camera;

    public CameraOrientationHelper(Context context) {
        this.context = context;
    }

    public void bindCamera(Camera camera) {
        this.camera = camera;
    }

    /**
     * angle is 0, 90, 180 or 270; any other value throws IllegalArgumentException.
     */
    public void applyRotation(Camera camera, int angle) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setRotation(angle);
        camera.setDisplayOrientation(angle);
        camera.setParameters(parameters);
    }
}
