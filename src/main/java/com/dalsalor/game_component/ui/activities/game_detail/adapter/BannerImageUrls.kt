/*
 * Turns banner sources into image URLs, in their original order, and drops video banners and empty
 * URLs.
 */
package com.dalsalor.game_component.ui.activities.game_detail.adapter

import com.dalsalor.data_component.bean.GameBannerSource
import com.dalsalor.data_component.enums.GameBannerType

private class BannerImageUrls(private val banners: List<GameBannerSource>) : () -> List<String> {
  override fun invoke(): List<String> {
    return banners.filter { it.type != GameBannerType.VIDEO }.map { it.url }
      .filter { it.isNotEmpty() }
  }
}
