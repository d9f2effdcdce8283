/*
 * Builds and posts one ongoing notification per download task, keyed by the task's pfGameId, and
 * cancels it under the same id. A process-wide singleton holds the context used for every system
 * service call. showDownloadNotify takes its text from getDesc, which for a running download joins
 * getSpeed and getTime, and draws a percentage bar from offset and total. Posts carry
 * FLAG_NO_CLEAR, so a task's notification stays until removeNotify is called for it.
 */
package com.dalsalor.buff.download.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.DownloadStatus;
import com.dalsalor.common_component.R;
import com.dalsalor.data_component.entity.DownloadTaskEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.core.LogisticsCenter;

public class DownloadNotifyManager {


    private Context mContext;

    /**
     * Created on the first getInstance call; the context passed then is kept for the life of the
     * process, and later arguments are ignored.
     */
    private static DownloadNotifyManager instance;

    private DownloadNotifyManager(Context context) {
        this.mContext = context;
    }

    public static DownloadNotifyManager getInstance() {
        // Passes the context returned by AppParamsUtils.getApplication(), so callers without a
        // context share the same instance.
        return getInstance(AppParamsUtils.getApplication());
    }

    public static DownloadNotifyManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadNotifyManager(context);
        }
        return instance;
    }

    // Status codes: 1 downloading, 7 paused, 5 failed, 6 waiting, 14 network lost.
    private String getDesc(DownloadTaskEntity task) {

        // Only the downloading state gets a computed line: getProgress feeds both the speed and
        // the time estimate, and the remaining bytes are total minus offset.
        if (task.getStatus() == DownloadStatus.DOWNLOADING) {

            return getSpeed(task.getProgress()) + "(" + getTime(task.getProgress(), task.getTotal() - task.getOffset()) + ")";

        } else if (task.getStatus() == DownloadStatus.PAUSE) {

            return "暂停";

        } else if (task.getStatus() == DownloadStatus.FAILED) {

            return "失败";

        } else if (task.getStatus() == DownloadStatus.WAITING) {

            return "等待中";

        } else if (task.getStatus() == DownloadStatus.NET_ERROR) {

            return "网络中断";

        } else {

            return "";
        }
    }

    private String getSpeed(long downSize) {

        if (downSize <= 0) {

            return "0 KB/s";
        }

        if (downSize < 1024) {

            return downSize / 0.5D + "B/s";

        } else if (downSize >= 1024 && downSize < 1024000) {

            // downSize / 1024 is long division, so the fraction is dropped before doubling: 1536
            // gives 1, then "2.0KB/s".
            return downSize / 1024 / 0.5D + "KB/s";

        } else if (downSize >= 1024000 && downSize < 1024000000) {

            // The megabyte step divides by 1024000, the same unit getTime uses; 2048000 gives 2,
            // then "4.0MB/s".
            return downSize / (1024000) / 0.5D + "MB/s";

        } else {

            return downSize / (1024000000) / 0.5D + "GB/s";
        }
    }

    private String getTime(long downSize, long remaining) {

        // Floating-point division keeps fractions. For example, downSize 2048000 gives speed 4.0, and
        // remaining 102400000 gives 100/4 = 25, shown as "剩25秒". When downSize is 0 the speed is 0.0.
        // Division then yields Infinity, which casts to Integer.MAX_VALUE, or NaN when remaining is
        // also 0, which casts to 0.
        double speed = downSize / 1024000D / 0.5D;

        int length = (int) (remaining / 1024000D / speed);

        // Checked before minutes, so any estimate above 3600 seconds shows the one-hour text,
        // including the Integer.MAX_VALUE that a zero speed produces.
        if (length > 3600) {
            return "大于1小时";
        } else {
            // Above 60 seconds the value splits into minutes and seconds, e.g. 125 gives "剩2分5秒";
            // exactly 60 stays "剩60秒".
            if (length > 60) {
                return "剩" + length / 60 + "分" + (length % 60) + "秒";
            } else {
                return "剩" + length + "秒";
            }
        }
    }

    public void removeNotify(DownloadTaskEntity task) {

        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Uses the same pfGameId that showDownloadNotify posts under, so it removes that task's
        // notification even though FLAG_NO_CLEAR stops the user from clearing it.
        notificationManager.cancel(task.getPfGameId());
    }

    public void showDownloadNotify(DownloadTaskEntity task) {

        String channelId = "buff_down";
        String channelName = "Channel1";

        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification.Builder builder;

        // Android O and later need a channel; recreating one with an existing id does not change
        // its importance, so the settings below take effect only on the first call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel channel =
                    new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_MIN);

            channel.enableLights(false);

            channel.enableVibration(false);

            channel.setSound(null, null);

            notificationManager.createNotificationChannel(channel);

            builder = new Notification.Builder(mContext, channelId);


        } else {

            builder = new Notification.Builder(mContext);
        }

        Postcard postcard = ARouter.getInstance().build("/main_compat/main");
        // Resolves the route path to its destination class, which must happen before
        // getDestination is read.
        LogisticsCenter.completion(postcard);

        Intent intent = new Intent(mContext, postcard.getDestination());
        intent.putExtra("notify_click", 1);
        VdsAgent.onPendingIntentGetActivityShortBefore(mContext, 1766, intent, PendingIntent.FLAG_IMMUTABLE);
        // Every task uses request code 1766 and the same intent, so all download notifications
        // share one PendingIntent that opens the routed screen with notify_click set to 1.
        // FLAG_IMMUTABLE declares the mutability the platform asks PendingIntents to state.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 1766, intent, PendingIntent.FLAG_IMMUTABLE);
        VdsAgent.onPendingIntentGetActivityShortAfter(mContext, 1766, intent, PendingIntent.FLAG_IMMUTABLE, pendingIntent);

        builder.setContentIntent(pendingIntent);

        builder.setContentTitle(task.getGamename());

        builder.setWhen(System.currentTimeMillis());

        String content = getDesc(task);

        builder.setContentText(content);



        builder.setDefaults(Notification.FLAG_ONLY_ALERT_ONCE);

        builder.setSmallIcon(R.drawable.ic_launcher);

        if (task.getTotal() > 0) {
            // Multiplies before dividing, in long arithmetic, so small ratios survive: offset 30
            // of total 120 gives 3000 / 120 = 25 percent. The guard avoids dividing by zero when
            // the size is unknown.
            builder.setProgress(100, (int) (100 * task.getOffset() / task.getTotal()), false);
        } else {
            builder.setProgress(100, 0, false);
        }

        Notification notification = builder.build();

        notification.flags |= Notification.FLAG_NO_CLEAR;

        // Posting again with the same pfGameId replaces the task's earlier notification instead of
        // adding another.
        notificationManager.notify(task.getPfGameId(), notification);
        VdsAgent.onNotify(notificationManager, task.getPfGameId(), notification);
    }
}
