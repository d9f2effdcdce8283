package com.dalsalor.compat_component.mvp.model;

import app.contract.BaseContractModel;
import com.jess.arms.mvp.BaseModel;

import k9.f_2;

/**
 * Declares no requests of its own; only clearing a on destroy is added.
 */
public class NewWelfareActModel extends BaseModel implements BaseContractModel {

    public NewWelfareActModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        a = null;
    }
}
