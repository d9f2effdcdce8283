/*
 * Builds the splash screen's presenter by hand and injects it into SplashActivity. The Builder
 * needs both the SplashModule and the AppComponent before build. inject then creates a fresh
 * SplashModel on the AppComponent's repository manager, passes it through the module's provider to
 * get the GuestInitModel, takes the view from the module, and assigns the new presenter to the
 * activity's mPresenter field. Nothing is cached, so each inject call makes a new model and
 * presenter.
 */
package com.dalsalor.compat_component.di.component;

import com.dalsalor.compat_component.di.module.SplashModule;
import com.dalsalor.compat_component.mvp.model.SplashModel;
import com.dalsalor.compat_component.mvp.presenter.SplashPresenter;
import com.dalsalor.compat_component.mvp.ui.activity.SplashActivity;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * SplashComponent in the form Dagger generates it: the presenter on SplashModel (the app's
 * repository manager) and the module's view, injected into the activity.
 */
public final class DaggerSplashComponent implements SplashComponent {

    private final AppComponent appComponent;
    private final SplashModule splashModule;

    private DaggerSplashComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.splashModule = builder.splashModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    private SplashModel getSplashModel() {
        // A null repository manager from the AppComponent fails here with a NullPointerException
        // carrying this message, before the model is built.
        return new SplashModel(Preconditions.checkNotNull(appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private SplashPresenter getSplashPresenter() {
        return new SplashPresenter(SplashModule.proxyProvideSplashModel(splashModule, getSplashModel()),
                SplashModule.proxyProvideSplashView(splashModule));
    }

    @Override
    public void inject(SplashActivity activity) {
        activity.mPresenter = getSplashPresenter();
    }

    public static final class Builder {
        private SplashModule splashModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public SplashComponent build() {
            // Both checks run in build, so a module or AppComponent that was never set fails with
            // its class name before any inject.
            if (splashModule == null) {
                throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSplashComponent(this);
        }

        public Builder splashModule(SplashModule splashModule) {
            // A null argument is rejected right away, so the checks in build only catch setters
            // that were never called.
            this.splashModule = Preconditions.checkNotNull(splashModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
