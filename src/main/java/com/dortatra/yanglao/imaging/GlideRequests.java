/*
 * A RequestManager subclass that makes request builders come out as TypedRequestBuilder and keeps
 * request options typed as ImageOptions. The overrides of as() and load() forward to asType and
 * loadAny. Those two call into super or construct directly, never back into the overrides, so no
 * call loops. The casts in loadAny, asBitmap and asDrawable hold only if super creates its
 * builders through the overridden as().
 */
package com.dortatra.yanglao.imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public RequestBuilder as(Class resourceClass) {
        // asType constructs the builder itself, so this override never reaches super.as.
        return asType(resourceClass);
    }

    @Override
    public RequestBuilder load(Object model) {
        return loadAny(model);
    }

    /**
     * Options that are not already an ImageOptions are copied into a new one, so whatever reaches
     * super.setRequestOptions is always an ImageOptions.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions options) {

        RequestOptions newOptions;
        if (options instanceof ImageOptions) {
            newOptions = options;
        } else {
            // Merges the given options onto a fresh default ImageOptions via super.apply.
            newOptions = new ImageOptions().applyOptions(options);
        }
        super.setRequestOptions(newOptions);
    }

    /**
     * Built directly with field glide and this manager, so the builder type here does not depend on
     * super.
     */
    public <ResourceType> TypedRequestBuilder<ResourceType> asType(
            Class<ResourceType> resourceClass) {
        return new TypedRequestBuilder<>(glide, this, resourceClass, context);
    }


    public TypedRequestBuilder<Drawable> loadAny(Object model) {
        // Must call super.load, not load, because load is overridden to come back here.
        return (TypedRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    public TypedRequestBuilder<Bitmap> asBitmap() {
        // super.asBitmap is expected to create its builder through the overridden as(); otherwise
        // this cast throws ClassCastException.
        return (TypedRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public TypedRequestBuilder<Drawable> asDrawable() {
        return (TypedRequestBuilder<Drawable>) super.asDrawable();
    }

}
