package image.glide;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import o1.g_2;

import q1.j_2;

/**
 * Request options that return this type from every overridden call, so calls can be chained.
 */
public final class GlideRequestOptions extends g2.e_2 {
    /**
     * Each override only narrows the return type for chaining; the cast assumes the base call
     * returns an instance of this class, which holds when it returns this object or a clone of it.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions T() {
        return (GlideRequestOptions) super.T();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions U() {
        return (GlideRequestOptions) super.U();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions X(int width, int height) {
        return (GlideRequestOptions) super.X(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions Y(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.Y(resourceId);
    }


    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions Z(@NonNull Priority priority) {
        return (GlideRequestOptions) super.Z(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequestOptions d0(@NonNull o1.c_2<Y> option, @NonNull Y value) {
        return (GlideRequestOptions) super.d0(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions e0(@NonNull o1.b_2 key) {
        return (GlideRequestOptions) super.e0(key);
    }

    /**
     * Value must lie in 0 to 1 as annotated; the cast adds no check of its own.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions f0(@FloatRange(from = 0.0D, to = 1.0D) float value) {
        return (GlideRequestOptions) super.f0(value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions g0(boolean flag) {
        return (GlideRequestOptions) super.g0(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions j0(@NonNull g_2<Bitmap> transformation) {
        return (GlideRequestOptions) super.j0(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions l0(boolean flag) {
        return (GlideRequestOptions) super.l0(flag);
    }

    /**
     * The argument may be any options type; the result is still cast to this class.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions a(@NonNull g2.a_2<?> options) {
        return (GlideRequestOptions) super.a(options);
    }

    /**
     * Unlike most overrides here, not marked CheckResult, so calling it without using the result
     * is not flagged.
     */
    @NonNull
    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions d() {
        return (GlideRequestOptions) super.d();
    }

    /**
     * Not marked NonNull; Object.clone keeps the runtime class, so the copy matches the cast.
     */
    @CheckResult
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions h(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.h(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions j(@NonNull j_2 strategy) {
        return (GlideRequestOptions) super.j(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions k(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.k(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions m(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.m(resourceId);
    }

    /**
     * Also lacks CheckResult, so its result may be ignored without a lint warning.
     */
    @NonNull
    @Override
    public GlideRequestOptions R() {
        return (GlideRequestOptions) super.R();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions S() {
        return (GlideRequestOptions) super.S();
    }
}
