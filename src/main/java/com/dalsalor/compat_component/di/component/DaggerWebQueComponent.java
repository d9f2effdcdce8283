/*
 * Builds the help page presenter and injects it into WebQueActivity. The Builder collects the
 * WebQueModule and the AppComponent, and build refuses to go on until both are set. On each inject
 * a new WebQueModel is built on the AppComponent's repository manager and passed through the
 * module's provider, which exposes it as WebQueContractModel. The presenter gets it together with
 * the view held by the module and lands in activity.mPresenter. No instance is kept between calls.
 */
package com.dalsalor.compat_component.di.component;

import com.dalsalor.compat_component.di.module.WebQueModule;
import com.dalsalor.compat_component.mvp.model.WebQueModel;
import com.dalsalor.compat_component.mvp.presenter.WebQuePresenter;
import com.dalsalor.compat_component.mvp.ui.activity.WebQueActivity;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * WebQueComponent in the form Dagger generates it: the presenter on WebQueModel (the app's
 * repository manager) and the module's view, injected into the activity.
 */
public final class DaggerWebQueComponent implements WebQueComponent {

    private final AppComponent appComponent;
    private final WebQueModule webQueModule;

    private DaggerWebQueComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.webQueModule = builder.webQueModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    private WebQueModel getWebQueModel() {
        // A null repository manager fails here with a NullPointerException and this message,
        // before WebQueModel is built.
        return new WebQueModel(Preconditions.checkNotNull(appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private WebQuePresenter getWebQuePresenter() {
        // The model is created first and wrapped by the module's provider; the view comes from the
        // same module instance the builder was given.
        return new WebQuePresenter(WebQueModule.proxyProvideWebQueModel(webQueModule, getWebQueModel()),
                WebQueModule.proxyProvideWebQueView(webQueModule));
    }

    @Override
    public void inject(WebQueActivity activity) {
        activity.mPresenter = getWebQuePresenter();
    }

    public static final class Builder {
        private WebQueModule webQueModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public WebQueComponent build() {
            // Checked in build, so a missing module or AppComponent is reported with its class
            // name before the component exists.
            if (webQueModule == null) {
                throw new IllegalStateException(WebQueModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerWebQueComponent(this);
        }

        public Builder webQueModule(WebQueModule webQueModule) {
            // Null is rejected when it is passed in, so build only has to look for setters that
            // were never called.
            this.webQueModule = Preconditions.checkNotNull(webQueModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
