/*
 * Pairs a LoginModel with a FamilyCodeContractView and exposes a public Application field that is
 * set from outside.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;
import app.contract.LoginModel;
import app.contract.FamilyCodeContractView;

public class FamCodePresenter extends BasePresenter<LoginModel, FamilyCodeContractView> {
    public Application application;

    public FamCodePresenter(LoginModel model, FamilyCodeContractView view) {
        super(model, view);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dropped after the base cleanup so the destroyed presenter no longer holds the
        // Application.
        this.application = null;
    }
}
