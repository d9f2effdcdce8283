/*
 * Data layer for an identity and bank-card check. Bank agreements and bound-card lists come from
 * HashMap queries, and a verification code is requested and checked through two RequestBody posts
 * with typed results. User info is refreshed through UserInfoSyncCompat. Every call except
 * syncUserInfo goes through CommonService, obtained from the inherited repository manager.
 */
package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.GetVerifyCodeResult;
import com.dalsalor.compat_component.mvp.model.entity.UserwaterCodecheckResult;
import com.dalsalor.compat_component.utils.UserInfoSyncCompat;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import okhttp3.RequestBody;

import app.contract.IdentityAuthContractModel;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

public class IdentityAuthActivityModel extends BaseModel implements IdentityAuthContractModel {
    public IdentityAuthActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final Observable getBankAgreements(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getBankAgreements(params);
    }

    @Override
    public final Observable getAppUserBindBankCardList(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getappuserbindbankcardlist(params);
    }

    @Override
    public final Observable syncUserInfo(HashMap params) {
        // params is ignored, and the call goes to the same static user-info sync that
        // DrawingsModel and DrawingsRecordModel use.
        return UserInfoSyncCompat.syncUserInfo();
    }

    @Override
    public final Observable<UserwaterCodecheckResult> userwaterCodecheck(RequestBody body) {
        // The check and send-code calls return their own result types, UserwaterCodecheckResult
        // and GetVerifyCodeResult.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userwaterCodecheck(body);
    }

    @Override
    public final Observable<GetVerifyCodeResult> userwaterMsg(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userwaterMsg(body);
    }

    /**
     * Every method except syncUserInfo throws NullPointerException after this.
     */
    @Override
    public final void onDestroy() {
        mRepositoryManager = null;
    }
}
