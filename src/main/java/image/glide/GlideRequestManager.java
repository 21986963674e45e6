package image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import d2.l_2;
import d2.p_2;

/**
 * Request manager that hands out {@link GlideRequestBuilder} instances.
 */
public class GlideRequestManager extends RequestManager {
    public GlideRequestManager(@NonNull Glide glide, @NonNull l_2 lifecycle,
                               @NonNull p_2 treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> c(@NonNull Class<ResourceType> resourceClass) {
        // Builders are created here, so when the superclass builds through this method, the casts
        // in g, l, m and r below receive a GlideRequestBuilder.
        return new GlideRequestBuilder<>(a, this, resourceClass, b);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Bitmap> g() {
        return (GlideRequestBuilder<Bitmap>) super.g();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> l() {
        return (GlideRequestBuilder<Drawable>) super.l();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<GifDrawable> m() {
        return (GlideRequestBuilder<GifDrawable>) super.m();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> r(@Nullable String string) {
        return (GlideRequestBuilder<Drawable>) super.r(string);
    }


    /**
     * Stores the default request options, wrapping them in a {@link GlideRequestOptions}
     * when they are of another type.
     */
    @Override
    public void w(@NonNull g2.e_2 options) {
        // Other option types are copied into a new GlideRequestOptions through a, so the stored
        // defaults are always of this class.
        if (!(options instanceof GlideRequestOptions))
            super.w(new GlideRequestOptions().a(options));
        else
            super.w(options);
    }
}
