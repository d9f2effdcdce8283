/*
 * Shows the game detail guide dialog only once, using a boolean flag kept in
 * DownloadInfoStore.store to remember that the dialog has already been shown.
 */
package com.dalsalor.game_component.ui.activities.game_detail

import guide.GameDetailGuideDialog
import app.storage.DownloadInfoStore

class Buff3GuideRunnable (val activity: GameDetailActivity) :Runnable{
    override fun run() {

        activity.run {
            //如果没有用户新手引导,则显示新手引导
            val mmkv = DownloadInfoStore.store
            val isShowGuide =
                mmkv.getBoolean("key_is_show_buff3_game_detail_guide", false)
            if (!isShowGuide) {
                // The flag is saved before the dialog opens, so every later run skips the dialog.
                mmkv.putBoolean("key_is_show_buff3_game_detail_guide", true)
                    .apply()
                GameDetailGuideDialog(this)
                    .show()
            }
        }
    }
}
