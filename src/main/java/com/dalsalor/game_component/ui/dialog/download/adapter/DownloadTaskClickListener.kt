/*
 * Handles a click on a download button. It hands a copy of the task entity to the download
 * module's OnClickListener, which carries out the click, and then reports the click to
 * DownloadTracker. The three branches differ only in the source they report: the detail source for
 * DETAIL_TYPE, the search source for SEARCH_TYPE, and for any other value a classify source built
 * from two values read off the clicked view. In every branch the tracked type code comes from the
 * held entity's status, and the game id, real game name and platform id are passed along with it.
 */
package com.dalsalor.game_component.ui.dialog.download.adapter

import android.view.View
import com.dalsalor.buff.download.OnClickListener
import com.dalsalor.common_component.extension.getGameSourceFirst
import com.dalsalor.common_component.extension.getGameSourceSecond
import com.dalsalor.common_component.tracker.utils.HomeCardTypeMapper
import com.dalsalor.data_component.bean.DownloadSource
import com.dalsalor.data_component.entity.DownloadTaskEntity
import tracking.DownloadTracker

class DownloadTaskClickListener(
    private val entity: DownloadTaskEntity,
    private val sourceType: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (sourceType) {
            //游戏详情
            DETAIL_TYPE -> {
                // The handler gets a copy, so it works on its own object rather than the entity
                // this listener keeps for tracking.
                OnClickListener(v!!.context, entity.copy()).onClick(v)
                DownloadTracker.track(
                    type = HomeCardTypeMapper.mapToTypeCode(entity.status),
                    gameId = entity.classifygameId,
                    realgameName = entity.realGamename,
                    platformid = entity.platformId,
                    source = DownloadSource.detail().source
                )
            }
            //搜索功能
            SEARCH_TYPE -> {
                OnClickListener(v!!.context, entity.copy()).onClick(v)
                DownloadTracker.track(
                    type = HomeCardTypeMapper.mapToTypeCode(entity.status),
                    gameId = entity.classifygameId,
                    realgameName = entity.realGamename,
                    platformid = entity.platformId,
                    source = DownloadSource.search().source
                )
            }
            //默认，分类埋点
            else -> {
                // Every sourceType other than the two constants ends up here, and the classify
                // source takes its two levels from the clicked view.
                OnClickListener(v!!.context, entity.copy()).onClick(v)
                DownloadTracker.track(
                    type = HomeCardTypeMapper.mapToTypeCode(entity.status),
                    gameId = entity.classifygameId,
                    realgameName = entity.realGamename,
                    platformid = entity.platformId,
                    source = DownloadSource.classify(v.getGameSourceFirst(), v.getGameSourceSecond()).source
                )
            }
        }
    }

    companion object {
        /**
         * DownloadPlatformAdapter passes DETAIL_TYPE. SEARCH_TYPE is the other named value, and
         * any other int falls to the classify branch.
         */
        const val DETAIL_TYPE = 0
        const val SEARCH_TYPE = 1
    }
}
