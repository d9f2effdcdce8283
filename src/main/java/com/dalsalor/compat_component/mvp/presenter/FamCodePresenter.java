package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;
import app.contract.LoginModel;
import app.contract.LoginView;

public class FamCodePresenter extends BasePresenter<LoginModel, LoginView> {
    public Application application;

    public FamCodePresenter(LoginModel model, LoginView view) {
        super(model, view);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the Application reference once the presenter is destroyed.
        this.application = null;
    }
}
