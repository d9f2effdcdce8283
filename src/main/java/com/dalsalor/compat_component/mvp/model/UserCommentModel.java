/*
 * Repository-backed model with no request methods of its own. Its single override, onDestroy,
 * drops the repository manager reference so this object no longer holds it.
 */
package com.dalsalor.compat_component.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import app.contract.UserCommentContractModel;

public class UserCommentModel extends BaseModel implements UserCommentContractModel {
    public UserCommentModel(IRepositoryManager apiClient) {
        super(apiClient);
    }

    @Override
    public final void onDestroy() {
        mRepositoryManager = null;
    }
}
