/*
 * Android screen whose presenter is wired by hand rather than through a generated component:
 * setupActivityComponent builds a DTModel over the app component's repository manager and hands
 * it, with this activity as the view, to a DTPresenter. The layout comes from a fixed static id,
 * and initViews does no view setup.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.os.Bundle;

import app.contract.DTContractView;
import app.contract.ReservedApi;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import com.jess.arms.di.component.AppComponent;
import javax.inject.Provider;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.DTModel;
import com.dalsalor.compat_component.mvp.presenter.DTPresenter;

public class DTActivity extends BuffBaseActivity<DTPresenter> implements DTContractView {

    public static final int layoutId = R.layout.activity_d_t;


    /**
     * 返回一个用于显示界面的布局id
     *
     * @param savedInstanceState
     * @return
     */
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return layoutId;
    }

    /**
     * 初始化View的代码写在这个方法中
     */
    @Override
    public void initViews() {

    }

    /**
     * Builds the presenter by hand: the model on appComponent's repository manager, and this
     * activity as its view.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // DoubleCheck caches the wrapped instance, so any later get on this provider returns the
        // same model object.
        Provider modelProvider = DoubleCheck.provider(InstanceFactory.create(new DTModel(appComponent.repositoryManager())));
        Provider viewProvider = InstanceFactory.create(this);
        // The casts are checked at run time: DTModel must implement ReservedApi, or this line
        // throws ClassCastException.
        mPresenter = new DTPresenter((ReservedApi) modelProvider.get(), (DTContractView) viewProvider.get());
    }
}
