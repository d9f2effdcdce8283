package image

import android.graphics.Bitmap

/**
 * The outcome of loading one image: the bitmap, or null when loading failed.
 */
class ImageResult(val bitmap: Bitmap?) {

    fun interface ResultListener {
        fun onResult(imageResult: ImageResult)
    }
}
