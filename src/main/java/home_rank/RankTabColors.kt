/*
 * Builds the rank tab color arrays once, at construction. It also restyles the text and unselected
 * background of every custom tab view when the tabs switch between translucent and opaque modes.
 */
package home_rank

import android.content.Context
import com.dalsalor.common_component.extension.getColor
import com.dalsalor.common_component.extension.withAlpha
import com.dalsalor.home_component.R
import compat.ContextCompatHelper
import fragmentbinding.FragmentHomeRankBinding
import tabbinding.LayoutHomeRankVpTabBinding

/**
 * 标签状态颜色
 */
class RankTabColors(val context: Context, private val binding: FragmentHomeRankBinding) {

    /**
     * 选中颜色
     */
    val selectedColors = intArrayOf(
        getColor(R.color.color_030200),
        getColor(R.color.color_342404)
    )

    /**
     * 未选中颜色
     */
    val unselectedColors = intArrayOf(
        getColor(R.color.color_f3f3f3),
        getColor(R.color.color_f3f3f3)
    )

    /**
     * 透明背景
     */
    val translucentColors = intArrayOf(
        withAlpha(0.1f, getColor(R.color.color_b0b17e)),
        withAlpha(0.1f, getColor(R.color.color_b0b17e))
    )

    /**
     * Starts as true to match the translucent text and background that RankTabConfigurator gives
     * new tabs, so a first call with true changes nothing.
     */
    private var translucent = true

    /**
     * 更新标签状态样式
     */
    fun updateTabStyles(translucent: Boolean) {
        // A call that repeats the current mode returns early, so tab views are only rebound when
        // the mode really changes.
        if (translucent == this.translucent) return
        this.translucent = translucent

        // 遍历 tab，更新标签样式
        val tabLayout = binding.tabLayout
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)
            // Tabs without a custom view are skipped.
            val view = tab?.customView ?: continue
            // Binds to the existing custom view rather than inflating a new one, so the views
            // created in RankTabConfigurator are edited in place.
            val tabBin = LayoutHomeRankVpTabBinding.bind(view)

            // 更新字体颜色
            val textColor = if (translucent) {
                R.color.color_home_rank_tab_translucent
            } else {
                R.color.color_home_rank_tab
            }
            tabBin.tabText.setTextColor(ContextCompatHelper.getColor(context, textColor))

            // 切换背景颜色
            tabBin.tabBackground.setUnSelectedColors(if (translucent) {
                // Only the unselected colors are swapped; the selected colors set at configuration
                // stay unchanged.
                translucentColors
            } else {
                unselectedColors
            })
        }
    }
}
