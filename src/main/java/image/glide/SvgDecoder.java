package image.glide;

import androidx.annotation.NonNull;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

import q1.u_2;

public class SvgDecoder implements o1.e_2<InputStream, com.caverock.androidsvg.SVG> {
    @Override
    public boolean a(@NonNull InputStream source, @NonNull o1.d options) {
        // Accepts every stream; malformed input surfaces later as an IOException from b.
        return true;
    }

    @Override
    public u_2<SVG> b(@NonNull InputStream source, int width, int height, @NonNull o1.d options) throws IOException {
        try {
            SVG svg = SVG.h(source);
            // Integer.MIN_VALUE is Glide's original-size marker; only other values are passed on.
            if (width != Integer.MIN_VALUE) {
                svg.t(width);
            }
            if (height != Integer.MIN_VALUE) {
                svg.s(height);
            }
            return new w1.b_2<>(svg);
        } catch (SVGParseException ex) {
            throw new IOException("Cannot load SVG from stream", ex);
        }
    }
}
