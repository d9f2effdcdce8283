/*
 * Opens the income center and records the newbie welfare popup's view, confirm and cancel events.
 * Each event goes to GrowingIO with the app's common tracking properties and is echoed to the
 * debug log.
 */
package com.dalsalor.buff.app.utils;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsalor.common.utils.LogUtils;
import com.growingio.android.sdk.collection.GrowingIO;

import config.AppUrls;
import org.json.JSONObject;
import tracking.TrackingHelper;

/**
 * Account-side pages and events of the main screen: the income center page and the newbie
 * welfare popup's view, confirm and cancel events.
 */
public final class AccountUtils {

    private AccountUtils() {
    }

    /**
     * 打开收益中心
     */
    public static void openIncomeCenter(Context context) {
        // The income center is a web page: the common_compat web route loads AppUrls.INCOME_HOME,
        // passed as the "url" extra.
        ARouter.getInstance().build("/common_compat/web").withString("url", AppUrls.INCOME_HOME).navigation(context);
    }

    public static void trackNewbieShow(Context context) {
        track(context, "home_newbie_welfare_pop_view", "首页-新人福利弹窗-浏览数");
    }

    public static void trackNewbieConfirm(Context context) {
        track(context, "home_newbie_welfare_pop_confirm_clicks", "首页-新人福利弹窗-领取点击数");
    }

    public static void trackNewbieCancel(Context context) {
        track(context, "home_newbie_welfare_pop_cancel_clicks", "首页-新人福利弹窗-关闭点击数");
    }

    private static void track(Context context, String event, String log) {
        JSONObject trackProp = new JSONObject();
        // The common properties go into the object before track, so the event is sent with them.
        TrackingHelper.addCommonProperties(context, trackProp);
        GrowingIO.getInstance().track(event, trackProp);
        // The log tag is "GrowIO" and the message is the event's Chinese label, so sent events can
        // be checked in the log.
        LogUtils.d("GrowIO", log);
    }
}
