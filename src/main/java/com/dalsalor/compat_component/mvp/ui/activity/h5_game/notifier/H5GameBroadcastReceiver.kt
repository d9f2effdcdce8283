/*
 * Handles the broadcasts sent from the game notification and either closes or opens the game in
 * the "game_data" extra. PendingIntentFactory builds these broadcasts with the action and extra
 * that onReceive reads back. onReceive matches actions by substring, not by equality. On close,
 * notification 1001 is removed only if at most one game was open before closing. On open, the game
 * is brought forward and the status bar panel is collapsed.
 */
package com.dalsalor.compat_component.mvp.ui.activity.h5_game.notifier

import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import com.dalsalor.compat_component.mvp.ui.activity.h5_game.manager.H5GameManager
import com.dalsalor.data_component.bean.H5GameData
import com.growingio.android.sdk.autoburry.VdsAgent

class H5GameBroadcastReceiver : BroadcastReceiver(){

    companion object {
        /**
         * PendingIntent 的 requestCode
         */
        private const val DEFAULT_VALUE = 0
    }

    override fun onReceive(context: Context, intent: Intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent)
        if(intent.action?.contains("com.dalsalor.buff.yingyongbao.CANCEL_GAME") == true){
            val gameData = intent.getParcelableExtra<H5GameData>("game_data")
            if(gameData != null){
                // The count is read before closeGame, so it still includes the game being closed.
                // A value of 1 means this was the last game.
                val entireSize = H5GameManager.getEntireSize()

                H5GameManager.closeGame(gameData.container)
                // Cancelling is posted to the main looper. The id 1001 must match
                // GameNotificationTarget's notificationId.
                if(entireSize <= 1){
                    //移除通知
                    Handler(context.mainLooper).post{
                        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        mNotificationManager.cancel(1001)

                    }
                }
            }

        }else if(intent.action?.contains("com.dalsalor.buff.yingyongbao.OPEN_GAME") == true){
            val gameData = intent.getParcelableExtra<H5GameData>("game_data")
            if(gameData != null){
                H5GameManager.openGame(context, gameData.container)
                //收缩通知栏
                collapseStatusBar(context)
            }

        }
    }

    /**
     * 收缩通知栏
     */
    private fun collapseStatusBar(context: Context){
        //首先获取服务
        val service = context.getSystemService("statusbar")
        // StatusBarManager.collapsePanels is not public API, so it is reached by reflection. Any
        // failure, such as a missing method or a denied call, is caught and printed, and the game
        // stays opened.
        if (service != null) {
            try {
                val collapseMethod = Class.forName("android.app.StatusBarManager")
                    .getMethod("collapsePanels")
                collapseMethod?.isAccessible = true
                collapseMethod?.invoke(service)
            }catch (ex : java.lang.Exception){
                ex.printStackTrace()
            }
        }
    }

    /**
     * PendingIntent的工厂类
     */
    internal object PendingIntentFactory{
        /**
         * The action picks the branch in onReceive, and the data is read back from the "game_data"
         * extra.
         */
        fun createPendingIntent(application: Application,  action: String, data: H5GameData): PendingIntent{
            val intent = Intent(application, H5GameBroadcastReceiver::class.java)
            intent.action = action
            intent.putExtra("game_data", data)
            // Android 6.0 及以上额外加上 FLAG_IMMUTABLE
            val flag: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            }else{
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            // The VdsAgent calls wrap getBroadcast with the same request code, intent and flags.
            VdsAgent.onPendingIntentGetBroadcastBefore(application, DEFAULT_VALUE, intent, flag)
            val broadcast = PendingIntent.getBroadcast(application,DEFAULT_VALUE, intent, flag)
            VdsAgent.onPendingIntentGetBroadcastAfter(application, DEFAULT_VALUE, intent, flag, broadcast)
            return broadcast
        }
    }
}
