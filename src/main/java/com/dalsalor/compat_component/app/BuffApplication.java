/*
 * Application entry point that sets up process-wide state before any activity runs. onCreate
 * stores the instance and version info in static fields read through the static getters. It then
 * initializes the router once, configures libraries, chooses the download directory, installs a
 * crash handler and registers activity lifecycle callbacks, ending with AppBootstrap. Separately,
 * registerScreenshotObserver and unregisterScreenshotObserver pair up around one activity. The
 * first attaches media-store observers on a background thread; the second detaches them and clears
 * the fields so a later activity can register again.
 */
package com.dalsalor.compat_component.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.dalsalor.common.manager.GuestIdManager;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common_component.utils.ActivityStackManager;
import com.dalsalor.common_component.utils.float_popup.manager.ApplicationFloatPopupManager;
import com.dalsalor.compat_component.app.utils.NetworkListener.NetWorkMonitorManager;
import com.dalsalor.compat_component.app.utils.ScreenshotDetector;
import com.dalsalor.compat_component.app.utils.ValidatorHolder;
import com.dalsalor.compat_component.app.utils.AlphanumericValidator;
import com.dalsalor.compat_component.app.utils.ActivityUtils;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.VideoViewConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.jess.arms.base.BaseApplication;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.List;
import java.util.Objects;

import appinit.AppInitializer;
import appcore.AppLifecycleCallbacks;
import appcore.CrashHandler;
import storage.CacheDirUtils;
import bootstrap.AppBootstrap;
import routeloader.RouteRegistry;
import router.RouterCore;
import router.RouterFacade;
import routerlog.RouterLogger;

public class BuffApplication extends BaseApplication {

    public static boolean initialized;
    /**
     * screenshotObserver and screenshotListener are both null when nothing is registered.
     * registerScreenshotObserver only proceeds in that state, and unregisterScreenshotObserver
     * restores it.
     */
    public ScreenshotDetector screenshotObserver;
    public ScreenshotDetector.ScreenshotListener screenshotListener;

    public static BuffApplication instance;
    public static String versionName;
    public static int versionCode;
    public long startTime = 0l;
    public int count = 0;
    public boolean observing = false;
    /** Time of the last screenshot seen (ScreenshotDetector's throttle), 0 before the first. */
    public long lastScreenshotTime = 0L;
    public static Context appContext;
    public static boolean isPrivacyAccepted;
    public static boolean isFirstLaunch;

    /** The screenshot listener ScreenshotDetector reports through: the app and the page shown. */
    public static final class ScreenshotCallback implements ScreenshotDetector.ScreenshotListener {
        public final BuffApplication application;
        public final Context context;

        public ScreenshotCallback(BuffApplication application, Context context) {
            this.application = application;
            this.context = context;
        }
    }

    public static BuffApplication getApplication() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static int getVersionCode() {
        return versionCode;
    }

    public final void unregisterScreenshotObserver() {
        // The observers and the thread are released only when the detector has a context. Either
        // way both fields are cleared, which lets registerScreenshotObserver run again.
        if (screenshotObserver != null || screenshotListener != null) {
            ScreenshotDetector detector = screenshotObserver;
            if (detector != null && detector.context != null) {
                detector.context.getContentResolver().unregisterContentObserver(detector.internalObserver);
                detector.context.getContentResolver().unregisterContentObserver(detector.externalObserver);
                if (detector.observerThread != null) {
                    detector.observerThread.quit();
                }
            }
            screenshotObserver = null;
            screenshotListener = null;
        }
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after the base context is attached, so classes in secondary dex files
        // can be loaded before onCreate runs.
        MultiDex.install(base);
    }

