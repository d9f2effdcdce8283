package com.dalsalor.compat_component.mvp.model;

import com.jess.arms.mvp.BaseModel;

import app.contract.ReservedApi;

import k9.f_2;

/**
 * Has no request methods of its own and only clears the field on destroy.
 */
public class DTModel extends BaseModel implements ReservedApi {
    public DTModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final void onDestroy() {
        a = null;
    }

}
