package com.dalsalor.data_component.data

/**
 * The main screen's skin as the home-skin request answers it: where the special centre tab
 * leads. A linkType of 0 or an empty jumpurl means the tab has no target.
 */
data class HomeSkinBean(
    val linkType: Int = 0,
    val jumpurl: String = "",
    val subjectType: Int = 0,
)
