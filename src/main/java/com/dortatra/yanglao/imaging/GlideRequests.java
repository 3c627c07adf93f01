package com.dortatra.yanglao.imaging;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import com.a.a.d.h;
import com.a.a.d.m;
import com.a.a.e_2;
import com.a.a.k;
import com.a.a.l;

/**
 * Request manager whose builders come back as TypedRequestBuilder and whose options are always
 * stored as ImageOptions.
 */
public class GlideRequests extends l {

    public GlideRequests(e_2 glide, h lifecycle, m treeNode) {
        super(glide, lifecycle, treeNode);
    }

    @Override
    public k a(Class resourceClass) {
        return asType(resourceClass);
    }

    @Override
    public k a(Object model) {
        return loadAny(model);
    }

    /**
     * Options that are not already an ImageOptions are copied into a new one, so whatever reaches
     * super.a is always an ImageOptions.
     */
    @Override
    protected void a(@NonNull com.a.a.g.d_2 options) {

        com.a.a.g.d_2 newOptions;
        if (options instanceof ImageOptions) {
            newOptions = options;
        } else {
            newOptions = new ImageOptions().applyOptions(options);
        }
        super.a(newOptions);
    }

    /**
     * Built directly with field a and this manager, so the builder type here does not depend on
     * super.
     */
    public <ResourceType> TypedRequestBuilder<ResourceType> asType(
            Class<ResourceType> resourceClass) {
        return new TypedRequestBuilder<>(a, this, resourceClass);
    }


    /**
     * Each cast below throws ClassCastException if super returns a builder that is not a
     * TypedRequestBuilder.
     */
    public TypedRequestBuilder<Drawable> loadAny(Object model) {
        return (TypedRequestBuilder<Drawable>) super.a(model);
    }

    @Override
    public k g() {
        return asBitmap();
    }

    @Override
    public k h() {
        return asDrawable();
    }

    public TypedRequestBuilder<Bitmap> asBitmap() {
        return (TypedRequestBuilder<Bitmap>) super.g();
    }

    public TypedRequestBuilder<Drawable> asDrawable() {
        return (TypedRequestBuilder<Drawable>) super.h();
    }

}
