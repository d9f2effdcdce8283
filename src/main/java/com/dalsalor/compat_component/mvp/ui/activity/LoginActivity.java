package com.dalsalor.compat_component.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.utils.LoginHelper;
import com.dalsalor.compat_component.app.view.LoadingView;
import com.dalsalor.compat_component.mvp.model.SwitchingModelFactory;
import com.dalsalor.compat_component.mvp.presenter.LoginPresenter;
import com.dalsalor.compat_component.mvp.presenter.SwitchingPresenterFactory;

import component.LoginAppManagerProvider;
import component.LoginApplicationProvider;
import component.LoginErrorHandlerProvider;
import component.LoginGsonProvider;
import component.LoginImageLoaderProvider;
import component.LoginRepositoryManagerProvider;
import app.contract.AccountView;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import di.AppComponent;
import inject.Provider;

/**
 * Screen opened at this router path that starts one-key login. It takes an optional int "type"
 * extra.
 */
@Route(path = "/user_compat/login")
public class LoginActivity extends BuffBaseActivity<LoginPresenter> implements AccountView {

    @BindView(R2.id.lv_loading)
    LoadingView mLoadingView;

    @Override
    public final int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public final void initData() {
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        // type defaults to 0 when the extra is absent.
        int type = getIntent().getIntExtra("type", 0);

        // mLoadingView is passed as is, so the view binding must have run before this call.
        LoginHelper.startOneKeyLogin(this, null, mLoadingView, type);
    }


    @Override
    public final void setupActivityComponent(AppComponent appComponent) {
        LoginRepositoryManagerProvider repositoryManager = new LoginRepositoryManagerProvider(appComponent);
        LoginGsonProvider gson = new LoginGsonProvider(appComponent);
        LoginApplicationProvider application = new LoginApplicationProvider(appComponent);
        // DoubleCheck caches the model so the presenter factory receives a single instance.
        Provider modelProvider = DoubleCheck.provider(new SwitchingModelFactory(repositoryManager, gson, application, 1));
        Factory viewFactory = InstanceFactory.create(this);
        LoginErrorHandlerProvider errorHandler = new LoginErrorHandlerProvider(appComponent);
        LoginImageLoaderProvider imageLoader = new LoginImageLoaderProvider(appComponent);
        LoginAppManagerProvider appManager = new LoginAppManagerProvider(appComponent);
        // The presenter is created right away and cast, so the factory must return a
        // LoginPresenter or the cast fails.
        mPresenter = (LoginPresenter) DoubleCheck.provider(new SwitchingPresenterFactory(modelProvider, viewFactory,
                errorHandler, application, imageLoader, appManager, 13)).get();
    }
}
