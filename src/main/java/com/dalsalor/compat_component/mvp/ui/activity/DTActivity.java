package com.dalsalor.compat_component.mvp.ui.activity;

import android.os.Bundle;

import component.DTAppManagerProvider;
import component.DTApplicationProvider;
import component.DTGsonProvider;
import component.DTImageLoaderProvider;
import component.DTRepositoryManagerProvider;
import component.DTRxErrorHandlerProvider;
import app.contract.NoopView;
import dagger.internal.InstanceFactory;
import di.AppComponent;
import inject.ObjectProvider;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.ModelFactory;
import com.dalsalor.compat_component.mvp.presenter.DTPresenter;
import com.dalsalor.compat_component.mvp.presenter.PresenterFactory;

/**
 * Screen with an empty initView and a fixed layout. The only real work is building the presenter,
 * with this activity as its view.
 */
public class DTActivity extends BuffBaseActivity<DTPresenter> implements NoopView {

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
    public void initView() {

    }

    /**
     * Builds the presenter by hand from appComponent-backed providers. The model provider and the
     * Application provider are both passed on to the presenter factory.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DTRepositoryManagerProvider repositoryManagerProvider = new DTRepositoryManagerProvider(appComponent);
        DTGsonProvider gsonProvider = new DTGsonProvider(appComponent);
        DTApplicationProvider applicationProvider = new DTApplicationProvider(appComponent);
        ObjectProvider modelProvider = dagger.internal.a_2.b(
                new ModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider, 10));
        // Wraps this exact instance, so the presenter's view is this screen.
        InstanceFactory viewProvider = InstanceFactory.a(this);
        DTRxErrorHandlerProvider rxErrorHandlerProvider = new DTRxErrorHandlerProvider(appComponent);
        DTImageLoaderProvider imageLoaderProvider = new DTImageLoaderProvider(appComponent);
        DTAppManagerProvider appManagerProvider = new DTAppManagerProvider(appComponent);
        // The cast throws ClassCastException at startup if the factory yields anything but a
        // DTPresenter.
        mPresenter = (DTPresenter) dagger.internal.a_2.b(new PresenterFactory(modelProvider, viewProvider,
                rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, 8)).get();
    }
}
