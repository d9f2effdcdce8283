/*
 * Pairs of color resource IDs, not ARGB values, for selected and unselected tab text; the white
 * set uses the same color for both.
 */
package com.dalsalor.home_component.utils

import com.dalsalor.home_component.R

sealed class TabTextColors(
    val selectedColor: Int,
    val unselectedColor: Int
) {
    object DarkTabColors : TabTextColors(
        R.color.color_161615, R.color.color_444444
    )

    object WhiteTabColors : TabTextColors(
        R.color.white, R.color.white
    )
}
