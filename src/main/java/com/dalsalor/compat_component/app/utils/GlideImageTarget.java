package com.dalsalor.compat_component.app.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;

/**
 * 图片加载完成的监听
 */
public final class GlideImageTarget extends SimpleTarget {
    /**
     * May be null; then loaded images are dropped.
     */
    public final ImageLoaderListener listener;

    /**
     * @param width  The width in pixels to use to load the resource or Target#SIZE_ORIGINAL to use the original
     *               dimension of the resource.
     * @param height The height in pixels to use to load the resource or Target#SIZE_ORIGINAL to use the original
     *               dimension of the resource.
     */
    public GlideImageTarget(int width, int height, ImageLoaderListener listener) {
        super(width, height);
        this.listener = listener;
    }

    /**
     * Only BitmapDrawable and GifDrawable reach the listener, a GIF as its first frame only; null
     * or any other type gives no callback at all.
     */
    @Override
    public void onResourceReady(Object resource, Transition transition) {
        if (resource != null) {
            if (resource instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                if (listener != null) {
                    listener.onLoadComplete(bitmap);
                }
            } else if (resource instanceof GifDrawable) {
                Bitmap firstFrame = ((GifDrawable) resource).getFirstFrame();
                if (listener != null) {
                    listener.onLoadComplete(firstFrame);
                }
            }
        }
    }
}
