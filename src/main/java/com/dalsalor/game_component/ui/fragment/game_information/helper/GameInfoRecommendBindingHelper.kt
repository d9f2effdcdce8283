/*
 * Keeps the same-kind recommendation adapter and a GameRecommendBinding on the given root. Both
 * are created on first access, and every later read returns that same instance.
 */
package com.dalsalor.game_component.ui.fragment.game_information.helper

import app.binding.EmptyBaseBinding
import app.binding.GameRecommendBinding
import com.dalsalor.game_component.ui.fragment.game_information.adapter.GameInfoRecommendAdapter

class GameInfoRecommendBindingHelper(dataBinding: EmptyBaseBinding) {

    /**
     * 同类推荐 adapter
     */
    val recommendAdapter: GameInfoRecommendAdapter by lazy {
        GameInfoRecommendAdapter()
    }

    /**
     * 同类推荐
     */
    val recommendBinding: GameRecommendBinding by lazy {
        GameRecommendBinding.bind(dataBinding.root)
    }
}
