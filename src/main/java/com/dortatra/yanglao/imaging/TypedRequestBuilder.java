/*
 * A RequestBuilder subclass whose chained calls return TypedRequestBuilder. The overrides of
 * apply, transition, load and clone forward to typed methods that call the super version and cast,
 * so no override calls itself. skipMemoryCache keeps the builder's options as an ImageOptions.
 * Instances come from GlideRequests.asType through the package-private constructor.
 */
package com.dortatra.yanglao.imaging;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public class TypedRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    TypedRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public RequestBuilder apply(RequestOptions options) {
        // applyOptions calls super.apply, so this override does not recurse.
        return applyOptions(options);
    }

    @Override
    public RequestBuilder transition(TransitionOptions transition) {
        return withTransition(transition);
    }

    @Override
    public RequestBuilder load(Object model) {
        // Forwards to loadModel, which calls super.load directly.
        return loadModel(model);
    }

    /**
     * Reuses the current options when they are already an ImageOptions, otherwise copies field requestOptions
     * into a new ImageOptions; the result is written back to requestOptions and this builder is returned.
     */
    public TypedRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
        ImageOptions newOptions;
        if (getMutableOptions() instanceof ImageOptions) {
            newOptions = (ImageOptions) getMutableOptions();
        } else {
            newOptions = new ImageOptions().applyOptions(requestOptions);
        }
        // The ImageOptions.skipMemoryCache override returns an ImageOptions, so requestOptions
        // keeps that type after this assignment.
        requestOptions = newOptions.skipMemoryCache(skip);
        return this;
    }

    @Override
    public RequestBuilder clone() {
        return cloneRequest();
    }

    public TypedRequestBuilder<TranscodeType> applyOptions(RequestOptions options) {
        // The cast holds only if super.apply returns this builder or another TypedRequestBuilder.
        return (TypedRequestBuilder) super.apply(options);
    }

    public TypedRequestBuilder<TranscodeType> withTransition(TransitionOptions<?, ? super TranscodeType> transition) {
        return (TypedRequestBuilder) super.transition(transition);
    }

    public TypedRequestBuilder<TranscodeType> loadModel(Object model) {
        // Same cast rule as applyOptions: super.load must return a TypedRequestBuilder.
        return (TypedRequestBuilder) super.load(model);
    }

    /**
     * Cast holds only if super.clone() returns a TypedRequestBuilder when called on one.
     */
    public TypedRequestBuilder<TranscodeType> cloneRequest() {
        return (TypedRequestBuilder) super.clone();
    }

}
