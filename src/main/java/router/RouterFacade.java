package router;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import routerlog.RouterLogger;

/**
 * The application's front of ARouter: once RouteRegistry has loaded the routes, paths are built
 * and navigated through ARouter itself.
 */
public final class RouterFacade {

    public static volatile boolean initialized;
    public static RouterLogger logger;

    private RouterFacade() {
    }

    public static ARouter getInstance() {
        return ARouter.getInstance();
    }

    public static Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }
}
