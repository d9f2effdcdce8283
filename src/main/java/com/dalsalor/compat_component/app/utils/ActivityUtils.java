/*
 * Keeps process-wide activity state that a registered ActivityLifecycleCallbacks instance feeds:
 * each created activity is appended to a list, and onActivityDestroyed removes it again. The most
 * recently created, started or resumed activity is held through a weak reference. The app field
 * must be assigned before getApp is called, otherwise getApp throws. Two standalone helpers sit
 * alongside: one deletes a fixed directory on external storage, and one checks whether a given
 * activity is the top of the first running task.
 */
package com.dalsalor.compat_component.app.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.dalsalor.common.utils.FileUtils;
import com.dalsalor.common.utils.LogUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public final class ActivityUtils {
    public static Application app;
    /**
     * Weak so a tracked activity can still be garbage collected after it finishes; get() may
     * return null.
     */
    public static WeakReference<Activity> activityRef;
    /**
     * Holds activities in creation order and is changed only from lifecycle callbacks, which
     * Android delivers on the main thread.
     */
    public static final LinkedList<Activity> activities = new LinkedList<>();
    public static final ActivityLifecycleListener lifecycleCallbacks = new ActivityLifecycleListener();

    public static void trackActivity(Activity activity) {
        // Replaces the reference only when none exists or it points to another or already
        // collected activity, so repeated start and resume calls for the same activity keep the
        // existing WeakReference.
        if (activityRef == null || !activity.equals(activityRef.get())) {
            activityRef = new WeakReference<>(activity);
        }
    }

    /**
     * 清除穿山甲cache
     */
    public static void clearTtGameSdkCache(){
        // In any storage state other than mounted, nothing is deleted and nothing is logged.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File documentsDir = new File(Environment.getExternalStorageDirectory(), "TTGameSDK");
            if (documentsDir.exists()){
                FileUtils.deleteDir(documentsDir);
            }else {
                LogUtils.e("TT","文件不存在 ");
            }
        }
    }

    public final static class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks{

        @Override
        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // LinkedList.remove in onActivityDestroyed drops only the first equal entry, so an
            // activity added twice would leave one copy behind.
            activities.add(activity);
            trackActivity(activity);
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            // Started and resumed also update the reference, so it follows an activity that comes
            // back to the foreground.
            trackActivity(activity);
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            trackActivity(activity);
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            //ignore
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            //ignore
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            //ignore
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            // activityRef is not cleared here; after destruction it can still point to this
            // activity until it is collected.
            activities.remove(activity);
        }
    }

    public static Application getApp(){
        Application application = app;
        // Returns the stored Application; if app was never set, this throws NullPointerException
        // with an init hint.
        if (application!=null) {
            return application;
        }
        throw new NullPointerException("u should init first");
    }

    /**
     * activity 是否显示在前台
     */
    public static boolean isActivityOnTop(Activity activity){
        boolean isOnTop = false;
        String activityName = activity.getClass().getName();
        // Compares the full class name exactly; for example, com.a.MainActivity matches only a top
        // activity whose getClassName is the same string.
        if (!TextUtils.isEmpty(activityName)) {
            ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the first, most recent task is fetched, so only its top activity is checked.
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (tasks!=null && tasks.size()>0) {
                if (activityName.equals(tasks.get(0).topActivity.getClassName())) {
                    isOnTop = true;
                }
            }
        }
        return isOnTop;
    }
}
