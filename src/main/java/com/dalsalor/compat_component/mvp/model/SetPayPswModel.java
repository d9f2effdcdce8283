package com.dalsalor.compat_component.mvp.model;

import app.contract.EmptyModel;
import com.jess.arms.mvp.BaseModel;
import repository.ApiClient;

/**
 * This model has no requests of its own; its only behaviour is releasing the repository on
 * destroy.
 */
public class SetPayPswModel extends BaseModel implements EmptyModel {

    public SetPayPswModel(ApiClient repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final void onDestroy() {
        mRepositoryManager = null;
    }

}
