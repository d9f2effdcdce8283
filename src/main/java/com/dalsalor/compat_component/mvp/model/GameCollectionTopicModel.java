package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.common_component.utils.FlavorChecks;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.FanBindPhoneResult;
import com.dalsalor.compat_component.mvp.model.entity.InitMyGameResult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.dalsalor.compat_component.mvp.model.entity.VersionResult;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import okhttp3.RequestBody;

import app.contract.AccountListModel;
import app.contract.UserCenterModel;

import k9.f_2;

import oa.l_2;

import retrofit2.http.Body;

/**
 * GetRebateAccount, getAttentionStatus, getXjhuiSubject and orderGame are also called from
 * InfoTopicModel. A change to those endpoints reaches both classes.
 */
public class GameCollectionTopicModel extends BaseModel implements AccountListModel {
    public GameCollectionTopicModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final l_2 queryAccounts(HashMap params) {
        return ((CommonService) a.a()).GetRebateAccount(params);
    }

    @Override
    public final l_2 queryAccountOrders(HashMap params) {
        return ((CommonService) a.a()).getAttentionStatus(params);
    }

    @Override
    public final l_2 queryBuyers(HashMap params) {
        return ((CommonService) a.a()).getXjhuiSubject(params);
    }

    /**
     * map goes to orderGame unchanged, which is the same endpoint as
     * InfoTopicModel.cancelActivity.
     */
    @Override
    public final l_2 queryStock(@Body HashMap map) {
        return ((CommonService)a.a()).orderGame(map);
    }

    /**
     * This is a separate model for UserCenterModel. Neither it nor the outer class overrides
     * onDestroy.
     */
    public static class MainModel extends BaseModel implements UserCenterModel {

        public MainModel(f_2 repositoryManager) {
            super(repositoryManager);
        }

        @Override
        public final l_2 requestAccountInfo(HashMap params) {
            return ((CommonService) a.a()).getServiceList(params);
        }

        @Override
        public final l_2 requestBindStatus(HashMap params) {
            return ((CommonService) a.a()).getSeeProp(params);
        }

        @Override
        public final l_2 requestRealName(HashMap params) {
            return ((CommonService) a.a()).getClassifygameid(params);
        }

        @Override
        public final l_2<InitMyGameResult> initMyGame2(RequestBody body) {
            // The method is initMyGame2, but the endpoint is initMyGame.
            return ((CommonService) a.a()).initMyGame(body);
        }

        /**
         * This posts to newWechatLogin and returns its UserInfoResult.
         */
        @Override
        public final l_2<UserInfoResult> getUserInfo(RequestBody body) {
            return ((CommonService) a.a()).newWechatLogin(body);
        }

        @Override
        public final l_2 requestCoupon(HashMap params) {
            return ((CommonService) a.a()).canRecharge(params);
        }

        @Override
        public final l_2 requestFanList(HashMap params) {
            return ((CommonService) a.a()).get_first_fanuserlist(params);
        }

        @Override
        public final l_2 requestFanRecord(HashMap params) {
            return ((CommonService)a.a()).couponopendetails(params);
        }

        @Override
        public final l_2 requestInviteInfo(HashMap params) {
            return ((CommonService)a.a()).couponopenbyid(params);
        }

        @Override
        public final l_2 requestVipLevel(HashMap params) {
            return ((CommonService)a.a()).getVipLevelPop(params);
        }

        @Override
        public final l_2<FanBindPhoneResult> fan_bind_phone(RequestBody body) {
            return ((CommonService)a.a()).fan_bind_phone(body);
        }

        @Override
        public final l_2 requestMessages(HashMap params) {
            return ((CommonService)a.a()).getMainNewsPopup(params);
        }

        /**
         * Uses the same GetRebateAccount endpoint as queryAccounts in the outer class.
         */
        @Override
        public final l_2 requestSettings(HashMap params) {
            return ((CommonService)a.a()).GetRebateAccount(params);
        }

        /**
         * Posts to savepushtoken, which FamCodeModel.loginByPassword also uses.
         */
        @Override
        public final l_2 requestHomeBanner(HashMap params) {
            return ((CommonService)a.a()).savepushtoken(params);
        }

        @Override
        public final l_2 requestGiftList(HashMap params) {
            return ((CommonService)a.a()).getInviteCode(params);
        }

        /**
         * Calls getBatchGrantCoupon, and no logout endpoint is involved.
         */
        @Override
        public final l_2 requestLogout(HashMap params) {
            return ((CommonService)a.a()).getBatchGrantCoupon(params);
        }

        @Override
        public final l_2<BaseResult> scanPackage(RequestBody body) {
            return ((CommonService)a.a()).scanPackage(body);
        }

        /**
         * The build flavor picks the endpoint: Bt builds use updateversionBt and all others use
         * updateversion. Both receive the same body.
         */
        @Override
        public final l_2<VersionResult> updateversion(RequestBody body) {
            if (FlavorChecks.isBt()) {
                return ((CommonService) a.a()).updateversionBt(body);
            }
            return ((CommonService) a.a()).updateversion(body);
        }

        @Override
        public final l_2<BaseResult> user_change_tie(RequestBody body) {
            return ((CommonService)a.a()).user_change_tie(body);
        }

        @Override
        public final l_2 requestProfile(HashMap params) {
            return ((CommonService) a.a()).getLotteryGuide(params);
        }

    }
}
