/*
 * Model for DTContract that declares no request methods of its own. It only keeps Gson and
 * Application fields and, on destroy, runs the base teardown before clearing both.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.DTContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

public class DTModel extends BaseModel implements DTContract.Model {

    Gson gson;
    Application application;

    public DTModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
