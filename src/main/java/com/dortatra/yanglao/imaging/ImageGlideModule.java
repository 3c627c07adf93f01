package com.dortatra.yanglao.imaging;

import android.content.Context;

import com.a.a.e_2;
import com.a.a.f_2;
import com.a.a.j;
import com.dortatra.yanglao.R;

/**
 * Module overrides a and c only delegate to super; the builder hook adds two settings.
 */
public class ImageGlideModule extends com.a.a.e.a_2 {


    @Override
    public void a(Context context, e_2 glide, j registry) {
        super.a(context, glide, registry);
    }

    @Override
    public void a(Context context, f_2 builder) {
        super.a(context, builder);
        // 32 * 1024 * 1024 = 33,554,432.
        builder.a(new com.a.a.c.b.b.f(context, 32 * 1024 * 1024));
        // Options built from R.mipmap.logo are handed to the builder.
        builder.a(com.a.a.g.d_2.a(R.mipmap.logo));
    }

    @Override
    public boolean c() {
        return super.c();
    }
}
