package com.dortatra.yanglao.imaging;

import android.graphics.Bitmap;

import com.a.a.c.b.h;
import com.a.a.c.d.a.k;
import com.a.a.c.i;
import com.a.a.c.m;
import com.a.a.i_2;

/**
 * Options subclass whose builder methods return the typed {@link ImageOptions}.
 */
public final class ImageOptions extends com.a.a.g.d_2 {

    /**
     * Each typed method below calls super, not the override, so it does not recurse; each cast
     * throws ClassCastException if super returns something other than an ImageOptions.
     */
    public ImageOptions cloneOptions() {
        return (ImageOptions) super.a();
    }

    public ImageOptions presetOptions() {
        return (ImageOptions) super.e();
    }

    public ImageOptions adjustedOptions() {
        return (ImageOptions) super.f();
    }

    public ImageOptions derivedOptions() {
        return (ImageOptions) super.g();
    }

    public ImageOptions modifiedOptions() {
        return (ImageOptions) super.h();
    }

    public ImageOptions refinedOptions() {
        return (ImageOptions) super.i();
    }

    /**
     * The overrides route every base builder call through the typed methods, so callers holding
     * the base type get the same result as callers using the named methods.
     */
    @Override
    public com.a.a.g.d_2 a() {
        return cloneOptions();
    }

    @Override
    public com.a.a.g.d_2 a(float factor) {
        return withFactor(factor);
    }

    @Override
    public com.a.a.g.d_2 a(int width, int height) {
        return withSize(width, height);
    }

    @Override
    public com.a.a.g.d_2 a(k strategy) {
        return withStrategy(strategy);
    }

    @Override
    public com.a.a.g.d_2 a(i option, Object value) {
        return withOption(option, value);
    }

    @Override
    public com.a.a.g.d_2 a(m handler) {
        return withBitmapHandler(handler);
    }

    @Override
    public com.a.a.g.d_2 a(com.a.a.g.d_2 options) {
        return applyOptions(options);
    }

    @Override
    public com.a.a.g.d_2 a(i_2 setting) {
        return withSetting(setting);
    }

    @Override
    public com.a.a.g.d_2 a(Class type, m handler) {
        return forType(type, handler);
    }

    @Override
    public com.a.a.g.d_2 a(boolean skip) {
        return skipMemoryCache(skip);
    }

    @Override
    public com.a.a.g.d_2 b(int resourceId) {
        return withResource(resourceId);
    }

    @Override
    public com.a.a.g.d_2 b(h strategy) {
        return diskCacheStrategy(strategy);
    }

    @Override
    public com.a.a.g.d_2 b(com.a.a.c.h key) {
        return withKey(key);
    }

    @Override
    public com.a.a.g.d_2 b(m handler) {
        return addBitmapHandler(handler);
    }

    @Override
    public com.a.a.g.d_2 b(Class resourceClass) {
        return withResourceClass(resourceClass);
    }

    @Override
    public com.a.a.g.d_2 b(boolean flag) {
        return withFlag(flag);
    }

    /**
     * Must stay super.a(factor); calling this.a(factor) would loop back through the override into
     * withFactor forever.
     */
    public ImageOptions withFactor(float factor) {
        return (ImageOptions) super.a(factor);
    }

    public ImageOptions withSize(int width, int height) {
        return (ImageOptions) super.a(width, height);
    }

    public ImageOptions withStrategy(k strategy) {
        return (ImageOptions) super.a(strategy);
    }

    /**
     * The generic signature ties the value type to the option type, which the raw override above
     * cannot check.
     */
    public <T> ImageOptions withOption(i<T> option, T value) {
        return (ImageOptions) super.a(option, value);
    }

    public ImageOptions applyOptions(com.a.a.g.d_2 options) {
        return (ImageOptions) super.a(options);
    }

    public ImageOptions withSetting(i_2 setting) {
        return (ImageOptions) super.a(setting);
    }

    public <T> ImageOptions forType(Class<T> type, m<T> handler) {
        return (ImageOptions) super.a(type, handler);
    }

    public ImageOptions withResource(int resourceId) {
        return (ImageOptions) super.b(resourceId);
    }

    public ImageOptions diskCacheStrategy(h strategy) {
        return (ImageOptions) super.b(strategy);
    }

    public ImageOptions withKey(com.a.a.c.h key) {
        return (ImageOptions) super.b(key);
    }

    public ImageOptions withBitmapHandler(m<Bitmap> handler) {
        return (ImageOptions) super.a(handler);
    }

    public ImageOptions withResourceClass(Class<?> resourceClass) {
        return (ImageOptions) super.b(resourceClass);
    }

    public ImageOptions skipMemoryCache(boolean skip) {
        return (ImageOptions) super.a(skip);
    }

    /**
     * Cloning goes through cloneOptions, so clone() and a() give the same result.
     */
    @Override
    public Object clone() {
        return cloneOptions();
    }

    public ImageOptions addBitmapHandler(m<Bitmap> handler) {
        return (ImageOptions) super.b(handler);
    }

    public ImageOptions withFlag(boolean flag) {
        return (ImageOptions) super.b(flag);
    }

    @Override
    public com.a.a.g.d_2 e() {
        return presetOptions();
    }

    @Override
    public com.a.a.g.d_2 f() {
        return adjustedOptions();
    }

    @Override
    public com.a.a.g.d_2 g() {
        return derivedOptions();
    }

    @Override
    public com.a.a.g.d_2 h() {
        return modifiedOptions();
    }

    @Override
    public com.a.a.g.d_2 i() {
        return refinedOptions();
    }

}
