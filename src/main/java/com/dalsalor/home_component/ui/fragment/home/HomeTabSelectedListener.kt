package com.dalsalor.home_component.ui.fragment.home

import com.google.android.material.tabs.TabLayout

/**
 * Restyles the home tab bar for the selected child tab: a web tab takes the light style while
 * its page asks for it, every other tab the dark one.
 */
class HomeTabSelectedListener(val fragment: HomeFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        val light = with(fragment) { tab.shouldUseLightStyle() }
        fragment.updateTabStyle(light)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
