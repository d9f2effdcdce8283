package com.dalsalor.home_component.utils

import android.graphics.Bitmap
import image.ImageResult

/**
 * Hands each loaded image result to onLoaded together with the bitmap it was loaded for.
 */
class ImageHelper(val onLoaded: (Bitmap, ImageResult) -> Unit)
