/*
 * Supplies two requests, one for a list of games to pick a role from and one for classification
 * tags, by handing the caller's query map to the CommonService obtained from c.a. No state is kept
 * between calls. The gson and application fields are only touched in a().
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.SelectRoleGameModelContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.ClassifyTagListResult;
import com.dalsalor.buff.mvp.model.entity.SelectRoleGameListResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

public class SelectRoleGameModel extends BaseModel implements SelectRoleGameModelContract.Model {
    Gson gson;
    Application application;

    public SelectRoleGameModel(com.jess.arms.b.j appComponent) {
        super(appComponent);
    }


    @Override
    public void a() {
        super.a();
        // Runs after super.a(), so the superclass finishes its own a() before these two references
        // are set to null.
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.q<SelectRoleGameListResult> getSelectRoleGame(Map<String, Object> map) {
        return c.a(CommonService.class).getSelectRoleGame(map);
    }

    @Override
    public io.reactivex.q<ClassifyTagListResult> classifyTagList(Map<String, Object> map) {
        return c.a(CommonService.class).classify_taglist(map);
    }
}
