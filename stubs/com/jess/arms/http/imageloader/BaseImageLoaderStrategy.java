// Stand-in for MVPArms (com.jess.arms, not served by any registry): the image library behind the
// ImageLoader.
package com.jess.arms.http.imageloader;

import android.content.Context;

public interface BaseImageLoaderStrategy<T extends ImageConfig> {
    void loadImage(Context ctx, T config);
}
