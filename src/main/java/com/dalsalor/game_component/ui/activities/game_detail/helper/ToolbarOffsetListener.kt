/*
 * Drives the game detail toolbar from AppBarLayout scrolling by turning the vertical offset into a
 * progress value from 0 to 1. Each new progress value recolours the status bar (outside landscape)
 * and the toolbar background, fades the game info block and swaps the icon set. State lives on the
 * shared GameDetailToolbarBindingHelper: the colour evaluator, the scroll range and lastProgress,
 * which this listener reads and writes so that repeated offsets are skipped.
 */
package com.dalsalor.game_component.ui.activities.game_detail.helper

import android.content.res.Configuration
import androidx.lifecycle.ViewModelProvider
import com.dalsalor.common_component.extension.clamp01
import com.dalsalor.game_component.R
import com.dalsalor.game_component.ui.activities.game_detail.GameDetailViewModel
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.f_2
import kotlin.math.abs

class ToolbarOffsetListener(
    val toolbarHelper: GameDetailToolbarBindingHelper,
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        toolbarHelper.run {
            val activity = toolbarHelper.gameDetailActivity
            // The view model is looked up on every offset change. If the activity is null, the
            // list is null as well.
            val gameActivityList =
                activity?.run { ViewModelProvider(this).get(GameDetailViewModel::class.java).activityList.value }
            // When the activity list is null or empty, the toolbar stays fully solid at progress
            // 1. Otherwise, for example, scrollRange 400 with offset -100 gives 0.25, and offset
            // -600 gives 1.5, which is clamped to 1.
            val progress = if (gameActivityList.isNullOrEmpty()) 1f
            else (abs(verticalOffset).toFloat() / toolbarHelper.scrollRange).clamp01()
            // Skipping unchanged progress avoids redrawing when the same offset is reported again.
            // This relies on lastProgress on the helper, which is shared with other code.
            if (progress != toolbarHelper.lastProgress) {
                toolbarHelper.lastProgress = progress

                // 根据滑动进度计算颜色
                val color = toolbarHelper.colorEvaluator.evaluate(progress)
                // Above 0.5 the background counts as light and the black icons are used. For
                // example, 0.25 keeps the white icons, and 0.75 switches to black.
                val isLightBg = progress > 0.5

                // 非横屏时更新状态栏
                toolbarHelper.gameDetailActivity?.run {
                    // Status bar styling is skipped in landscape. The toolbar below is still
                    // updated there.
                    if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                        f_2.p(this).run {
                            k.a = color
                            n(isLightBg)
                            k.b = -1
                            h()
                            e()
                        }
                    }
                }

                // 更新标题栏背景、透明度与图标
                with(toolbarHelper.dataBinding.layoutToolbar) {
                    root.setBackgroundColor(color)
                    // The game info block is invisible at progress 0 and fully opaque at 1.
                    layoutGameInfo.alpha = progress

                    // 按背景深浅选择图标
                    val iconStyle = if (isLightBg) {
                        Triple(
                            R.drawable.ic_game_back_black,
                            R.drawable.ic_game_download_black,
                            R.drawable.ic_game_share_black
                        )
                    } else {
                        Triple(
                            R.drawable.ic_game_back,
                            R.drawable.ic_game_download,
                            R.drawable.ic_game_share
                        )
                    }

                    ivBack.setImageResource(iconStyle.first)
                    ivDownload.setImageResource(iconStyle.second)
                    ivShare.setImageResource(iconStyle.third)
                }
            }
        }
    }
}
