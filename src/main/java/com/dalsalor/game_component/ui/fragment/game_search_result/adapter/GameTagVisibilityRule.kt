/*
 * Admits only the tags at index 0 or 1, ignoring the tag itself.
 */
package com.dalsalor.game_component.ui.fragment.game_search_result.adapter

import com.dalsalor.data_component.data.GameTagBean

val GameTagVisibilityRule: (GameTagBean, Int) -> Boolean = { _, index ->
    index <= 1
}
