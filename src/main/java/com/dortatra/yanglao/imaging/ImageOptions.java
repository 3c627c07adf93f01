/*
 * Makes Glide's option setters return ImageOptions. Each overridden setter forwards to a typed
 * method, such as withSize, lockOptions or cloneOptions, which calls the super version and casts
 * the result. The typed methods must call super explicitly, since calling the overridden name
 * would come straight back to them. Each cast relies on super returning an ImageOptions, meaning
 * this object or a copy of it. GlideRequests and TypedRequestBuilder convert plain RequestOptions
 * through applyOptions.
 */
package com.dortatra.yanglao.imaging;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Options subclass whose builder methods return the typed {@link ImageOptions}.
 */
public final class ImageOptions extends RequestOptions {

    public ImageOptions cloneOptions() {
        // Holds only if RequestOptions.clone keeps the runtime class, as Object.clone does.
        return (ImageOptions) super.clone();
    }

    public ImageOptions withOptionalCenterCrop() {
        return (ImageOptions) super.optionalCenterCrop();
    }

    public ImageOptions withOptionalFitCenter() {
        return (ImageOptions) super.optionalFitCenter();
    }

    public ImageOptions withOptionalCenterInside() {
        return (ImageOptions) super.optionalCenterInside();
    }

    public ImageOptions lockOptions() {
        // Same pattern: super does the work and this method only narrows the return type so chains
        // stay on ImageOptions.
        return (ImageOptions) super.lock();
    }

    public ImageOptions autoCloneOptions() {
        return (ImageOptions) super.autoClone();
    }

    @Override
    public RequestOptions clone() {
        // cloneOptions calls super.clone, so this override does not recurse.
        return cloneOptions();
    }

    @Override
    public RequestOptions sizeMultiplier(float factor) {
        return withSizeMultiplier(factor);
    }

    @Override
    public RequestOptions override(int width, int height) {
        // override(width, height) sets the target size; withSize passes both values through
        // unchanged.
        return withSize(width, height);
    }

    @Override
    public RequestOptions downsample(DownsampleStrategy strategy) {
        return withDownsample(strategy);
    }

    @Override
    public RequestOptions set(Option option, Object value) {
        // Raw Option and Object arrive here, so T is inferred as Object and no compile-time match
        // between option and value is enforced at this point.
        return withOption(option, value);
    }

    @Override
    public RequestOptions transform(Transformation transformation) {
        // With one argument, this resolves to withTransform(Transformation<Bitmap>), not the
        // overload that takes a Class.
        return withTransform(transformation);
    }

    @Override
    public RequestOptions apply(RequestOptions options) {
        // Both GlideRequests.setRequestOptions and TypedRequestBuilder.skipMemoryCache reach this
        // path when they convert plain options.
        return applyOptions(options);
    }

    @Override
    public RequestOptions priority(Priority priority) {
        return withPriority(priority);
    }

    @Override
    public RequestOptions transform(Class type, Transformation transformation) {
        return withTransform(type, transformation);
    }

    @Override
    public RequestOptions placeholder(int resourceId) {
        return withPlaceholder(resourceId);
    }

    @Override
    public RequestOptions signature(Key key) {
        return withSignature(key);
    }

    @Override
    public RequestOptions optionalTransform(Transformation transformation) {
        return withOptionalTransform(transformation);
    }

    @Override
    public RequestOptions decode(Class resourceClass) {
        return withDecode(resourceClass);
    }

    @Override
    public RequestOptions onlyRetrieveFromCache(boolean onlyFromCache) {
        return withOnlyRetrieveFromCache(onlyFromCache);
    }

    /**
     * Must stay super.sizeMultiplier(factor); calling this.sizeMultiplier(factor) would loop back through the override into
     * withSizeMultiplier forever.
     */
    public ImageOptions withSizeMultiplier(float factor) {
        return (ImageOptions) super.sizeMultiplier(factor);
    }

    public ImageOptions withSize(int width, int height) {
        return (ImageOptions) super.override(width, height);
    }

    public ImageOptions withDownsample(DownsampleStrategy strategy) {
        return (ImageOptions) super.downsample(strategy);
    }

    /**
     * The shared T ties the value's type to the option's type for typed callers, unlike the raw
     * set override above.
     */
    public <T> ImageOptions withOption(Option<T> option, T value) {
        return (ImageOptions) super.set(option, value);
    }

    public ImageOptions applyOptions(RequestOptions options) {
        // On a fresh ImageOptions, super.apply merges the other options into this one and returns
        // it; both request classes rely on this to convert plain RequestOptions.
        return (ImageOptions) super.apply(options);
    }

    public ImageOptions withPriority(Priority priority) {
        return (ImageOptions) super.priority(priority);
    }

    public <T> ImageOptions withTransform(Class<T> type, Transformation<T> transformation) {
        // The Class argument chooses which resource type the transformation is registered for.
        return (ImageOptions) super.transform(type, transformation);
    }

    public ImageOptions withPlaceholder(int resourceId) {
        return (ImageOptions) super.placeholder(resourceId);
    }

    public ImageOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        // This has the same name and parameters as the super method, so it overrides it with a
        // narrower return type; it must call super.diskCacheStrategy or it would call itself
        // forever.
        return (ImageOptions) super.diskCacheStrategy(strategy);
    }

    public ImageOptions withSignature(Key key) {
        return (ImageOptions) super.signature(key);
    }

    public ImageOptions withTransform(Transformation<Bitmap> transformation) {
        return (ImageOptions) super.transform(transformation);
    }

    public ImageOptions withDecode(Class<?> resourceClass) {
        return (ImageOptions) super.decode(resourceClass);
    }

    public ImageOptions skipMemoryCache(boolean skip) {
        // This overrides super.skipMemoryCache with an ImageOptions return type.
        // TypedRequestBuilder depends on that return type when it stores the result.
        return (ImageOptions) super.skipMemoryCache(skip);
    }

    public ImageOptions withOptionalTransform(Transformation<Bitmap> transformation) {
        // Unlike withTransform, the optional variant does not require the resource to accept the
        // transformation.
        return (ImageOptions) super.optionalTransform(transformation);
    }

    public ImageOptions withOnlyRetrieveFromCache(boolean onlyFromCache) {
        return (ImageOptions) super.onlyRetrieveFromCache(onlyFromCache);
    }

    @Override
    public RequestOptions optionalCenterCrop() {
        // The three optional scale overrides all forward to their typed counterparts, which call
        // super directly.
        return withOptionalCenterCrop();
    }

    @Override
    public RequestOptions optionalFitCenter() {
        return withOptionalFitCenter();
    }

    @Override
    public RequestOptions optionalCenterInside() {
        return withOptionalCenterInside();
    }

    @Override
    public RequestOptions lock() {
        // Forwards to lockOptions, which calls super.lock, so there is no loop.
        return lockOptions();
    }

    @Override
    public RequestOptions autoClone() {
        // Like the other overrides, this delegates to a typed method that calls super.autoClone,
        // keeping the ImageOptions type.
        return autoCloneOptions();
    }

}
