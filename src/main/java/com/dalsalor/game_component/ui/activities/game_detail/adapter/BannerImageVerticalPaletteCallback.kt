/*
 * Sizes a vertical banner's image once its bitmap and palette color arrive: the image keeps the
 * bitmap's height-to-width ratio, and the item height and the palette are stored as tags on the
 * item's root view.
 */
package com.dalsalor.game_component.ui.activities.game_detail.adapter

import android.graphics.Bitmap
import androidx.constraintlayout.widget.ConstraintSet
import app.gamedetails.GameDetailsConstants
import com.dalsalor.game_component.R

internal class BannerImageVerticalPaletteCallback(private val holder: BannerImageVerticalViewHolder) :
  (Bitmap?, Int) -> Unit {
  override fun invoke(bitmap: Bitmap?, palette: Int) {
    // Calculate height-to-width ratio, with default value as 1.6666666.
    val ratio = if (bitmap == null || bitmap.height == 0 || bitmap.width == 0) {
      1.666666667f
    } else {
      // For a bitmap 600 wide and 1000 high the ratio is 1000/600 ≈ 1.667; the 1.0f factor keeps
      // the division in floating point.
      1.0f * bitmap.height / bitmap.width
    }

    val bannerImageHeight = GameDetailsConstants.BannerDimens.bannerImageHeight
    // With bannerImageHeight 200 and ratio 1.5, targetHeight is 300; toInt drops any fraction.
    val targetHeight = (ratio * bannerImageHeight).toInt()
    // The stored item height also includes contentPaddingStart, unlike the image height set below.
    holder.binding.root.setTag(
      GameDetailsConstants.bannerItemHeight,
      targetHeight + GameDetailsConstants.BannerDimens.contentPaddingStart,
    )

    val set = ConstraintSet()
    // clone copies the layout's present constraints, so only iv_banner changes when applyTo writes
    // them back.
    set.clone(holder.binding.rootLayout)
    val ivBanner = R.id.iv_banner
    set.getConstraint(ivBanner).layout.mWidth = bannerImageHeight
    set.constrainHeight(ivBanner, targetHeight)
    set.setMargin(
      ivBanner,
      ConstraintSet.START,
      GameDetailsConstants.BannerDimens.edgeMargin,
    )
    set.applyTo(holder.binding.rootLayout)

    holder.binding.root.setTag(GameDetailsConstants.bannerPalette, palette)
  }
}
