/*
 * Glide notification target that, when the image load fails, puts a default picture into the
 * notification's image view and posts the notification again so the change shows. It keeps private
 * copies of its constructor arguments for its own update. The fixed id 1001 is the one
 * H5GameBroadcastReceiver cancels when the last game closes.
 */
package com.dalsalor.compat_component.mvp.ui.activity.h5_game.notifier

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.RemoteViews
import com.dalsalor.compat_component.R
import com.bumptech.glide.request.target.NotificationTarget
import com.bumptech.glide.util.Preconditions
import com.growingio.android.sdk.autoburry.VdsAgent

class GameNotificationTarget(
    context: Application,
    imageViewId: Int,
    remoteViews: RemoteViews,
    notification: Notification
) : NotificationTarget(context,
    imageViewId,
    remoteViews,
    notification,
    1001) {

    private val context: Context
    private val imageViewId: Int
    private val remoteViews: RemoteViews
    private val notification: Notification
    private val notificationId: Int

    init {
        this.context = context
        this.imageViewId = imageViewId
        this.remoteViews = remoteViews
        this.notification = notification
        this.notificationId = 1001
    }
    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        // RemoteViews changes stay invisible until the notification is posted again, so update
        // must follow.
        remoteViews.setImageViewResource(imageViewId, R.drawable.classify_list_default)
        update()
    }

    private fun update(){
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val manager = Preconditions.checkNotNull(notificationManager)
        // A null tag with the same id replaces the notification already shown rather than adding a
        // new one.
        manager.notify(null, notificationId, notification)
        VdsAgent.onNotify(manager, null, notificationId, notification)
    }

}