    public final void registerScreenshotObserver(Activity pActivity) {
        if (screenshotListener == null && screenshotObserver == null) {
            ScreenshotDetector.ScreenshotListener listener = screenshotListener = new ScreenshotCallback(this, pActivity);
            ScreenshotDetector detector = new ScreenshotDetector();
            screenshotObserver = detector;
            // With a null activity the detector and listener are still stored but nothing is
            // observed, so later calls do nothing until unregisterScreenshotObserver runs.
            if (pActivity != null) {
                detector.listener = listener;
                detector.context = pActivity;
                // 在后台线程中监听内部与外部存储的图片变化
                (detector.observerThread = new HandlerThread("BF_Screenshot_Observer")).start();
                // Media-store change callbacks are delivered on this handler, so they run on the
                // observer thread rather than the main thread.
                detector.observerHandler = new Handler(detector.observerThread.getLooper());
                detector.internalObserver = detector.new MediaStoreObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, detector.observerHandler, detector.context);
                detector.externalObserver = detector.new MediaStoreObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, detector.observerHandler, detector.context);
                detector.context.getContentResolver()
                        .registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, false, detector.internalObserver);
                detector.context.getContentResolver()
                        .registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, detector.externalObserver);
            }
        }
    }

    @Override
    public final Resources getResources() {
        Resources resources = super.getResources();
        // Applies a freshly defaulted Configuration on every call, replacing settings such as the
        // system font scale before the resources are returned.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // instance is assigned before any initializer below runs, so getApplication returns this
        // object during their calls.
        instance = this;
        ActivityUtils.app = this;
        AppParamsUtils.init(this);
        // Registered after ActivityUtils.app is set, so these callbacks can reach the application
        // from the first activity onward.
        registerActivityLifecycleCallbacks(ActivityUtils.lifecycleCallbacks);
        ValidatorHolder.INSTANCE.validator = new AlphanumericValidator();

        Uri PREFERAPN_URI = Uri.parse("content://telephony/carriers");
        Uri APN_CUR_URI = Uri.parse("content://telephony/carriers/preferapn");
        Uri APN_CUR_URI_MATCH = Uri.parse("content://telephony/carriers/current");
        try {
            PackageManager pm = instance.getPackageManager();
            // Flags of 0 are enough because only versionName and versionCode are read. If the
            // package is not found, the values fall back to "1.0" and 0.
            PackageInfo pi = pm.getPackageInfo(instance.getPackageName(), 0);
            versionName = pi.versionName;
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "1.0";
            versionCode = 0;
        }

        // 初始化路由
        if (!RouterFacade.initialized) {
            // The initialized flag limits router setup to one run per process. The registry is
            // loaded under the RouterCore lock, and the interceptor service is fetched only after
            // initialization is complete.
            RouterLogger logger = RouterCore.logger;
            RouterFacade.logger = logger;
            logger.info("ARouter::", "ARouter init start.");
            synchronized (RouterCore.class) {
                RouterCore.context = this;
                RouteRegistry.init(this, RouterCore.executor);
                logger.info("ARouter::", "ARouter init success!");
                RouterCore.initialized = true;
                RouterCore.mainHandler = new Handler(Looper.getMainLooper());
            }
            RouterFacade.initialized = true;
            if (RouterFacade.initialized) {
                RouterFacade.getInstance();
                RouterCore.interceptorService = (InterceptorService) RouterFacade.build("/arouter/service/interceptor").navigation();
            }
            logger.info("ARouter::", "ARouter init over.");
        }
        AppInitializer.init(this);
        GuestIdManager.init(this);

        VideoViewConfig config = VideoViewConfig.newBuilder()
                .setScreenScaleType(5)
                .setPlayerFactory(IjkPlayerFactory.create())
                .build();
        VideoViewManager.setConfig(config);

        // From Android 9, a WebView data directory cannot be shared between processes. Any process
        // whose name differs from the package name therefore gets its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = "";
            ActivityManager myAm = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningProcs = myAm.getRunningAppProcesses();

            for (ActivityManager.RunningAppProcessInfo info : runningProcs) {
                if (info.pid == android.os.Process.myPid()) {
                    processName = info.processName;
                    break;
                }
            }

            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }

        }

        NetWorkMonitorManager.getInstance().init(this);//初始化网络监听

        //兼容性处理：低于 N 且根目录位于 cache dir 时，使用默认下载路径。
        downloadDir:
        try {
            File buffFile = new File(CacheDirUtils.getRoot(this), "buff");
            // Below API 24 the root is compared with getCacheDir(). Example: if
            // CacheDirUtils.getRoot returns the cache directory itself, DOWNLOAD_PATH becomes
            // FILE_PATH and break downloadDir skips creating any folders.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                File tmpCacheFile = buffFile.getParentFile();
                if ((tmpCacheFile != null && Objects.equals(getCacheDir().getAbsolutePath(), tmpCacheFile.getAbsolutePath()))) {
                    Constant.DOWNLOAD_PATH = Constant.FILE_PATH;
                    break downloadDir;
                }
            }
            // mkdir creates only one level, so buff must exist before apk is made. When both steps
            // succeed, DOWNLOAD_PATH is root/buff/apk; any exception falls back to FILE_PATH.
            if (!buffFile.exists()) {
                buffFile.mkdir();
            }
            File apkDir = new File(buffFile, "apk");
            if (!apkDir.exists() || !apkDir.isDirectory()) {
                apkDir.mkdir();
            }
            Constant.DOWNLOAD_PATH = apkDir.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            Constant.DOWNLOAD_PATH = Constant.FILE_PATH;
        }

        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));

        // The previous default handler is captured before it is replaced, so that CrashHandler can
        // be given it.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(handler));

        MMKV.initialize(this);

        ActivityStackManager activityStackManager = ActivityStackManager.Companion.getInstance();
        // Clearing the list, then unregistering before registering, leaves the stack manager
        // registered once with an empty list even if it was registered before.
        activityStackManager.getActivities().clear();
        unregisterActivityLifecycleCallbacks(activityStackManager);
        registerActivityLifecycleCallbacks(activityStackManager);

        ApplicationFloatPopupManager floatPopupManager = ApplicationFloatPopupManager.Holder.instance;
        registerActivityLifecycleCallbacks(floatPopupManager.lifecycleCallbacks);

        // Runs last, after routing, storage paths, the crash handler and the lifecycle callbacks
        // are in place.
        AppBootstrap.start(this);
    }
}
