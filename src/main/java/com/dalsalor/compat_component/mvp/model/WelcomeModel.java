package com.dalsalor.compat_component.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import app.contract.SpareApi;

/**
 * Holds no request methods; its only override is an onDestroy that clears mRepositoryManager.
 */
public class WelcomeModel extends BaseModel implements SpareApi {
    public WelcomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final void onDestroy() {
        mRepositoryManager = null;
    }
}
