package app.matrix;

/**
 * A 3x3 matrix in android.graphics.Matrix's value order (row by row).
 */
public class ImageMatrix {
    private final float[] values;

    public ImageMatrix(float[] values) {
        this.values = values.clone();
    }

    public float[] getValues() {
        return values.clone();
    }

    /**
     * The inverse by the adjugate; a singular matrix (determinant 0) throws ArithmeticException.
     */
    public ImageMatrix inverse() {
        float a = values[0], b = values[1], c = values[2];
        float d = values[3], e = values[4], f = values[5];
        float g = values[6], h = values[7], i = values[8];
        float det = a * (e * i - f * h) - b * (d * i - f * g) + c * (d * h - e * g);
        if (det == 0) {
            throw new ArithmeticException("matrix is not invertible");
        }
        return new ImageMatrix(new float[]{
                (e * i - f * h) / det, (c * h - b * i) / det, (b * f - c * e) / det,
                (f * g - d * i) / det, (a * i - c * g) / det, (c * d - a * f) / det,
                (d * h - e * g) / det, (b * g - a * h) / det, (a * e - b * d) / det});
    }
}
