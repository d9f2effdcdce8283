/*
 * Fetches account transaction data for the GameInfoAccount contract by passing the caller's
 * parameter map to CommonService.getAccountTransaction and returning that q as it is.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.GameInfoAccountContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.AccountTransactionResult;
import com.google.gson.Gson;
import com.jess.arms.b.j;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import io.reactivex.q;

public class GameInfoAccountModel extends BaseModel implements GameInfoAccountContract.GameInfoAccountModelApi {

    Gson gson;
    Application application;

    public GameInfoAccountModel(j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public q<AccountTransactionResult> getAccountTransaction2(Map<String, Object> params) {
        return c.a(CommonService.class).getAccountTransaction(params);
    }

    /**
     * Runs the base a() first, then drops the gson and application references this model holds.
     */
    @Override
    public void a() {
        super.a();
        gson = null;
        application = null;
    }
}
