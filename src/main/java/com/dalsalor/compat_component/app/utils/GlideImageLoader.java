/*
 * Adapts Glide to the UnicornImageLoader interface. loadImage hands the request to Glide with a
 * GlideImageTarget, which passes the resulting bitmap, or a GIF's first frame, to the listener.
 * loadImageSync returns null.
 */
package com.dalsalor.compat_component.app.utils;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

public final class GlideImageLoader implements UnicornImageLoader {
    public final Context context;

    public GlideImageLoader(Application application) {
        // Keeps the application context, so Glide ties these requests to the application lifecycle
        // rather than an activity.
        context = application.getApplicationContext();
    }

    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        return null;
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
        // 宽高无效时按原始尺寸加载
        if (width <= 0 || height <= 0) {
            // Integer.MIN_VALUE equals Glide's Target.SIZE_ORIGINAL. Both sides are reset even if
            // only one is invalid, so (0, 300) loads at original size in both directions.
            width = Integer.MIN_VALUE;
            height = Integer.MIN_VALUE;
        }
        Glide.with(this.context)
                .load(uri)
                .into(new GlideImageTarget(width, height, listener));
    }
}
