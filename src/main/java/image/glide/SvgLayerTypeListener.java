/*
 * Request listener for PictureDrawable loads that puts the target ImageView on a software layer
 * when the result arrives and clears its layer type on failure. The target must be an
 * ImageViewTarget over an ImageView, or the casts throw.
 */
package image.glide;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

public class SvgLayerTypeListener implements RequestListener<PictureDrawable> {
    @Override
    public boolean onResourceReady(PictureDrawable resource,
                                   Object model,
                                   Target<PictureDrawable> target,
                                   DataSource dataSource,
                                   boolean isFirstResource) {
        ((ImageView) ((ImageViewTarget<?>) target).getView()).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // false lets Glide go on to set the drawable on the target.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<PictureDrawable> target, boolean isFirstResource) {
        ((ImageView) ((ImageViewTarget<?>) target).getView()).setLayerType(View.LAYER_TYPE_NONE, null);
        // false leaves failure handling, such as the error drawable, to Glide.
        return false;
    }
}
