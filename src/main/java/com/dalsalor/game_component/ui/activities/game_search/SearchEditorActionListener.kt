/*
 * Turns every editor action on the search field into a search, whatever its actionId or key event,
 * and returns true so the action counts as handled.
 */
package com.dalsalor.game_component.ui.activities.game_search

import android.view.KeyEvent
import android.widget.TextView

class SearchEditorActionListener(activity: GameSearchActivity): TextView.OnEditorActionListener {

    private val activity: GameSearchActivity

    init {
        this.activity = activity;
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        activity.search()
        return true
    }

}
