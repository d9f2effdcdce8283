// Stand-in for MVPArms (com.jess.arms, not served by any registry): loads an ImageConfigImpl with
// Glide.
package com.jess.arms.http.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.utils.Preconditions;

import android.graphics.drawable.Drawable;

public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy<ImageConfigImpl> {

    @Override
    public void loadImage(Context ctx, ImageConfigImpl config) {
        Preconditions.checkNotNull(ctx, "Context is required");
        Preconditions.checkNotNull(config, "ImageConfigImpl is required");
        Preconditions.checkNotNull(config.getImageView(), "ImageView is required");
        RequestBuilder<Drawable> request = Glide.with(ctx).load(config.getUrl());
        switch (config.getCacheStrategy()) {
            case 1:
                request = request.diskCacheStrategy(DiskCacheStrategy.NONE);
                break;
            case 2:
                request = request.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                break;
            case 3:
                request = request.diskCacheStrategy(DiskCacheStrategy.DATA);
                break;
            case 4:
                request = request.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                break;
            default:
                request = request.diskCacheStrategy(DiskCacheStrategy.ALL);
                break;
        }
        if (config.getPlaceholder() != 0) {
            request = request.placeholder(config.getPlaceholder());
        }
        if (config.getErrorPic() != 0) {
            request = request.error(config.getErrorPic());
        }
        if (config.getImageRadius() > 0) {
            request = request.transform(new RoundedCorners(config.getImageRadius()));
        }
        request.into(config.getImageView());
    }
}
