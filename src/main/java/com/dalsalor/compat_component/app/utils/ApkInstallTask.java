/*
 * Installs a downloaded APK as a Kotlin Function0 callback, with invoke as its single entry point.
 * When the path matches a stored download record, the record is saved with showInstalled 1 and
 * status 2. The archive is then parsed, and an already installed package leads to a system
 * uninstall prompt instead. Otherwise a start-install status is reported before the installer
 * runs. Without a record, the installer runs directly on the path. Failures end in a log line or a
 * toast, and the method returns null.
 */
package com.dalsalor.compat_component.app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.dalsalor.buff.download.report.ReportCenter;
import com.dalsalor.common.event.DownLoadEvent;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common_component.utils.ApkInstaller;
import com.dalsalor.data_component.entity.DownloadTaskEntity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import database.DatabaseProvider;
import com.dalsalor.common_component.utils.ToastUtils;

public final class ApkInstallTask implements Function0<Unit> {
    public final String apkPath;
    public final Context context;

    public ApkInstallTask(String apkPath, Context context) {
        this.apkPath = apkPath;
        this.context = context;
    }

    @Override
    public final Unit invoke() {
        String path = this.apkPath;
        try {
            LogUtils.d("", "install==path==" + path);
            File file = new File(path);
            // The record is looked up by the exact path string. A null result skips every record
            // step and goes straight to ApkInstaller with the same file.
            DownloadTaskEntity downloadTask = DatabaseProvider.getInstance().getTaskDao().findByPath(path);
            Context context = this.context;
            try {
                if (downloadTask != null) {
                    LogUtils.d("", "install==url==" + downloadTask.getUrl());
                    // The record is saved as installed before the archive check, so it stays
                    // marked even when the archive later proves unreadable.
                    downloadTask.setShowInstalled(1);
                    downloadTask.setStatus(2);
                    DatabaseProvider.getInstance().getTaskDao().update(downloadTask);
                    // Reads the archive at the record's stored path. A null result stops here without
                    // installing.
                    PackageInfo packageArchiveInfo = ActivityUtils.getApp().getPackageManager().getPackageArchiveInfo(downloadTask.getPath(), PackageManager.GET_ACTIVITIES);
                    if (packageArchiveInfo == null) {
                        ToastUtils.show(0, "文件有误,请重新下载", context.getApplicationContext());
                        return null;
                    } else if (AppUtils.isApkInstalled(ActivityUtils.getApp().getApplicationContext(), packageArchiveInfo.packageName)) {
                        // an installed copy of the package is uninstalled first
                        Context applicationContext = ActivityUtils.getApp().getApplicationContext();
                        Uri packageURI = Uri.parse("package:" + packageArchiveInfo.packageName);
                        // Opens the system uninstall screen for the package and returns at once,
                        // so this call installs nothing.
                        Intent it = new Intent("android.intent.action.DELETE", packageURI);
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        applicationContext.startActivity(it);
                        return null;
                    }
                    // This status is reported only after the archive parsed and its package was
                    // not already installed.
                    DownLoadEvent downLoadEvent = new DownLoadEvent(downloadTask.getUrl(), DownLoadEvent.DOWNLOAD_STATUS_START_INSTALL);
                    ReportCenter.getInstance(context).reportDownloadStatus(downloadTask, downLoadEvent);
                    // Form types 0 and 1 both clear the cache only for platform id 14. An
                    // exception here is logged and does not stop the install below.
                    try {
                        if (downloadTask.getFormType() == 1) {
                            if (downloadTask.getPlatformId() == 14) {
                                ActivityUtils.clearTtGameSdkCache();
                            }
                        } else if (downloadTask.getFormType() == 0 && downloadTask.getPlatformId() == 14) {
                            ActivityUtils.clearTtGameSdkCache();
                        }
                    } catch (Exception e) {
                        LogUtils.d("", "install00==" + e.getMessage());
                        e.printStackTrace();
                    }
                }
                // A false result from ApkInstaller shows the same re-download toast as an
                // unreadable archive.
                if (!ApkInstaller.install(context, file.getAbsolutePath())) {
                    ToastUtils.show(0, "文件有误,请重新下载", context.getApplicationContext());
                    return null;
                }
            } catch (Exception e2) {
                LogUtils.d("", "install22==" + e2.getMessage());
                e2.printStackTrace();
            }
            return null;
        } catch (Exception e3) {
            LogUtils.d("", "install22==" + e3.getMessage());
            e3.printStackTrace();
            return null;
        }
    }
}
