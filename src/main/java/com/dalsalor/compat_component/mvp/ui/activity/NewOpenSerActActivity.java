/*
 * Hosts GameInfoOpenServiceFragment for one game under a title bar. initData passes the Intent's
 * "gameId" extra to the fragment as its "id" argument, places the fragment in fl_fragment and
 * installs the title listener. Presenter messages appear as snackbars, and setupActivityComponent
 * builds the presenter from a NewOpenSerActModel and this view.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import butterknife.BindView;

import com.dalsalor.common.utils.Eyes;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.NewOpenSerActModel;
import com.dalsalor.compat_component.mvp.presenter.NewOpenSerActPresenter;
import com.dalsalor.compat_component.mvp.ui.fragment.GameInfoOpenServiceFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.ArmsUtils;

import app.contract.CommonModel;
import app.contract.NewOpenSerActContractView;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public class NewOpenSerActActivity extends BaseActivity<NewOpenSerActPresenter> implements NewOpenSerActContractView {

    @BindView(7324)
    TitleLayout titleLayout;

    @Override
    public void initData(Bundle savedInstanceState) {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        // A missing extra gives 0, which the fragment then receives as its id.
        int gameId = getIntent().getIntExtra("gameId", 0);
        GameInfoOpenServiceFragment fragment = new GameInfoOpenServiceFragment();
        Bundle extras = new Bundle();
        extras.putInt("id", gameId);
        fragment.setArguments(extras);

        // On recreation the fragment manager restores the fragment it already holds, so adding
        // again would stack a second copy. In that case the instance built above is not attached.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment, fragment).commit();
        }

        titleLayout.setTitleText("开服");
        titleLayout.hideLine();
        titleLayout.setOnTitleListener(new NewOpenSerActTitleListener(this));
    }

    @Override
    public void showMessage(String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_new_open_ser;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        appComponent.getClass();
        // Each provider is read once, which yields one model on the app's repository manager and
        // this activity as the view.
        Provider model = DoubleCheck.provider(InstanceFactory.create(new NewOpenSerActModel(appComponent.repositoryManager())));
        Provider view = InstanceFactory.create(this);
        mPresenter = new NewOpenSerActPresenter((CommonModel) model.get(), (NewOpenSerActContractView) view.get());
    }
}
