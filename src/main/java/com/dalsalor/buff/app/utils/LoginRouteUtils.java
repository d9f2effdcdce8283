package com.dalsalor.buff.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.integration.AppManager;

import java.util.ArrayList;

/**
 * Opens the login screen (route /user_compat/login, which reads "type" and "from") and, after a
 * login, closes the login screens left on the stack.
 */
public final class LoginRouteUtils {

    public static final String LOGIN_PATH = "/user_compat/login";

    private LoginRouteUtils() {
    }

    public static void openLogin(Context context, int type, int from) {
        ARouter.getInstance().build(LOGIN_PATH).withInt("type", type).withInt("from", from).navigation(context);
    }

    /**
     * With clearTop the login screen replaces the screens above an earlier one.
     */
    public static void openLoginWithFlag(Context context, int type, int from, boolean clearTop) {
        ARouter.getInstance().build(LOGIN_PATH).withInt("type", type).withInt("from", from)
                .withFlags(clearTop ? Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP : 0)
                .navigation(context);
    }

    /**
     * After a login: closes every login screen but the given context.
     */
    public static void handleLogin(Context context, int type, int from) {
        handleLoginWithFlag(context, type, from, false);
    }

    /**
     * With finishAll the login screens are closed, the given context included when it is one.
     */
    public static void handleLoginWithFlag(Context context, int type, int from, boolean finishAll) {
        for (Activity activity : new ArrayList<>(AppManager.getAppManager().getActivityList())) {
            boolean login = activity.getClass().getSimpleName().contains("Login");
            if (login && (finishAll || activity != context)) {
                activity.finish();
            }
        }
    }
}
