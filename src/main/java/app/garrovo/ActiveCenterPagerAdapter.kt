/*
 * Supplies the active-center pager with one fragment per tab title. The flavor check picks the
 * tabs, either game activities alone or platform then game activities, and createFragment maps
 * each title to its fragment.
 */
package app.garrovo

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dalsalor.common_component.utils.BuffFlavorChecks
import com.dalsalor.user_component.ui.activities.active_center.ActiveCenterActivity
import com.dalsalor.user_component.ui.fragment.active_center_game.ActiveCenterGameFragment
import com.dalsalor.user_component.ui.fragment.active_center_platform.ActiveCenterPlatformFragment

/**
 * 活动中心 ViewPager 适配器
 *
 * 默认：仅“游戏活动”
 * isBuffLike() 时：“平台活动”、“游戏活动”
 */
class ActiveCenterPagerAdapter(fragmentActivity: ActiveCenterActivity) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Evaluated once per adapter instance, so the tab set follows isBuffLike() at construction
     * time.
     */
    val tabTitles: List<String> = if (BuffFlavorChecks.isBuffLike()) {
        listOf("平台活动", "游戏活动")
    } else {
        listOf("游戏活动")
    }

    override fun getItemCount(): Int = tabTitles.size

    override fun createFragment(position: Int): Fragment {

        // Fragments are chosen by title text, so these branch labels must match the strings in
        // tabTitles exactly; an unmatched title yields an empty Fragment.
        return when(tabTitles[position]) {
            "平台活动" -> {
                ActiveCenterPlatformFragment()
            }
            "游戏活动" -> {
                ActiveCenterGameFragment()
            }

            else -> {
                Fragment()
            }
        }

    }
}
