/*
 * Holds the help page view passed to its constructor and provides it, and exposes the WebQueModel
 * the graph builds as WebQueContractModel. The public static proxies let the component in another
 * package reach the package-private provider methods.
 */
package com.dalsalor.compat_component.di.module;

import app.contract.WebQueContractModel;
import app.contract.CommonProblemView;

import com.dalsalor.compat_component.mvp.model.WebQueModel;

import dagger.Module;
import dagger.Provides;

/**
 * The help page's view, and its model on the app's repository manager.
 */
@Module
public class WebQueModule {

    private final CommonProblemView view;

    public WebQueModule(CommonProblemView view) {
        this.view = view;
    }

    @Provides
    CommonProblemView provideWebQueView() {
        return view;
    }

    @Provides
    WebQueContractModel provideWebQueModel(WebQueModel model) {
        return model;
    }

    public static CommonProblemView proxyProvideWebQueView(WebQueModule instance) {
        return instance.provideWebQueView();
    }

    public static WebQueContractModel proxyProvideWebQueModel(WebQueModule instance, WebQueModel model) {
        return instance.provideWebQueModel(model);
    }
}
