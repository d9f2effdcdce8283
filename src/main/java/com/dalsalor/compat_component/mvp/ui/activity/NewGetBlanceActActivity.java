package com.dalsalor.compat_component.mvp.ui.activity;

import android.os.Bundle;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.BalanceModelFactory;
import com.dalsalor.compat_component.mvp.presenter.BalancePresenterFactory;
import com.dalsalor.compat_component.mvp.presenter.NewGetBlanceActPresenter;
import com.jess.arms.base.BaseActivity;

import app.contract.SettingView;
import component.AppComponent;
import di.Provider;
import providers.BalanceAppManagerProvider;
import providers.BalanceApplicationProvider;
import providers.BalanceGsonProvider;
import providers.BalanceImageLoaderProvider;
import providers.BalanceRepositoryManagerProvider;
import providers.BalanceRxErrorHandlerProvider;

/**
 * Screen with a fixed layout and nothing to set up in N. It only wires its presenter.
 */
public class NewGetBlanceActActivity extends BaseActivity<NewGetBlanceActPresenter> implements SettingView {

    @Override
    public void N() {
    }

    @Override
    public int P0(Bundle bundle) {
        return R.layout.activity_new_get_blance;
    }

    @Override
    public void s0(AppComponent appComponent) {
        // getClass() throws NullPointerException on a null component, so wiring fails here.
        appComponent.getClass();
        BalanceRepositoryManagerProvider repositoryManager = new BalanceRepositoryManagerProvider(appComponent);
        BalanceGsonProvider gson = new BalanceGsonProvider(appComponent);
        BalanceApplicationProvider application = new BalanceApplicationProvider(appComponent);
        // The model is built from the repository, Gson and application providers. It then goes
        // with the view and the remaining providers to the presenter factory.
        Provider model = dagger.internal.a_2.b(new BalanceModelFactory(repositoryManager, gson, application, 5));
        dagger.internal.c_2 view = dagger.internal.c_2.a(this);
        BalanceRxErrorHandlerProvider rxErrorHandler = new BalanceRxErrorHandlerProvider(appComponent);
        BalanceImageLoaderProvider imageLoader = new BalanceImageLoaderProvider(appComponent);
        BalanceAppManagerProvider appManager = new BalanceAppManagerProvider(appComponent);
        // get() is called only here, in s0, so the activity keeps this one presenter.
        e = (NewGetBlanceActPresenter) dagger.internal.a_2.b(new BalancePresenterFactory(model, view,
                rxErrorHandler, application, imageLoader, appManager, 10)).get();

    }
}
