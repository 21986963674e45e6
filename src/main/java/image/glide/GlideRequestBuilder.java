package image.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import q1.j_2;

/**
 * Request builder that returns this type from every overridden call, so calls can be chained.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    /**
     * Passes the transcode class through so loaded results are typed as TranscodeType.
     */
    public GlideRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
                               @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The listener is annotated Nullable, so null may be passed.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> m0(@Nullable g2.d<TranscodeType> listener) {
        // Raw cast: the generic type comes back through the declared return type, with an
        // unchecked warning.
        return (GlideRequestBuilder) super.m0(listener);
    }

    /**
     * Accepts options of any subtype; the cast back assumes the superclass returns this builder
     * type.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(@NonNull g2.a_2<?> options) {
        return (GlideRequestBuilder) super.a(options);
    }


    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> c() {
        return (GlideRequestBuilder) super.c();
    }

    /**
     * No NonNull here; Object.clone keeps the runtime class, so a copy of this builder passes the
     * cast.
     */
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> h(@NonNull Class<?> resourceClass) {
        return (GlideRequestBuilder) super.h(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> j(@NonNull j_2 strategy) {
        return (GlideRequestBuilder) super.j(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> k(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestBuilder) super.k(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> m(@DrawableRes int resourceId) {
        return (GlideRequestBuilder) super.m(resourceId);
    }


    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> z0(@Nullable g2.d<TranscodeType> listener) {
        return (GlideRequestBuilder) super.z0(listener);
    }


    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> A0(@Nullable Object model) {
        return (GlideRequestBuilder) super.A0(model);
    }

    /**
     * A String model is forwarded unchanged, null included.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> B0(@Nullable String string) {
        return (GlideRequestBuilder) super.B0(string);
    }

    /**
     * Not marked CheckResult, unlike most overrides here, so an unused result is not flagged.
     */
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> R() {
        return (GlideRequestBuilder) super.R();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> S() {
        return (GlideRequestBuilder) super.S();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> T() {
        return (GlideRequestBuilder) super.T();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> U() {
        return (GlideRequestBuilder) super.U();
    }

    /**
     * Width and height are forwarded unchanged; no range check happens here.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> X(int width, int height) {
        return (GlideRequestBuilder) super.X(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> Y(@DrawableRes int resourceId) {
        return (GlideRequestBuilder) super.Y(resourceId);
    }


    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> Z(@NonNull Priority priority) {
        return (GlideRequestBuilder) super.Z(priority);
    }

    /**
     * Option and value share the type Y, so a mismatched value fails to compile.
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequestBuilder<TranscodeType> d0(@NonNull o1.c_2<Y> option, @NonNull Y value) {
        return (GlideRequestBuilder) super.d0(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> e0(@NonNull o1.b_2 key) {
        return (GlideRequestBuilder) super.e0(key);
    }

    /**
     * Annotated range is 0 to 1; the override forwards the value unchanged.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> f0(@FloatRange(from = 0.0D, to = 1.0D) float value) {
        return (GlideRequestBuilder) super.f0(value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> g0(boolean flag) {
        return (GlideRequestBuilder) super.g0(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> j0(@NonNull o1.g_2<Bitmap> transformation) {
        return (GlideRequestBuilder) super.j0(transformation);
    }

    /**
     * The transition options need only accept a supertype of TranscodeType.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> E0(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequestBuilder) super.E0(transitionOptions);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> l0(boolean flag) {
        return (GlideRequestBuilder) super.l0(flag);
    }
}
