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

    /**
     * Each typed method below calls super, not the override, so it does not recurse; each cast
     * throws ClassCastException if super returns something other than an ImageOptions.
     */
    public ImageOptions cloneOptions() {
        return (ImageOptions) super.clone();
    }

    public ImageOptions presetOptions() {
        return (ImageOptions) super.optionalCenterCrop();
    }

    public ImageOptions adjustedOptions() {
        return (ImageOptions) super.optionalFitCenter();
    }

    public ImageOptions derivedOptions() {
        return (ImageOptions) super.optionalCenterInside();
    }

    public ImageOptions modifiedOptions() {
        return (ImageOptions) super.lock();
    }

    public ImageOptions refinedOptions() {
        return (ImageOptions) super.autoClone();
    }

    /**
     * The overrides route every base builder call through the typed methods, so callers holding
     * the base type get the same result as callers using the named methods.
     */
    @Override
    public RequestOptions clone() {
        return cloneOptions();
    }

    @Override
    public RequestOptions sizeMultiplier(float factor) {
        return withFactor(factor);
    }

    @Override
    public RequestOptions override(int width, int height) {
        return withSize(width, height);
    }

    @Override
    public RequestOptions downsample(DownsampleStrategy strategy) {
        return withStrategy(strategy);
    }

    @Override
    public RequestOptions set(Option option, Object value) {
        return withOption(option, value);
    }

    @Override
    public RequestOptions transform(Transformation handler) {
        return withBitmapHandler(handler);
    }

    @Override
    public RequestOptions apply(RequestOptions options) {
        return applyOptions(options);
    }

    @Override
    public RequestOptions priority(Priority setting) {
        return withSetting(setting);
    }

    @Override
    public RequestOptions transform(Class type, Transformation handler) {
        return forType(type, handler);
    }

    @Override
    public RequestOptions placeholder(int resourceId) {
        return withResource(resourceId);
    }

    @Override
    public RequestOptions signature(Key key) {
        return withKey(key);
    }

    @Override
    public RequestOptions optionalTransform(Transformation handler) {
        return addBitmapHandler(handler);
    }

    @Override
    public RequestOptions decode(Class resourceClass) {
        return withResourceClass(resourceClass);
    }

    @Override
    public RequestOptions onlyRetrieveFromCache(boolean flag) {
        return withFlag(flag);
    }

    /**
     * Must stay super.sizeMultiplier(factor); calling this.sizeMultiplier(factor) would loop back through the override into
     * withFactor forever.
     */
    public ImageOptions withFactor(float factor) {
        return (ImageOptions) super.sizeMultiplier(factor);
    }

    public ImageOptions withSize(int width, int height) {
        return (ImageOptions) super.override(width, height);
    }

    public ImageOptions withStrategy(DownsampleStrategy strategy) {
        return (ImageOptions) super.downsample(strategy);
    }

    /**
     * The generic signature ties the value type to the option type, which the raw override above
     * cannot check.
     */
    public <T> ImageOptions withOption(Option<T> option, T value) {
        return (ImageOptions) super.set(option, value);
    }

    public ImageOptions applyOptions(RequestOptions options) {
        return (ImageOptions) super.apply(options);
    }

    public ImageOptions withSetting(Priority setting) {
        return (ImageOptions) super.priority(setting);
    }

    public <T> ImageOptions forType(Class<T> type, Transformation<T> handler) {
        return (ImageOptions) super.transform(type, handler);
    }

    public ImageOptions withResource(int resourceId) {
        return (ImageOptions) super.placeholder(resourceId);
    }

    public ImageOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (ImageOptions) super.diskCacheStrategy(strategy);
    }

    public ImageOptions withKey(Key key) {
        return (ImageOptions) super.signature(key);
    }

    public ImageOptions withBitmapHandler(Transformation<Bitmap> handler) {
        return (ImageOptions) super.transform(handler);
    }

    public ImageOptions withResourceClass(Class<?> resourceClass) {
        return (ImageOptions) super.decode(resourceClass);
    }

    public ImageOptions skipMemoryCache(boolean skip) {
        return (ImageOptions) super.skipMemoryCache(skip);
    }

    public ImageOptions addBitmapHandler(Transformation<Bitmap> handler) {
        return (ImageOptions) super.optionalTransform(handler);
    }

    public ImageOptions withFlag(boolean flag) {
        return (ImageOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    public RequestOptions optionalCenterCrop() {
        return presetOptions();
    }

    @Override
    public RequestOptions optionalFitCenter() {
        return adjustedOptions();
    }

    @Override
    public RequestOptions optionalCenterInside() {
        return derivedOptions();
    }

    @Override
    public RequestOptions lock() {
        return modifiedOptions();
    }

    @Override
    public RequestOptions autoClone() {
        return refinedOptions();
    }

}
