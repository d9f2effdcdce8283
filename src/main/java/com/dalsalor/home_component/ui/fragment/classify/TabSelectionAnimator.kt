/*
 * Scales a tab's view up to 1.2x over 300 ms when it is selected and back to 1x over 200 ms when
 * it is unselected; reselecting a tab does nothing.
 */
package com.dalsalor.home_component.ui.fragment.classify

import com.google.android.material.tabs.TabLayout

class TabSelectionAnimator : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // 选中时放大
        tab.view.animate()
            .scaleX(1.2f)
            .scaleY(1.2f)
            .setDuration(300)
            .start()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // 取消选中时恢复
        tab.view.animate()
            .scaleX(1.0f)
            .scaleY(1.0f)
            .setDuration(200)
            .start()
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
