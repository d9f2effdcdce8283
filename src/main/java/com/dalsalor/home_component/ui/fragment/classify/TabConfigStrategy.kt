/*
 * Gives each TabLayout tab its title by position for TabLayoutMediator, reading titles from either
 * a ClassifyFragment or an ActiveCenterActivity host.
 */
package com.dalsalor.home_component.ui.fragment.classify

import com.dalsalor.user_component.ui.activities.active_center.ActiveCenterActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabConfigStrategy(val kind: Int, val host: Any) :
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // kind 0 titles the classify tabs, any other kind the active center tabs
        when (kind) {
            0 -> {
                // The cast throws if host does not match kind, and the indexed lookup throws if
                // position is past the list, so kind, host and its adapter must agree.
                val fragment = this.host as ClassifyFragment
                val tabPair = fragment.mAdapter.tabs[position]
                tab.text = tabPair.second
            }

            else -> {
                val activity = this.host as ActiveCenterActivity
                tab.text = activity.pageAdapter.tabTitles[position]
            }
        }

    }
}
