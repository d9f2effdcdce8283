/*
 * Sets up a login screen that takes its layout from activity_login and injects its own fields from
 * a component built around this activity. On creation it adjusts screen density and the status
 * bar, then reads a login type from the intent. It passes that type and the bound loading view to
 * LoadingHelper.login and then closes.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.ActivityComponentBuilder11;
import com.dalsalor.buff.app.utils.LoadingHelper;
import com.dalsalor.buff.app.view.LoadingView;
import com.dalsalor.buff.mvp.contract.LoginContract;
import com.dalsalor.buff.mvp.presenter.LoginPresenter;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.jess.arms.a.a.a_2;
import com.jess.arms.c.e;

public class LoginActivity extends BuffBaseActivity<LoginPresenter> implements LoginContract.LoginView {

    @BindView(R.id.lv_loading)
    LoadingView mLoadingView;
    /**
     * Read from the intent in b and passed on to LoadingHelper.login.
     */
    int loginType = 0;

    @Override
    public void a(@NonNull a_2 appComponent) {
        // Builds a component from the given app component with this activity as its view, then
        // injects this activity's fields from it.
        ActivityComponentBuilder11.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int a(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void b(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(this,getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        // Stays 0 when the launching intent has no "type" extra.
        loginType = getIntent().getIntExtra("type",0);
        LoadingHelper.login(this, null,  mLoadingView,loginType);

        // This screen only hands off to the login flow and closes immediately
        finish();
    }

    @Override
    public void b_(@NonNull String message) {
        // Hands the message to two helpers, e.a first and then com.jess.arms.c.a_2.a.
        e.a(message);
        com.jess.arms.c.a_2.a(message);
    }
}
