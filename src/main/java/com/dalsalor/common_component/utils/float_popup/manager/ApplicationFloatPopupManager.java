/*
 * Tracks which activity is in front, for app-wide float popups. The single instance lives in
 * Holder, and its lifecycleCallbacks must be registered with the Application before
 * getCurrentActivity can return anything but null. Each resume replaces the remembered activity,
 * and destroying that same activity clears it, so the answer is the latest resumed activity that
 * is still alive.
 */
package com.dalsalor.common_component.utils.float_popup.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * App-wide float popups follow the activity in front: lifecycleCallbacks keeps that activity,
 * and forgets it when it is destroyed.
 */
public final class ApplicationFloatPopupManager {

    public static final class Holder {
        public static final ApplicationFloatPopupManager instance = new ApplicationFloatPopupManager();
    }

    /**
     * The reference is weak, so this process-long manager does not keep a finished activity in
     * memory. get() can still return null once the activity is collected.
     */
    private WeakReference<Activity> current;

    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            current = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Only the remembered activity clears the field. Destroying an older activity that
            // resumed earlier leaves the newer one in place.
            if (current != null && current.get() == activity) {
                current = null;
            }
        }
    };

    private ApplicationFloatPopupManager() {
    }

    /** The activity app-wide popups show over, or null. */
    public Activity getCurrentActivity() {
        return current == null ? null : current.get();
    }
}
