/*
 * Restyles the tabs of a PlatformBalanceActivity through its shared updateTabStyle as they gain or
 * lose selection. Reselecting a tab changes nothing.
 */
package com.dalsalor.compat_component.mvp.ui.activity

import com.google.android.material.tabs.TabLayout

class PlatformBalanceTabListener(private val activity: PlatformBalanceActivity) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        PlatformBalanceActivity.updateTabStyle(tab, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        PlatformBalanceActivity.updateTabStyle(tab, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
