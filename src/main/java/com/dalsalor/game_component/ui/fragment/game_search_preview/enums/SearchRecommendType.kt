/*
 * Maps the integer type codes on hot recommendations to tag drawables. SearchHotRecommendAdapter
 * picks the first constant whose type matches, and codes other than 1 to 4 get no icon.
 */
package com.dalsalor.game_component.ui.fragment.game_search_preview.enums

import com.dalsalor.game_component.R

enum class SearchRecommendType(
    val type: Int,
    val icon: Int
) {

    UP(1, R.drawable.ic_search_tag_up),
    HOT(2, R.drawable.ic_search_tag_hot),
    NEW(3, R.drawable.ic_search_tag_new),
    GIFT(4, R.drawable.ic_search_tag_gift);

    companion object
}
