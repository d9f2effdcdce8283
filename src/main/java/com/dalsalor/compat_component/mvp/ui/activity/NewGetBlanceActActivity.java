/*
 * Screen with no data of its own: it shows R.layout.activity_new_get_blance, reports presenter
 * messages in a snackbar and builds NewGetBlanceActPresenter.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.os.Bundle;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.NewGetBlanceActModel;
import com.dalsalor.compat_component.mvp.presenter.NewGetBlanceActPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.ArmsUtils;

import app.contract.SettingModel;
import app.contract.NewGetBlanceActContractView;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public class NewGetBlanceActActivity extends BaseActivity<NewGetBlanceActPresenter> implements NewGetBlanceActContractView {

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void showMessage(String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_new_get_blance;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        appComponent.getClass();
        // DoubleCheck caches the first instance it is asked for. Since get() is called once here,
        // the presenter receives one NewGetBlanceActModel built on the app's repository manager,
        // cast to SettingModel, together with this activity as its view.
        Provider model = DoubleCheck.provider(InstanceFactory.create(new NewGetBlanceActModel(appComponent.repositoryManager())));
        Provider view = InstanceFactory.create(this);
        mPresenter = new NewGetBlanceActPresenter((SettingModel) model.get(), (NewGetBlanceActContractView) view.get());

    }
}
