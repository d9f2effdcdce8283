package appcore;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dalsalor.compat_component.app.BuffApplication;

/**
 * Counts the started activities of the app and watches for screenshots while one of them is in
 * front: the screenshot observer follows the resumed activity and stops when it pauses.
 */
public final class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private final BuffApplication application;

    public AppLifecycleCallbacks(BuffApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        application.count++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!application.observing) {
            application.registerScreenshotObserver(activity);
            application.observing = true;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (application.observing) {
            application.unregisterScreenshotObserver();
            application.observing = false;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        application.count--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
