/*
 * Returns Glide's request manager for a support fragment, cast to this package's GlideRequests.
 */
package com.dortatra.yanglao.imaging;

import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;

public final class GlideFragments {

    public static GlideRequests with(Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

}
