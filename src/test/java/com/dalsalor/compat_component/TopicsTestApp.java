package com.dalsalor.compat_component;

import android.app.Application;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.stub.ApiStandIn;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.GlobalConfigModule;

import interceptor.HeaderInterceptor;
import okhttp3.HttpUrl;

/** The topic, open-server, VIP and lottery screens' tests' application: the MVPArms graph on the API stand-in. */
public class TopicsTestApp extends Application implements App {

    private AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        AppParamsUtils.init(this);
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
}
