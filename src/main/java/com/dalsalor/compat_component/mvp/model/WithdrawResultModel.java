/*
 * Holds only the repository manager, drops it in onDestroy, and makes no requests.
 * AccountModelFactory builds it for every selector outside 0 to 16.
 */
package com.dalsalor.compat_component.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import app.contract.PlaceholderModel;

public class WithdrawResultModel extends BaseModel implements PlaceholderModel {
    public WithdrawResultModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final void onDestroy() {
        mRepositoryManager = null;
    }
}
