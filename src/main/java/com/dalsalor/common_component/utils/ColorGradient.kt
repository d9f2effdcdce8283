/*
 * Linearly blends two packed ARGB colors by interpolating each channel separately, alpha included.
 */
package com.dalsalor.common_component.utils

import android.graphics.Color
import com.dalsalor.common_component.extension.clamp01

class ColorGradient(val startColor: Int, val endColor: Int) {

    /**
     * @param ratio 值处于 [起始颜色, 结束颜色] 区间的比例
     * @return 处于 [起始颜色, 结束颜色] 区间内的某个颜色。比如ratio为0，返回的则为startColor；ratio为1，返回的则为endColor；
     * ratio为0.5，返回的则为startColor和endColor范围中间的某个颜色；
     */
    fun blend(ratio: Float): Int {
        // The ratio is clamped, so for example -1 behaves as 0 and 3 behaves as 1.
        val position = clamp01(ratio)

        // Example: a start red of 0, an end red of 200 and a ratio of 0.25 give 50. Fractions are
        // truncated toward zero by toInt.
        val r = Color.red(startColor) + (Color.red(endColor) - Color.red(startColor)) * position
        val g = Color.green(startColor) + (Color.green(endColor) - Color.green(startColor)) * position
        val b = Color.blue(startColor) + (Color.blue(endColor) - Color.blue(startColor)) * position
        val a = Color.alpha(startColor) + (Color.alpha(endColor) - Color.alpha(startColor)) * position
        return Color.argb(a.toInt(), r.toInt(), g.toInt(), b.toInt())
    }

}
