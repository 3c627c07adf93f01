package com.dortatra.yanglao.imaging;

import com.a.a.e_2;
import com.a.a.k;
import com.a.a.l;
import com.a.a.m;

/**
 * Typed builder whose methods return TypedRequestBuilder instead of the base type, so chained
 * calls keep the transcode type.
 */
public class TypedRequestBuilder<TranscodeType> extends k<TranscodeType> {

    TypedRequestBuilder(e_2 glide, l requestManager, Class<TranscodeType> transcodeClass) {
        super(glide, requestManager, transcodeClass);
    }

    /**
     * Overrides delegate to the typed methods, which call super, so there is no recursion.
     */
    @Override
    public k a(com.a.a.g.d_2 options) {
        return applyOptions(options);
    }

    @Override
    public k a(m transition) {
        return withTransition(transition);
    }

    @Override
    public k a(Object model) {
        return loadModel(model);
    }

    /**
     * Reuses the current options when they are already an ImageOptions, otherwise copies field b
     * into a new ImageOptions; the result is written back to b and this builder is returned.
     */
    public TypedRequestBuilder<TranscodeType> setCrossFade(boolean crossFade) {
        ImageOptions newOptions;
        if (a() instanceof ImageOptions) {
            newOptions = (ImageOptions) a();
        } else {
            newOptions = new ImageOptions().applyOptions(b);
        }
        b = newOptions.skipMemoryCache(crossFade);
        return this;
    }

    @Override
    public k b() {
        return cloneRequest();
    }

    public TypedRequestBuilder<TranscodeType> applyOptions(com.a.a.g.d_2 options) {
        return (TypedRequestBuilder) super.a(options);
    }

    public TypedRequestBuilder<TranscodeType> withTransition(m<?, ? super TranscodeType> transition) {
        return (TypedRequestBuilder) super.a(transition);
    }

    public TypedRequestBuilder<TranscodeType> loadModel(Object model) {
        return (TypedRequestBuilder) super.a(model);
    }

    /**
     * Cast holds only if super.b() returns a TypedRequestBuilder when called on one.
     */
    public TypedRequestBuilder<TranscodeType> cloneRequest() {
        return (TypedRequestBuilder) super.b();
    }

    @Override
    public Object clone() {
        return cloneRequest();
    }

}
