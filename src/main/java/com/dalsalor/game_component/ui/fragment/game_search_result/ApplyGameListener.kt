/*
 * Forwards the entered game name to the fragment's view model through applyGame.
 */
package com.dalsalor.game_component.ui.fragment.game_search_result

internal class ApplyGameListener(
    private val fragment: GameSearchResultFragment
) : (String) -> Unit {

    override fun invoke(gameName: String) {
        fragment.viewModel.applyGame(gameName)
    }
}
