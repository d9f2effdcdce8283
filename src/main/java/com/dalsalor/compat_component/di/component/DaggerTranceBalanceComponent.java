/*
 * Builds the TranceBalance presenter and injects it into TranceBalanceActivity without a module:
 * the view is bound as an instance through the Builder interface that TranceBalanceComponent
 * declares. builder hands out the private Builder behind that interface, and build passes both
 * values to the constructor once view and appComponent are set. Each inject call creates a new
 * TranceBalanceModel on the AppComponent's repository manager and a new presenter holding the
 * stored view, then sets activity.mPresenter.
 */
package com.dalsalor.compat_component.di.component;

import com.dalsalor.compat_component.mvp.model.TranceBalanceModel;
import com.dalsalor.compat_component.mvp.presenter.TranceBalancePresenter;
import com.dalsalor.compat_component.mvp.ui.activity.TranceBalanceActivity;
import com.jess.arms.di.component.AppComponent;

import contract.TranceBalanceView;
import dagger.internal.Preconditions;

/**
 * TranceBalanceComponent in the form Dagger generates it: the presenter on TranceBalanceModel (the
 * app's repository manager) and the bound view, injected into the activity.
 */
public final class DaggerTranceBalanceComponent implements TranceBalanceComponent {

    private final AppComponent appComponent;
    private final TranceBalanceView view;

    private DaggerTranceBalanceComponent(AppComponent appComponent, TranceBalanceView view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static TranceBalanceComponent.Builder builder() {
        return new Builder();
    }

    private TranceBalancePresenter getTranceBalancePresenter() {
        // The repository manager is null-checked before the model is constructed, so a bad
        // AppComponent fails during inject with this message.
        return new TranceBalancePresenter(new TranceBalanceModel(Preconditions.checkNotNull(appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method")), view);
    }

    @Override
    public void inject(TranceBalanceActivity activity) {
        activity.mPresenter = getTranceBalancePresenter();
    }

    /**
     * Being private, this class is reached only through builder(), typed as the component's
     * Builder interface.
     */
    private static final class Builder implements TranceBalanceComponent.Builder {
        private TranceBalanceView view;
        private AppComponent appComponent;

        @Override
        public Builder view(TranceBalanceView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public TranceBalanceComponent build() {
            // The setters already reject null, so these checks only fire when a setter was
            // skipped, naming the missing type.
            if (view == null) {
                throw new IllegalStateException(TranceBalanceView.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTranceBalanceComponent(appComponent, view);
        }
    }
}
