/*
 * Writes ARouter's route-cache preferences before calling ARouter.init: the set of index class
 * names, plus the app's version name and code. When the stored version matches the installed one,
 * ARouter takes the class names from this cache instead of scanning the dex files.
 */
package routeloader;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Loads the route tables of com.alibaba.android.arouter.routes into ARouter without scanning a
 * dex: the index classes are named in ARouter's own route cache for this version, so its
 * LogisticsCenter reads them from there.
 */
public final class RouteRegistry {

    /**
     * ARouter learns every route from these root and provider indexes; routes in an index missing
     * from this list stay unknown to it.
     */
    static final String[] INDEXES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
    };

    private RouteRegistry() {
    }

    public static void init(Context context, ThreadPoolExecutor executor) {
        SharedPreferences.Editor cache = context.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE)
                .edit()
                .putStringSet(Consts.AROUTER_SP_KEY_MAP, new HashSet<>(Arrays.asList(INDEXES)));
        try {
            // The stored version must equal the installed one; otherwise ARouter treats the app as
            // updated and scans again.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            cache.putString(Consts.LAST_VERSION_NAME, info.versionName).putInt(Consts.LAST_VERSION_CODE, info.versionCode);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // commit, unlike apply, writes before it returns, so the values are in place when init
        // reads them on the next line.
        cache.commit();
        ARouter.init((Application) context.getApplicationContext());
    }
}
