package com.dalsalor.compat_component.mvp.model;

import com.jess.arms.mvp.BaseModel;

import app.contract.AccountModel;

import k9.f_2;

/**
 * Holds no request methods, and its only override clears the field on destroy.
 */
public class LoginModel extends BaseModel implements AccountModel {
    public LoginModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final void onDestroy() {
        a = null;
    }
}
