/*
 * Holds the splash view passed to its constructor and provides it, and exposes the SplashModel the
 * graph builds as GuestInitModel. The public static proxies let the component in another package
 * reach the package-private provider methods.
 */
package com.dalsalor.compat_component.di.module;

import app.contract.GuestInitModel;
import app.contract.SplashContractView;

import com.dalsalor.compat_component.mvp.model.SplashModel;

import dagger.Module;
import dagger.Provides;

/**
 * The splash screen's view, and its model on the app's repository manager.
 */
@Module
public class SplashModule {

    private final SplashContractView view;

    public SplashModule(SplashContractView view) {
        this.view = view;
    }

    @Provides
    SplashContractView provideSplashView() {
        return view;
    }

    @Provides
    GuestInitModel provideSplashModel(SplashModel model) {
        return model;
    }

    public static SplashContractView proxyProvideSplashView(SplashModule instance) {
        return instance.provideSplashView();
    }

    public static GuestInitModel proxyProvideSplashModel(SplashModule instance, SplashModel model) {
        return instance.provideSplashModel(model);
    }
}
