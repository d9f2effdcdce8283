/*
 * Holds only the repository manager for the EmptyModel contract, with no requests of its own, and
 * nulls it in onDestroy.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.EmptyModel;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.integration.IRepositoryManager;

public class SetPayPswModel extends BaseModel implements EmptyModel {

    public SetPayPswModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final void onDestroy() {
        mRepositoryManager = null;
    }

}
