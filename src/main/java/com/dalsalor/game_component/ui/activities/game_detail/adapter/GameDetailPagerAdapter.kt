/*
 * Supplies the three pages of the game detail screen, and their tab titles, to a ViewPager2, all
 * built for one gameId. The tab list drives the page count, title lookup and the clamping of a
 * routed tab to a valid page, while createFragment picks the fragment for each position. It also
 * keeps the latest GameDetailBean passed in through setGameData.
 */
package com.dalsalor.game_component.ui.activities.game_detail.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalsalor.data_component.data.GameDetailBean
import com.dalsalor.data_component.enums.GameDetailTab
import com.dalsalor.game_component.ui.activities.game_detail.GameDetailActivity
import com.dalsalor.game_component.ui.fragment.game_information.GameInformationFragment
import com.dalsalor.game_component.ui.fragment.game_transaction.GameTransactionFragment
import com.dalsalor.game_component.ui.fragment.game_vip.GameVipFragment

class GameDetailPagerAdapter(
    activity: GameDetailActivity,
    private val gameId: Int
) : FragmentStateAdapter(activity) {

    /**
     * Order matters: index 0 is the details page, 1 the VIP price page and 2 the role trade page,
     * matching the positions in createFragment.
     */
    private val tabs = listOf(
        "详情",
        "VIP价格",
        "角色交易"
    )

    /**
     * Position 0, and any position other than 1 or 2, gets GameInformationFragment, which receives
     * gameId in its arguments under key_game_id instead of through a newInstance factory.
     */
    override fun createFragment(position: Int): Fragment =
        when(position) {
            1 -> GameVipFragment.newInstance(gameId)
            2 -> GameTransactionFragment.newInstance(gameId)
            else -> GameInformationFragment().apply {
                val bundle = Bundle()
                bundle.putInt("key_game_id", gameId)
                arguments = bundle
            }
        }

    override fun getItemCount(): Int = tabs.size

    /**
     * 当前游戏的详情，每次详情加载后更新
     */
    var gameDetail: GameDetailBean? = null
        private set

    fun setGameData(data: GameDetailBean) {
        gameDetail = data
    }

    /**
     * 路由传入的 tab 对应的页码
     */
    fun getSelectTabPosition(tab: GameDetailTab): Int = tab.id.coerceIn(0, tabs.size - 1)

    /**
     * List indexing throws for any position outside 0..2.
     */
    fun getTabTitle(position: Int): String = tabs[position]
}
