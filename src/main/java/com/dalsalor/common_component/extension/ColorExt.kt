/*
 * Reads tracking values by walking up the view tree, builds ARGB colours from a 0..1 alpha, and
 * applies theme colours to a swipe-refresh spinner.
 */
package com.dalsalor.common_component.extension

import android.graphics.Color
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalsalor.common_component.R

internal fun View.getGameSourceFirst(): String {
    return getTrackValue("tag_game_source_first")
}

internal fun View.getGameSourceSecond(): String {
    return getTrackValue("tag_game_source_second")
}

/**
 * Climbs from this view through its parents to the first one whose track_node tag is a map holding
 * the key. A non-String value there, or no match up to the root, gives an empty string.
 */
internal fun View.getTrackValue(key: String): String {
    var current: View? = this
    while (current != null) {
        val tag = current.getTag(R.id.track_node)
        if (tag is Map<*, *> && tag.containsKey(key)) {
            return tag[key] as? String ?: ""
        }
        current = current.parent as? View
    }
    return ""
}

internal fun withAlpha(alpha: Float, color: Int): Int {
    val safeAlpha = clamp01(alpha)
    // Alpha is truncated, not rounded, so 0.5f gives 127.
    val a = (255 * safeAlpha).toInt()
    val r = Color.red(color)
    val g = Color.green(color)
    val b = Color.blue(color)
    return Color.argb(a, r, g, b)
}

fun SwipeRefreshLayout.applySwipeRefreshColors() {
    setProgressBackgroundColorSchemeColor(getColor(R.color.white))
    setColorSchemeResources(R.color.theme)
}

/**
 * This value as the alpha of [color], e.g. `0.5f withAlpha Color.WHITE`.
 */
@JvmName("withAlphaExt")
internal infix fun Float.withAlpha(color: Int): Int = withAlpha(this, color)
