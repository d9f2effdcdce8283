/*
 * Handles a tap on a vertical image banner the same way: it opens the image reader with all banner
 * urls and the tapped one's position, then reports the click to DownloadTracker with the holder's
 * game id and name.
 */
package com.dalsalor.game_component.ui.activities.game_detail.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsalor.common_component.extension.clampInt
import com.dalsalor.data_component.bean.GameBannerSource
import com.growingio.android.sdk.autoburry.VdsAgent
import tracking.DownloadTracker

class BannerVerticalClickListener(
    private val images: List<String>,
    private val holder: BannerImageVerticalViewHolder,
    private val isVideo: Boolean,
    private val source: GameBannerSource
) : View.OnClickListener {

    override fun onClick(v: View?) {
        VdsAgent.lambdaOnClick(v)
        // Matching is by url equality, so the first banner sharing this url wins and a null url
        // finds no entry, giving -1.
        val itemIndex = images.indexOfFirst { it == source.url }

        ARouter.getInstance().build("/game/image/reader")
            .withStringArrayList("images", ArrayList(images))
            .withInt("currentItem", clampInt(itemIndex, images.size - 1))
            .navigation(holder.binding.root.context)
        // isVideo reflects this banner, so the label describes the clicked item.
        val elementName = if (isVideo) "视频" else "图片"
        DownloadTracker.trackBannerClick(elementName, holder.gameData?.classifygameId, holder.gameData?.realGamename)
    }

}
