package bootstrap;

import com.dalsalor.compat_component.app.BuffApplication;

/**
 * Last step of BuffApplication.onCreate: the process start time, from which the app's
 * foreground time is measured (AppLifecycleCallbacks).
 */
public final class AppBootstrap {

    private AppBootstrap() {
    }

    public static void start(BuffApplication application) {
        application.startTime = System.currentTimeMillis();
    }
}
