/*
 * Model with no requests of its own. It satisfies SettingModel using only what BaseModel supplies,
 * and clears the repository manager in onDestroy.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.SettingModel;
import com.jess.arms.mvp.BaseModel;

import com.jess.arms.integration.IRepositoryManager;

public class NewGetBlanceActModel extends BaseModel implements SettingModel {

    public NewGetBlanceActModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
