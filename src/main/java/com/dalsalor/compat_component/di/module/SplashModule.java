package com.dalsalor.compat_component.di.module;

import app.contract.GuestInitModel;
import app.contract.HomeView;

import com.dalsalor.compat_component.mvp.model.SplashModel;

import dagger.Module;
import dagger.Provides;

/**
 * The splash screen's view, and its model on the app's repository manager.
 */
@Module
public class SplashModule {

    private final HomeView view;

    public SplashModule(HomeView view) {
        this.view = view;
    }

    @Provides
    HomeView provideSplashView() {
        return view;
    }

    @Provides
    GuestInitModel provideSplashModel(SplashModel model) {
        return model;
    }

    public static HomeView proxyProvideSplashView(SplashModule instance) {
        return instance.provideSplashView();
    }

    public static GuestInitModel proxyProvideSplashModel(SplashModule instance, SplashModel model) {
        return instance.provideSplashModel(model);
    }
}
