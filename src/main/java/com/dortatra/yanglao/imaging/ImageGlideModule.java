/*
 * Configures Glide for the whole app. applyOptions keeps super's settings, then sets an
 * internal-storage disk cache and a default placeholder used by each request.
 */
package com.dortatra.yanglao.imaging;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.dortatra.yanglao.R;

/**
 * Module overrides registerComponents and isManifestParsingEnabled only delegate to super; the builder hook adds two settings.
 */
public class ImageGlideModule extends com.bumptech.glide.module.AppGlideModule {


    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        super.registerComponents(context, glide, registry);
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
        // 32 * 1024 * 1024 = 33,554,432 bytes, the size cap for the disk cache in the app's
        // internal cache directory.
        builder.setDiskCache(new com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory(context, 32 * 1024 * 1024));
        // These become the defaults under each request's own options, so the logo shows while
        // loading unless a request sets another placeholder.
        builder.setDefaultRequestOptions(com.bumptech.glide.request.RequestOptions.placeholderOf(R.mipmap.logo));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return super.isManifestParsingEnabled();
    }
}
