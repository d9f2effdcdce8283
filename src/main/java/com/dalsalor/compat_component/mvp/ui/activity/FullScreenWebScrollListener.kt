/*
 * Fades in a FullScreenWebActivity's title bar as the page scrolls, and switches the back icon
 * once the bar is at least half visible.
 */
package com.dalsalor.compat_component.mvp.ui.activity

import android.view.View
import com.dalsalor.compat_component.R

class FullScreenWebScrollListener(private val activity: FullScreenWebActivity<*>) :
    View.OnScrollChangeListener {
    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // 监听滑动距离
        val fade = when {
            // Maps scrollY linearly onto 0..1 over scrollFadeDistance: with a distance of 200,
            // scrollY 50 gives 0.25, and anything past 200 stays 1. A distance of 0 never reaches
            // the division, because any positive scrollY already takes this branch.
            scrollY > activity.scrollFadeDistance.value -> {
                1f
            }
            scrollY <= 0 -> {
                0f
            }
            else -> {
                scrollY / activity.scrollFadeDistance.value.toFloat()
            }
        }
        activity.updateTitleAlpha(fade)
        // icon_back is used from fade 0.5 upward and ic_back_white below it.
        val image = if (fade >= 0.5f) R.drawable.icon_back else R.drawable.ic_back_white
        activity.getTitleLayout()?.setLeftImg(image)
    }
}
