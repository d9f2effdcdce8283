/*
 * Titles each tab with the GamePagerAdapter title at the same position.
 */
package com.dalsalor.user_component.ui.fragment.user_game

import adapter.GamePagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 我的游戏子页标签：标题取自子页适配器
 */
class UserGameTabConfigurationStrategy(private val fragment: UserGameFragment) :
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Throws unless the view pager already holds a GamePagerAdapter.
        val adapter = fragment.dataBinding.viewPager.adapter as GamePagerAdapter
        tab.text = adapter.tabTitles[position]
    }
}
