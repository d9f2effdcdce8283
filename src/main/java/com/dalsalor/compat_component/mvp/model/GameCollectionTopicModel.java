/*
 * Holds two data-layer models. The outer class serves a collection-topic page (rebate account,
 * attention status, subject content and game booking), handing each request straight to
 * CommonService. The nested static MainModel implements UserCenterModel and maps 25 contract
 * methods onto CommonService endpoints, often ones with a different name, so the contract name
 * alone does not tell which request is sent. HashMap methods return raw Observables and
 * RequestBody methods return typed results, and updateversion alone chooses between two endpoints.
 * Neither class overrides onDestroy or keeps state beyond the inherited mRepositoryManager.
 */
package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.common_component.utils.BuffFlavorChecks;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.FanBindPhoneResult;
import com.dalsalor.compat_component.mvp.model.entity.InitMyGameResult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.dalsalor.compat_component.mvp.model.entity.VersionResult;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import okhttp3.RequestBody;

import app.contract.GameCollectionTopicContractModel;
import app.contract.UserCenterModel;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import retrofit2.http.Body;

public class GameCollectionTopicModel extends BaseModel implements GameCollectionTopicContractModel {
    public GameCollectionTopicModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final Observable getRebateAccount(HashMap params) {
        // GameOpenServerModel and InfoTopicModel forward getRebateAccount to this same
        // GetRebateAccount endpoint.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).GetRebateAccount(params);
    }

    @Override
    public final Observable getAttentionStatus(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAttentionStatus(params);
    }

    @Override
    public final Observable getXjhuiSubject(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getXjhuiSubject(params);
    }

    @Override
    public final Observable orderGame(@Body HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).orderGame(map);
    }

    /**
     * Being static, this class needs no outer instance and gets its own repository manager through
     * its constructor. Most methods map a request* name onto an endpoint of a different name; for
     * example, requestLogout maps to getBatchGrantCoupon. Check this mapping when tracing a
     * contract call to the server.
     */
    public static class MainModel extends BaseModel implements UserCenterModel {

        public MainModel(IRepositoryManager repositoryManager) {
            super(repositoryManager);
        }

        @Override
        public final Observable requestAccountInfo(HashMap params) {
            // Account info is served by getServiceList. The next two do the same with other
            // endpoints: getSeeProp for bind status and getClassifygameid for real-name data.
            return mRepositoryManager.obtainRetrofitService(CommonService.class).getServiceList(params);
        }

        @Override
        public final Observable requestBindStatus(HashMap params) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).getSeeProp(params);
        }

        @Override
        public final Observable requestRealName(HashMap params) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).getClassifygameid(params);
        }

        @Override
        public final Observable<InitMyGameResult> initMyGame2(RequestBody body) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).initMyGame(body);
        }

        @Override
        public final Observable<UserInfoResult> getUserInfo(RequestBody body) {
            // getUserInfo posts to newWechatLogin, so fetching user info here goes through that
            // endpoint and yields UserInfoResult.
            return mRepositoryManager.obtainRetrofitService(CommonService.class).newWechatLogin(body);
        }

        @Override
        public final Observable requestCoupon(HashMap params) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).canRecharge(params);
        }

        @Override
        public final Observable requestFanList(HashMap params) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).get_first_fanuserlist(params);
        }

        @Override
        public final Observable requestFanRecord(HashMap params) {
            // Fan records come from couponopendetails, and the next method gets invite info from
            // couponopenbyid. Both take the params map as given.
            return mRepositoryManager.obtainRetrofitService(CommonService.class).couponopendetails(params);
        }

        @Override
        public final Observable requestInviteInfo(HashMap params) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).couponopenbyid(params);
        }

        @Override
        public final Observable requestVipLevel(HashMap params) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).getVipLevelPop(params);
        }

        @Override
        public final Observable<FanBindPhoneResult> fan_bind_phone(RequestBody body) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).fan_bind_phone(body);
        }

        @Override
        public final Observable requestMessages(HashMap params) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).getMainNewsPopup(params);
        }

        /**
         * Uses the same GetRebateAccount endpoint as getRebateAccount in the outer class.
         */
        @Override
        public final Observable requestSettings(HashMap params) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).GetRebateAccount(params);
        }

        @Override
        public final Observable requestHomeBanner(HashMap params) {
            // requestHomeBanner is served by savepushtoken, the same endpoint that
            // FamCodeModel.loginByPassword uses.
            return mRepositoryManager.obtainRetrofitService(CommonService.class).savepushtoken(params);
        }

        @Override
        public final Observable requestGiftList(HashMap params) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).getInviteCode(params);
        }

        @Override
        public final Observable requestLogout(HashMap params) {
            // requestLogout sends the map to getBatchGrantCoupon; no local session state is
            // cleared here.
            return mRepositoryManager.obtainRetrofitService(CommonService.class).getBatchGrantCoupon(params);
        }

        @Override
        public final Observable<BaseResult> scanPackage(RequestBody body) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).scanPackage(body);
        }

        @Override
        public final Observable<VersionResult> updateversion(RequestBody body) {
            // isBt() is checked on every call rather than cached. When it is true the body goes to
            // updateversionBt, otherwise to updateversion; both yield VersionResult.
            if (BuffFlavorChecks.INSTANCE.isBt()) {
                return mRepositoryManager.obtainRetrofitService(CommonService.class).updateversionBt(body);
            }
            return mRepositoryManager.obtainRetrofitService(CommonService.class).updateversion(body);
        }

        @Override
        public final Observable<BaseResult> user_change_tie(RequestBody body) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).user_change_tie(body);
        }

        @Override
        public final Observable requestProfile(HashMap params) {
            // requestProfile is served by getLotteryGuide.
            return mRepositoryManager.obtainRetrofitService(CommonService.class).getLotteryGuide(params);
        }


        @Override
        public final Observable<BaseResult> uploadPfGames(RequestBody body) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadPfGames(body);
        }

        @Override
        public final Observable<BaseResult> reportUpdateStatus(RequestBody body) {
            // This and the following report and skip posts each return BaseResult, with the body
            // passed through unchanged.
            return mRepositoryManager.obtainRetrofitService(CommonService.class).reportUpdateStatus(body);
        }

        @Override
        public final Observable<BaseResult> reportDevice(RequestBody body) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).reportDevice(body);
        }

        @Override
        public final Observable<BaseResult> skipAccBind(RequestBody body) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).skipAccBind(body);
        }

        @Override
        public final Observable<BaseResult> reportBackToApp(RequestBody body) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).reportBackToApp(body);
        }
    }
}
