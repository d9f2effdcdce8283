// Stand-in for MVPArms (com.jess.arms, not served by any registry): the application-wide objects
// (a Dagger component in the library, built here by hand in AppDelegate), handed to each screen's
// setupActivityComponent / setupFragmentComponent.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;

public final class AppComponent {
    private final Application application;
    private final AppManager appManager;
    private final Gson gson;
    private final OkHttpClient okHttpClient;
    private final IRepositoryManager repositoryManager;
    private final RxErrorHandler rxErrorHandler;
    private final ImageLoader imageLoader;

    public AppComponent(Application application, GlobalConfigModule config) {
        this.application = application;
        this.appManager = AppManager.getAppManager().init(application);
        this.gson = new Gson();
        this.okHttpClient = ClientModule.provideClient(config);
        this.repositoryManager = new RepositoryManager(ClientModule.provideRetrofit(config, okHttpClient, gson));
        this.rxErrorHandler = RxErrorHandler.builder().with(application).build();
        // The library lets GlobalConfigModule choose the image loader strategy; this stub always
        // uses Glide.
        this.imageLoader = new ImageLoader(new GlideImageLoaderStrategy());
    }

    public Application application() {
        return application;
    }

    public AppManager appManager() {
        return appManager;
    }

    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    public ImageLoader imageLoader() {
        return imageLoader;
    }

    public Gson gson() {
        return gson;
    }
}
