package routerlog;

import com.alibaba.android.arouter.utils.DefaultLogger;

/**
 * The router's logger: ARouter's own logger under the tag the application's router start uses.
 */
public class RouterLogger extends DefaultLogger {

    public RouterLogger(String tag) {
        super(tag);
    }
}
