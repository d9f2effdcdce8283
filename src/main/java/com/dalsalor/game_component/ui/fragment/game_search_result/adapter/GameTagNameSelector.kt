/*
 * Supplies a game tag's label text: its activityTagName.
 */
package com.dalsalor.game_component.ui.fragment.game_search_result.adapter

import com.dalsalor.data_component.data.GameTagBean

val GameTagNameSelector: (GameTagBean) -> String = { it.activityTagName }
