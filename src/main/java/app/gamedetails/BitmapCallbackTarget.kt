/*
 * Glide target that gives the callback the loaded Bitmap. On failure it turns the error drawable,
 * or ic_game_loading when Glide passes none, into a bitmap and hands that over, so the callback
 * gets an image for both success and failure.
 */
package app.gamedetails

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.dalsalor.common_component.extension.getDrawableById
import com.dalsalor.game_component.R
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import androidx.core.graphics.drawable.toBitmap

class BitmapCallbackTarget (
   val callback: (Bitmap) -> Unit
) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        callback.invoke(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        val drawable = when (errorDrawable) {
            null -> getDrawableById(R.drawable.ic_game_loading)
            else -> errorDrawable
        }

        // The callback is skipped only if neither the error drawable nor the fallback resource
        // yields a drawable.
        if (drawable != null) {
            val bitmap = drawable.toBitmap()
            if (bitmap != null) {
                callback.invoke(bitmap)
            }
        }
    }

}
