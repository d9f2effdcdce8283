/*
 * Opens the one-key login flow as soon as the screen is set up. initViews applies the custom
 * density and a white light status bar, reads the login type from the intent, and passes it with
 * the bound loading view to LoginHelper.startOneKeyLogin.
 */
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
import com.dalsalor.compat_component.mvp.model.LoginModel;
import com.dalsalor.compat_component.mvp.presenter.LoginPresenter;

import app.contract.LoginContractView;
import com.jess.arms.di.component.AppComponent;

@Route(path = "/user_compat/login")
public class LoginActivity extends BuffBaseActivity<LoginPresenter> implements LoginContractView {

    /**
     * Bound by ButterKnife from lv_loading; it is handed to LoginHelper, so binding must finish
     * before initViews runs.
     */
    @BindView(R2.id.lv_loading)
    LoadingView mLoadingView;

    @Override
    public final int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public final void initViews() {
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        // Falls back to 0 when the intent carries no "type" extra.
        int type = getIntent().getIntExtra("type", 0);

        LoginHelper.startOneKeyLogin(this, null, mLoadingView, type);
    }


    @Override
    public final void setupActivityComponent(AppComponent appComponent) {
        // The presenter gets the login model and this screen as its view.
        mPresenter = new LoginPresenter(new LoginModel(appComponent.repositoryManager()), this);
    }
}
