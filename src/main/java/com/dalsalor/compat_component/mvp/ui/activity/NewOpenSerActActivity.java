package com.dalsalor.compat_component.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import butterknife.BindView;

import com.dalsalor.common.utils.Eyes;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.ArbitrationListModel;
import com.dalsalor.compat_component.mvp.presenter.CouponPresenterFactory;
import com.dalsalor.compat_component.mvp.presenter.NewOpenSerActPresenter;
import com.dalsalor.compat_component.mvp.ui.fragment.GameInfoOpenServiceFragment;
import com.jess.arms.base.BaseActivity;

import app.contract.NoOpView;
import component.AppComponent;
import di.Provider;
import providers.OpenServiceAppManagerProvider;
import providers.OpenServiceApplicationProvider;
import providers.OpenServiceGsonProvider;
import providers.OpenServiceImageLoaderProvider;
import providers.OpenServiceRepositoryManagerProvider;
import providers.OpenServiceRxErrorHandlerProvider;

/**
 * Hosts the open-server fragment for one game under a title bar.
 */
public class NewOpenSerActActivity extends BaseActivity<NewOpenSerActPresenter> implements NoOpView {

    @BindView(7324)
    TitleLayout titleLayout;

    @Override
    public void N() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        // A missing "gameId" extra gives 0, which is still passed on.
        int gameId = getIntent().getIntExtra("gameId", 0);
        GameInfoOpenServiceFragment fragment = new GameInfoOpenServiceFragment();
        Bundle extras = new Bundle();
        // The fragment takes the game id under "id", not "gameId".
        extras.putInt("id", gameId);
        fragment.setArguments(extras);

        // commit() is asynchronous, so the fragment is not yet attached when N returns.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment, fragment).commit();

        titleLayout.setTitleText("开服");
        titleLayout.hideLine();
        titleLayout.setOnTitleListener(new NewOpenSerActTitleListener(this));
    }

    @Override
    public int P0(Bundle bundle) {
        return R.layout.activity_new_open_ser;
    }

    @Override
    public void s0(AppComponent appComponent) {
        // getClass() throws NullPointerException on a null component, so wiring fails here.
        appComponent.getClass();
        OpenServiceRepositoryManagerProvider repositoryManager = new OpenServiceRepositoryManagerProvider(appComponent);
        OpenServiceGsonProvider gson = new OpenServiceGsonProvider(appComponent);
        OpenServiceApplicationProvider application = new OpenServiceApplicationProvider(appComponent);
        Provider model = dagger.internal.a_2.b(new ArbitrationListModel(repositoryManager, gson, application, 5));
        dagger.internal.c_2 view = dagger.internal.c_2.a(this);
        OpenServiceRxErrorHandlerProvider rxErrorHandler = new OpenServiceRxErrorHandlerProvider(appComponent);
        OpenServiceImageLoaderProvider imageLoader = new OpenServiceImageLoaderProvider(appComponent);
        OpenServiceAppManagerProvider appManager = new OpenServiceAppManagerProvider(appComponent);
        // Reuses the coupon model and presenter factory. The result is cast to
        // NewOpenSerActPresenter.
        e = (NewOpenSerActPresenter) dagger.internal.a_2.b(new CouponPresenterFactory(model, view,
                rxErrorHandler, application, imageLoader, appManager, 8)).get();
    }
}
