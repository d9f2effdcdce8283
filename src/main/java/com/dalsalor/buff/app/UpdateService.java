/*
 * Downloads an APK from the "url" extra while showing its progress in notification id 1.
 * onStartCommand builds the notification and a listener, then starts a thread that passes the
 * OkHttp request and save path to CommonOkHttpClient.downloadFile. The listener updates the
 * progress bar at most every 500 ms. On success it posts UpdateBean(2, ...) on
 * update_version_report, installs the file and stops the service; on failure it posts
 * UpdateBean(3, ...) and stops.
 */
package com.dalsalor.buff.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.AppContextHolder;
import com.dalsalor.compat_component.mvp.model.entity.UpdateBean;
import com.dalsalor.common.okhttp.CommonOkHttpClient;
import com.dalsalor.common.okhttp.listener.DisposeDataHandle;
import com.dalsalor.common.okhttp.listener.DisposeDownloadListener;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.io.File;

import okhttp3.Request;

import org.simple.eventbus.EventBus;

public class UpdateService extends Service {
    private NotificationManager notificationManager;
    private Handler handler = new Handler();
    private NotificationCompat.Builder notificationBuilder;
    private String url;
    /**
     * Starts at 0, so the first onProgress call always passes the 500 ms throttle.
     */
    private long lastProgressTime = 0L;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VdsAgent.onServiceStartCommand(this, intent, flags, startId);
        LogUtils.e("onstart","xxx");
        // A null intent, which Android passes when it restarts a sticky service, or an empty url
        // skips all work.
        if(intent != null) {
            url = intent.getStringExtra("url");
            if (StringUtil.isEmpty(url))
                return super.onStartCommand(intent, flags, startId);
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationBuilder = new NotificationCompat.Builder(this);
            String applicationName = "";
            // If the package lookup fails or the label is empty, the notification title is the
            // empty string.
            try {
                //获取包管理器
                PackageManager pm = getApplicationContext().getPackageManager();
                //获取应用名称
                applicationName = (String) pm.getApplicationLabel(pm.getApplicationInfo(getPackageName(), 0));
            } catch (PackageManager.NameNotFoundException e) {
            }
            if (TextUtils.isEmpty(applicationName)) applicationName = "";

            notificationBuilder.setContentTitle(applicationName).setSmallIcon(R.mipmap.ic_launcher).setProgress(100, 0, false).setAutoCancel(true);

            final Request request = new Request.Builder().url(url).build();
            // Same naming as SubPackageService; this path goes to DisposeDataHandle and, on
            // success, to installApk.
            String savePath = Constant.DOWNLOAD_PATH + File.separator + com.dalsalor.buff.download.Request.stringToMD5(url) + ".apk";
            final String finalSavePath = savePath;
            final DisposeDownloadListener listener = new DisposeDownloadListener() {
                @Override
                public void onProgress(int progress) {
                    long now = System.currentTimeMillis();
                    // Example: calls at 0, 300 and 700 ms; 300 is dropped because only 300 ms has
                    // passed, 700 is shown, and the next update needs 1200 ms or later.
                    if ((now - lastProgressTime) < 500) return;
                    lastProgressTime = System.currentTimeMillis();
                    notificationBuilder.setProgress(100, progress, false);
                    Notification notification = notificationBuilder.build();
                    notificationManager.notify(1, notification);
                    VdsAgent.onNotify(notificationManager, 1, notification);
                }

                @Override
                public void onSuccess(Object responseObj) {
                    EventBus.getDefault().post(new UpdateBean(2, Constant.NEED_UPDATE_VERSION), "update_version_report");
                    // The completed notification is posted and then cancelled at once, so id 1 is
                    // gone before installation starts.
                    notificationBuilder.setContentText("Download complete").setProgress(0, 0, false);
                    Notification notification = notificationBuilder.build();
                    notificationManager.notify(1, notification);
                    VdsAgent.onNotify(notificationManager, 1, notification);
                    notificationManager.cancel(1);
                    /***安装APk***/
                    AppContextHolder.installApk(finalSavePath, UpdateService.this.getApplicationContext(), true);
                    /***完成后自我销毁***/
                    stopSelf();

                }

                @Override
                public void onFailure(Object responseObj) {
                    EventBus.getDefault().post(new UpdateBean(3, Constant.NEED_UPDATE_VERSION), "update_version_report");
                    // On failure the notification stays, with its progress bar cleared.
                    notificationBuilder.setContentText("下载").setProgress(0, 0, false);
                    Notification notification = notificationBuilder.build();
                    notificationManager.notify(1, notification);
                    VdsAgent.onNotify(notificationManager, 1, notification);
                    stopSelf();
                }
            };
            // The 0% notification appears before the download thread starts, so progress updates
            // replace an existing notification.
            Notification notification = notificationBuilder.build();
            notificationManager.notify(1, notification);
            VdsAgent.onNotify(notificationManager, 1, notification);
            //开启下载
            new Thread( () -> startDownload(request, listener, finalSavePath) ).start();

        }
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Static and given all its inputs, so the download thread holds no reference to the service's
     * fields.
     */
    private static void startDownload(Request request, final DisposeDownloadListener listener, String finalSavePath){
        CommonOkHttpClient.downloadFile(request, new DisposeDataHandle(listener, finalSavePath));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
