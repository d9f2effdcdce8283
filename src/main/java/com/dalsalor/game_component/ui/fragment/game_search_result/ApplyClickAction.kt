/*
 * Acts as a no-argument click callback that opens a GameNameDialog on the fragment's activity and
 * sends the entered name to ApplyGameListener.
 */
package com.dalsalor.game_component.ui.fragment.game_search_result

import com.dalsalor.common_component.extension.requireAppCompatActivity
import gamename.GameNameDialog

internal class ApplyClickAction(
    private val receiver: GameSearchResultFragment
) : () -> Unit {

    override fun invoke() {
        GameNameDialog(
            receiver.requireAppCompatActivity(),
            ApplyGameListener(receiver)
        ).show()
    }
}
