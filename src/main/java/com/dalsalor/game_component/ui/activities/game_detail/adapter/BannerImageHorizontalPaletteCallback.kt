/*
 * Runs when a horizontal banner bitmap has loaded. It sizes the banner image to the screen width
 * using the bitmap's aspect ratio, then stores the resulting height and the palette value as tags
 * on the item root.
 */
package com.dalsalor.game_component.ui.activities.game_detail.adapter

import android.graphics.Bitmap
import app.gamedetails.GameDetailsConstants
import com.dalsalor.common_component.extension.screenWidth
import com.dalsalor.game_component.R
import androidx.constraintlayout.widget.ConstraintSet

internal class BannerImageHorizontalPaletteCallback(private val holder: BannerImageHorizontalViewHolder) :
  (Bitmap?, Int) -> Unit {
  override fun invoke(bitmap: Bitmap?, palette: Int) {
    // Calculate height-to-width ratio, with default value as 1 / 1.7821782.
    val ratio = if (bitmap == null || bitmap.height == 0 || bitmap.width == 0) {
      // This fallback is used when there is no bitmap or a side is zero, which also avoids
      // dividing by zero.
      1f / 1.7821782f
    } else {
      bitmap.height.toFloat() / bitmap.width.toFloat()
    }

    // For example, a 1080x607 bitmap on a 1080 px wide screen gives a ratio of about 0.562 and a
    // height of about 607.
    val targetHeight = (ratio * screenWidth).toInt()
    holder.binding.root.setTag(
      GameDetailsConstants.bannerItemHeight,
      targetHeight,
    )

    val constraintSet = ConstraintSet()
    // The set is cloned from the current layout so that only the banner height changes.
    constraintSet.clone(holder.binding.iconLayout)
    constraintSet.constrainHeight(R.id.iv_banner, targetHeight)
    constraintSet.applyTo(holder.binding.iconLayout)

    holder.binding.root.setTag(GameDetailsConstants.bannerPalette, palette)
  }
}
