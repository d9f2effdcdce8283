/*
 * Handles a tap on a horizontal image banner by opening the image reader route with every banner
 * url and the tapped banner's index, then recording a banner click with DownloadTracker using the
 * holder's game data.
 */
package com.dalsalor.game_component.ui.activities.game_detail.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsalor.common_component.extension.clampInt
import com.dalsalor.data_component.bean.GameBannerSource
import com.growingio.android.sdk.autoburry.VdsAgent
import tracking.DownloadTracker

class BannerHorizontalClickListener(
    private val images: List<String>,
    private val holder: BannerImageHorizontalViewHolder,
    private val isVideo: Boolean,
    private val source: GameBannerSource
) : View.OnClickListener {

    override fun onClick(v: View?) {
        VdsAgent.lambdaOnClick(v)
        // indexOfFirst takes the first equal url, so duplicate urls open at the earliest index,
        // and a null url yields -1 because the list holds nulls as empty strings.
        val itemIndex = images.indexOfFirst { it == source.url }

        ARouter.getInstance().build("/game/image/reader")
            .withStringArrayList("images", ArrayList(images))
            .withInt("currentItem", clampInt(itemIndex, images.size - 1))
            .navigation(holder.binding.root.context)
        // The label follows isVideo, which the adapter takes from this banner.
        val elementName = if (isVideo) "视频" else "图片"
        DownloadTracker.trackBannerClick(elementName, holder.gameData?.classifygameId, holder.gameData?.realGamename)
    }

}
