/*
 * Implements ReservedApi without adding any request method. Its only behaviour is onDestroy
 * nulling the inherited repository manager.
 */
package com.dalsalor.compat_component.mvp.model;

import com.jess.arms.mvp.BaseModel;

import app.contract.ReservedApi;

import com.jess.arms.integration.IRepositoryManager;

public class DTModel extends BaseModel implements ReservedApi {
    public DTModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final void onDestroy() {
        mRepositoryManager = null;
    }

}
