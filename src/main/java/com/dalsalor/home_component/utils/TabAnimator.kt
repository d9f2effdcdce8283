/*
 * Animates a tab's custom view on selection. Images scale to 1.2× over 300 ms. Text labels animate
 * their size in sp over 200 ms and switch weight through BoldToggleListener.
 */
package com.dalsalor.home_component.utils

import android.animation.ValueAnimator
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

object TabAnimator {
    fun animateTab(tab: TabLayout.Tab, isSelected: Boolean) {
        val view = tab.customView ?: return

        when (view) {
            is ImageView -> {
                // 图标缩放动画
                val scaleTo = if (isSelected) 1.2f else 1.0f
                view.animate()
                    .scaleX(scaleTo)
                    .scaleY(scaleTo)
                    .setDuration(300)
                    .start()
            }

            is TextView -> {
                // 文字缩放动画
                val scaleTo = if (isSelected) 16.800001F else 14F
                // 16.800001 is 14 × 1.2, matching the image scale; starting from the opposite end
                // means each call animates the full range rather than from the current size.
                val scaleFrom = if (isSelected) 14F else 16.800001F

                ValueAnimator.ofFloat(scaleFrom, scaleTo)
                    .apply {
                        duration = 200
                        addUpdateListener { view.textSize = it.animatedValue as Float }
                        addListener(BoldToggleListener(view, isSelected))
                        start()
                    }
            }
        }
    }
}
