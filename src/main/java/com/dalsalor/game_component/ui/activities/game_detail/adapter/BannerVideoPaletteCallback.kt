/*
 * Load callback for video banners that ignores the bitmap and only stores the palette value as a
 * tag on the item root.
 */
package com.dalsalor.game_component.ui.activities.game_detail.adapter

import android.graphics.Bitmap
import app.gamedetails.GameDetailsConstants

internal class BannerVideoPaletteCallback(private val holder: BannerVideoViewHolder) :
  (Bitmap?, Int) -> Unit {
  override fun invoke(bitmap: Bitmap?, palette: Int) {
    holder.binding.root.setTag(GameDetailsConstants.bannerPalette, palette)
  }
}
