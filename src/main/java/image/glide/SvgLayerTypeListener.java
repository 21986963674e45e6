package image.glide;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import h2.h_2;

/**
 * Switches the view to a software layer once the drawable loads and back to none on failure.
 */
public class SvgLayerTypeListener implements g2.d<PictureDrawable> {
    @Override
    public boolean b(PictureDrawable resource,
                     Object model,
                     h_2<PictureDrawable> target,
                     DataSource dataSource,
                     boolean isFirstResource) {
        ((ImageView) ((h2.e_2) target).m()).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // false lets Glide go on with its own handling of the result.
        return false;
    }

    @Override
    public boolean a(GlideException e, Object model, h_2<PictureDrawable> target, boolean isFirstResource) {
        ((ImageView) ((h2.e_2) target).m()).setLayerType(View.LAYER_TYPE_NONE, null);
        return false;
    }
}
