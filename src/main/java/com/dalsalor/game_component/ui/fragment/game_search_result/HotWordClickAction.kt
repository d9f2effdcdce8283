/*
 * Function object that takes a tapped hot word and, when the result fragment sits in a
 * GameSearchActivity, puts that word into the activity's search text through setSearchText.
 */
package com.dalsalor.game_component.ui.fragment.game_search_result

import com.dalsalor.common_component.extension.requireAppCompatActivity
import com.dalsalor.game_component.ui.activities.game_search.GameSearchActivity

internal class HotWordClickAction(
    private val receiver: GameSearchResultFragment
) : (String) -> Unit {

    /**
     * Does nothing when the host activity is not a GameSearchActivity.
     */
    override fun invoke(hotWord: String) {
        (receiver.requireAppCompatActivity() as? GameSearchActivity)?.run {
            setSearchText(hotWord)
        }
    }
}
