package image.glide;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caverock.androidsvg.SVG;

import q1.u_2;

public class SvgDrawableTranscoder implements c2.e_2<SVG, PictureDrawable> {
    @Nullable
    @Override
    public u_2<PictureDrawable> a(@NonNull u_2<SVG> resource, @NonNull o1.d options) {
        Picture picture = resource.get().n();
        // PictureDrawable replays a recorded Picture; SvgLayerTypeListener switches the view to
        // software drawing for it.
        PictureDrawable drawable = new PictureDrawable(picture);
        return new w1.b_2(drawable);
    }
}
