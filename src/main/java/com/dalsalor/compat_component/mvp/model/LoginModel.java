/*
 * Implements AccountModel without requests of its own; onDestroy only nulls the inherited
 * repository manager. It shares its simple name with app.contract.LoginModel, which FamCodeModel
 * implements.
 */
package com.dalsalor.compat_component.mvp.model;

import com.jess.arms.mvp.BaseModel;

import app.contract.AccountModel;

import com.jess.arms.integration.IRepositoryManager;

public class LoginModel extends BaseModel implements AccountModel {
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final void onDestroy() {
        mRepositoryManager = null;
    }
}
