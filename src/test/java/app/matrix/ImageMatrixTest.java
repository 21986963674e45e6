package app.matrix;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/**
 * BitmapEditTask maps the view's edits back onto the bitmap with the inverse of the view matrix.
 */
public class ImageMatrixTest {

    private static float[] multiply(float[] a, float[] b) {
        float[] r = new float[9];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                for (int k = 0; k < 3; k++) {
                    r[row * 3 + col] += a[row * 3 + k] * b[k * 3 + col];
                }
            }
        }
        return r;
    }

    @Test
    public void inverseUndoesAScaleRotateAndTranslate() {
        // scale 2, a quarter turn, then a shift of (40, -15)
        float[] view = {0f, -2f, 40f, 2f, 0f, -15f, 0f, 0f, 1f};
        float[] inverse = new ImageMatrix(view).inverse().getValues();
        assertArrayEquals(new float[]{1, 0, 0, 0, 1, 0, 0, 0, 1}, multiply(view, inverse), 1e-5f);
    }
}
