/*
 * Glide target that sizes a tab icon to the configurator's fixed height. It scales the width to
 * keep the aspect ratio and adds iconSpacing to the view width. A failed load shows the
 * placeholder drawable sized the same way, so every image tab has the same height.
 */
package com.dalsalor.home_component.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.LinearLayout
import com.dalsalor.home_component.R
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class ScaledImageTarget(
    private val configurator: HomeTabConfigurator,
    private val imageView: ImageView
) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap = resource
        val originalWidth = bitmap.width
        val originalHeight = bitmap.height

        val maxHeight = configurator.iconHeight
        // Integer math truncates: a 120×40 bitmap with a 60 px height gives 120*60/40 = 180 px,
        // and the layout width becomes 180 plus the spacing.
        val scaledWidth = (originalWidth * maxHeight) / originalHeight
        val spacing = configurator.iconSpacing

        val layoutParams = LinearLayout.LayoutParams(scaledWidth + spacing, maxHeight)
        imageView.layoutParams = layoutParams
        imageView.setImageBitmap(bitmap)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // 加载失败时使用默认资源并保持高度一致
        val defaultRes = R.drawable.ic_buff_placeholder
        // Decoded as a bitmap so the same width formula can read its pixel size.
        val defaultBitmap = BitmapFactory.decodeResource(imageView.resources, defaultRes)

        // 确保使用相同的缩放逻辑
        val originalWidth = defaultBitmap.width
        val originalHeight = defaultBitmap.height

        // 使用 configurator 中存储的高度
        val maxHeight = configurator.iconHeight
        val scaledWidth = (originalWidth * maxHeight) / originalHeight
        val spacing = configurator.iconSpacing

        val layoutParams = LinearLayout.LayoutParams(scaledWidth + spacing, maxHeight)

        imageView.layoutParams = layoutParams
        imageView.setImageBitmap(defaultBitmap)
    }
}
