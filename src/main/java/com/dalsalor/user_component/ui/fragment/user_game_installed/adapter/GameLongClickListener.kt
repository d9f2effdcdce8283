/*
 * Opens a RemoveGamePopup at the game icon on a long press of an installed-game row. The remove
 * callback is always passed, while the uninstall callback is passed only for games whose type is
 * not H5, and is null otherwise.
 */
package com.dalsalor.user_component.ui.fragment.user_game_installed.adapter

import android.view.View

import app.dialog.RemoveGamePopup

import com.dalsalor.data_component.data.UserInstalledGameBean
import com.dalsalor.data_component.enums.GameType

class GameLongClickListener(
    private val gameData: UserInstalledGameBean,
    private val viewHolder: GameInstalledViewHolder
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val callback = if (gameData.gameType != GameType.H5.type) {
            viewHolder.onGameUninstall
        } else {
            null
        }

        RemoveGamePopup(
            context = viewHolder.binding.root.context,
            item = gameData,
            onUninstall = callback,
            onDelete = viewHolder.onGameRemove
        ).showAt(viewHolder.gameBinding.gameIcon)
        // Returning true consumes the long press, so the row's click listener does not also fire.
        return true
    }
}
