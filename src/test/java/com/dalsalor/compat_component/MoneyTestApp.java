package com.dalsalor.compat_component;

import android.app.Application;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.manager.GuestIdManager;
import com.dalsalor.stub.ApiStandIn;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.GlobalConfigModule;

import interceptor.HeaderInterceptor;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import routeloader.RouteRegistry;
import router.RouterCore;
import router.RouterFacade;

/** The money screens' tests' application: the MVPArms graph on the API stand-in, with the app's header interceptor and ARouter started as BuffApplication does. */
public class MoneyTestApp extends Application implements App {

    private AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        AppParamsUtils.init(this);
        GuestIdManager.init(this);
        // the version BuffApplication reads from the package for the request parameters
        com.dalsalor.compat_component.app.BuffApplication.versionName = "1.0";
        if (!RouterFacade.initialized) {
            RouterCore.context = this;
            RouteRegistry.init(this, RouterCore.executor);
            RouterCore.initialized = RouterFacade.initialized = true;
        }
    }

    @Override
    public synchronized AppComponent getAppComponent() {
        if (component == null) {
            try {
                String root = ApiStandIn.start();
                component = new AppComponent(this, GlobalConfigModule.builder().baseUrl(HttpUrl.get(root + "api/"))
                        .okHttpConfiguration(builder -> builder.addInterceptor(new HeaderInterceptor())).build());
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return component;
    }

    /** Logs in as the stand-in's user of that phone and keeps the user as the login screen does. */
    public static void loginAs(String phone) throws java.io.IOException {
        String root = ApiStandIn.start();
        String body = new OkHttpClient().newCall(new Request.Builder().url(root + "api/login?phone=" + phone).build())
                .execute().body().string();
        UserDataBean user = new Gson().fromJson(JsonParser.parseString(body).getAsJsonObject().get("data"), UserDataBean.class);
        AppParamsUtils.saveUserData(user);
    }
}
