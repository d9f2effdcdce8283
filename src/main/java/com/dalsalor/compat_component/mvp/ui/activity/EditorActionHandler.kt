/*
 * Routes editor actions by type: type 0 runs the search on a RoleMarketActivity, and any other
 * type runs submitSearch on an ActiveCenterGameFragment. A false return leaves the event to
 * default handling, and true consumes it.
 */
package com.dalsalor.compat_component.mvp.ui.activity

import android.view.KeyEvent
import android.widget.TextView
import android.widget.Toast
import com.dalsalor.user_component.ui.fragment.active_center_game.ActiveCenterGameFragment
import com.dalsalor.common_component.utils.ToastUtils

public class EditorActionHandler(private val type: Int, private val target: Any) : TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView?, action: Int, keyEvent: KeyEvent?): Boolean {
        when (this.type) {
            0 -> {
                val activity = this.target as RoleMarketActivity
                // Without a key event this branch never searches, even when the action code alone
                // would match.
                if (keyEvent == null) {
                    return false
                }
                if (action != 4 && keyEvent.keyCode != 66) {
                    return false
                }
                // The search runs on only one key event action, but the event is still consumed
                // for every other action. This keeps paired events from reaching other handlers.
                if (keyEvent.action == 1) {
                    val gameName = activity.et_search.text.toString().trim()
                    // A trimmed text of exactly one character only shows a toast. For example, " a
                    // " trims to length 1, while an empty field reaches applySearch with "".
                    if (activity.et_search.text.toString().trim().length == 1) {
                        ToastUtils.show(Toast.LENGTH_SHORT, "请输入更多内容", activity)
                    } else {
                        activity.applySearch(gameName)
                    }
                }
                return true
            }
            else -> {
                val fragment = this.target as ActiveCenterGameFragment
                if (action != 3) {
                    return false
                }
                fragment.submitSearch()
                return true
            }
        }
    }
}
