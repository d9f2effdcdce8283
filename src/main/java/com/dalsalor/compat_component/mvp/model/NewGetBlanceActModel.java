package com.dalsalor.compat_component.mvp.model;

import app.contract.SettingModel;
import com.jess.arms.mvp.BaseModel;

import k9.f_2;

/**
 * Declares no requests of its own; only clearing a on destroy is added.
 */
public class NewGetBlanceActModel extends BaseModel implements SettingModel {

    public NewGetBlanceActModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        a = null;
    }
}
