package router;

import android.content.Context;
import android.os.Handler;

import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.thread.DefaultPoolExecutor;

import java.util.concurrent.ThreadPoolExecutor;

import routerlog.RouterLogger;

/**
 * The state of the router that BuffApplication starts by hand: context, executor, main handler
 * and interceptor service, as ARouter keeps them.
 */
public final class RouterCore {

    public static RouterLogger logger = new RouterLogger("ARouter::");
    public static Context context;
    public static ThreadPoolExecutor executor = DefaultPoolExecutor.getInstance();
    public static volatile boolean initialized;
    public static Handler mainHandler;
    public static InterceptorService interceptorService;

    private RouterCore() {
    }
}
