/*
 * Reacts to package install, removal and replacement broadcasts once it is registered with a
 * context. When an added package matches a known download task, it marks the task as installed and
 * deletes the downloaded file. It then broadcasts, posts and reports the install. Removals and
 * replacements are only logged. register stores the context later used to reach the download and
 * report centers, so it must run before broadcasts arrive, and unregister must use a context the
 * receiver was registered with.
 */
package com.dalsalor.compat_component.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dalsalor.buff.download.DownloadCenter;
import com.dalsalor.buff.download.report.ReportCenter;
import com.dalsalor.common.event.DownLoadEvent;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common_component.receiver.GameDownloadReceiver;
import com.dalsalor.data_component.entity.DownloadTaskEntity;
import com.dalsalor.data_component.enums.DownloadTaskAction;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.io.File;

import org.simple.eventbus.EventBus;

public class AppInstallReceiver extends BroadcastReceiver {
    /**
     * Set by register. onReceive uses this field, not the broadcast's context, to reach
     * DownloadCenter and ReportCenter.
     */
    public Context context;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Passes every broadcast to VdsAgent before any other handling.
        VdsAgent.onBroadcastReceiver(this, context, intent);

        try {
            if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {

                // For a data URI such as package:com.example.game, the scheme-specific part is the
                // bare package name, which is the key for the task lookup.
                String packageName = intent.getData().getSchemeSpecificPart();
                DownloadTaskEntity entity = DownloadCenter.getInstance(AppInstallReceiver.this.context).getTaskByPackName(packageName);
                if (entity != null) {
                    DownloadCenter.getInstance(AppInstallReceiver.this.context).installed(packageName);

                    LogUtils.d("AppInstallReceiver" , "gameid:" + entity.getPfGameId());
                    entity.setStatus(3);

                    // Removes the downloaded file once the package is installed; an empty path
                    // skips deletion.
                    if (!StringUtil.isEmpty(entity.getPath())) {
                        File file = new File(entity.getPath());
                        if (file.exists()) {
                            file.delete();
                        }
                    }

                    // Failures while notifying are caught and printed here, so an exception stops
                    // the remaining steps of this block but not the receiver itself.
                    try {
                        GameDownloadReceiver.DownloadBroadcastSender.sendTaskUpdate(
                                context ,
                                DownloadTaskAction.INSTALL_COMPLETE,
                                entity);

                        LogUtils.d("" , "Game_Id==" + entity.getPfGameId() + ",url==" + entity.getUrl()) ;
                        // Posts the current number of downloading tasks under the "fresh_red" tag.
                        EventBus.getDefault().post(DownloadCenter.getInstance(AppInstallReceiver.this.context).allDownloading().size(), "fresh_red");
                        DownLoadEvent downLoadEvent = new DownLoadEvent(entity.getUrl() , DownLoadEvent.DOWNLOAD_STATUS_INSTALLED) ;
                        ReportCenter.getInstance(AppInstallReceiver.this.context).reportDownloadStatus(entity, downLoadEvent);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            if (intent.getAction().equals("android.intent.action.PACKAGE_REMOVED")) {
                String packageName = intent.getData().getSchemeSpecificPart();
                LogUtils.e("AppInstallReceiver", "卸载成功" + packageName);
            }
            if (intent.getAction().equals("android.intent.action.PACKAGE_REPLACED")) {
                String packageName = intent.getData().getSchemeSpecificPart();
                LogUtils.e("AppInstallReceiver", "替换成功" + packageName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Listens for package added, removed and replaced broadcasts on behalf of the given context.
     */
    public void register(Context context) {
        this.context = context;
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PACKAGE_ADDED");
        filter.addAction("android.intent.action.PACKAGE_REMOVED");
        filter.addAction("android.intent.action.PACKAGE_REPLACED");
        // Package broadcasts carry package: URIs, so the filter needs this scheme to match them.
        filter.addDataScheme("package");
        context.registerReceiver(this, filter);
    }

    public void unregister(Context context) {
        context.unregisterReceiver(this);
    }
}
