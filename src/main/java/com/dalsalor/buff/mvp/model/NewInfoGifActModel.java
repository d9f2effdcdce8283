/*
 * Model for NewInfoGifActContract with no requests; besides the constructor it only overrides a(),
 * which calls super.a() and then clears gson and application.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.NewInfoGifActContract;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

public class NewInfoGifActModel extends BaseModel implements NewInfoGifActContract.NewInfoGifActModel {
    Gson gson;
    Application application;

    public NewInfoGifActModel(com.jess.arms.b.j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }
}
