/*
 * Connects two presenter contracts to the remote API. Each method looks up CommonService through
 * the inherited c.a(...) and hands its one argument straight to a single service call, returning
 * that call's q without change. The outer class serves GameCollectionTopicContract and the static
 * nested MainModel serves MainContract. Neither class keeps state of its own, so calls are
 * independent and may come in any order. No exception is caught here, so anything thrown by the
 * lookup or the service call reaches the caller.
 */
package com.dalsalor.buff.mvp.model;

import com.dalsalor.buff.mvp.contract.GameCollectionTopicContract;
import com.dalsalor.buff.mvp.contract.MainContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseDataResult;
import com.dalsalor.buff.mvp.model.entity.BaseIntResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.BatchGrantCouponResult;
import com.dalsalor.buff.mvp.model.entity.CouponOpenDetailsResult;
import com.dalsalor.buff.mvp.model.entity.FanBindPhoneResult;
import com.dalsalor.buff.mvp.model.entity.FirstFanUserListResult;
import com.dalsalor.buff.mvp.model.entity.GetCouponByIdResult;
import com.dalsalor.buff.mvp.model.entity.GetRebateAccountResult;
import com.dalsalor.buff.mvp.model.entity.GetVipLeverResult;
import com.dalsalor.buff.mvp.model.entity.InitMyGameResult;
import com.dalsalor.buff.mvp.model.entity.IntegerDataResult;
import com.dalsalor.buff.mvp.model.entity.MainNewsPopupResult;
import com.dalsalor.buff.mvp.model.entity.SeePropResult;
import com.dalsalor.buff.mvp.model.entity.ServiceListResult;
import com.dalsalor.buff.mvp.model.entity.UserInfoResult;
import com.dalsalor.buff.mvp.model.entity.VersionResult;
import com.dalsalor.buff.mvp.model.entity.XjhuiSubjectResult;
import com.jess.arms.b.j;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import io.reactivex.q;
import okhttp3.RequestBody;

import retrofit2.http.Body;

public class GameCollectionTopicModel extends BaseModel implements GameCollectionTopicContract.GameCollectionTopicModelApi {

    /**
     * The only setup is handing repositoryManager unchanged to BaseModel. Every lookup below uses
     * the c that BaseModel provides.
     */
    public GameCollectionTopicModel(j repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The mapping is written by hand: notifyShareState3 calls notifyShareState, and other suffixed
     * names work the same way. A rename on either side must be copied here.
     */
    @Override
    public q<BaseDataResult> notifyShareState3(Map<String, Object> params) {
        return c.a(CommonService.class).notifyShareState(params);
    }

    /**
     * The map itself is passed on, not a copy. Nothing is filtered, defaulted or checked, so an
     * empty or null map reaches the service as it is.
     */
    @Override
    public q<BaseResult> orderGame2(@Body Map<String, Object> params) {
        return c.a(CommonService.class).orderGame(params);
    }

    @Override
    public q<XjhuiSubjectResult> getXjhuiSubject2(Map<String, Object> params) {
        return c.a(CommonService.class).getXjhuiSubject(params);
    }

    /**
     * The capital G in GetRebateAccount is the service method's actual name. MainModel and two
     * sibling models make the same call.
     */
    @Override
    public q<GetRebateAccountResult> getRebateAccount(Map<String, Object> params) {
        return c.a(CommonService.class).GetRebateAccount(params);
    }

    @Override
    public q<BaseIntResult> getAttentionStatus2(Map<String, Object> params) {
        return c.a(CommonService.class).getAttentionStatus(params);
    }

    /**
     * Because it is static, it holds no reference to an enclosing GameCollectionTopicModel. It is
     * built separately with its own repositoryManager.
     */
    public static class MainModel extends BaseModel implements MainContract.MainModelApi {

        public MainModel(j repositoryManager) {
            super(repositoryManager);
        }

        /**
         * Calls that take a RequestBody expect the caller to build and encode it. Calls that take
         * a Map, such as savePushToken, pass key-value pairs instead.
         */
        @Override
        public q<VersionResult> updateVersion(RequestBody body) {
            return c.a(CommonService.class).updateversion(body);
        }

        @Override
        public q<InitMyGameResult> initMyGame2(RequestBody body) {
            return c.a(CommonService.class).initMyGame(body);
        }

        @Override
        public q<BaseResult> savePushToken(Map<String, Object> params) {
            return c.a(CommonService.class).savepushtoken(params);
        }

        @Override
        public q<BaseDataResult> getInviteCode2(Map<String, Object> params) {
            return c.a(CommonService.class).getInviteCode(params);
        }

        @Override
        public q<CouponOpenDetailsResult> couponOpenDetails(Map<String, Object> params) {
            return c.a(CommonService.class).couponopendetails(params);
        }

        @Override
        public q<GetCouponByIdResult> couponOpenById(Map<String, Object> params) {
            return c.a(CommonService.class).couponopenbyid(params);
        }

        /**
         * The result comes back as an IntegerDataResult. This class does not read or interpret its
         * value.
         */
        @Override
        public q<IntegerDataResult> canRecharge2(Map<String, Object> params) {
            return c.a(CommonService.class).canRecharge(params);
        }

        @Override
        public q<FirstFanUserListResult> getFirstFanUserList(Map<String, Object> params) {
            return c.a(CommonService.class).get_first_fanuserlist(params);
        }

        @Override
        public q<FanBindPhoneResult> fanBindPhone(RequestBody body) {
            return c.a(CommonService.class).fan_bind_phone(body);
        }

        @Override
        public q<BaseResult> userChangeTie(RequestBody body) {
            return c.a(CommonService.class).user_change_tie(body);
        }

        @Override
        public q<GetRebateAccountResult> getRebateAccount(Map<String, Object> params) {
            return c.a(CommonService.class).GetRebateAccount(params);
        }

        @Override
        public q<SeePropResult> getSeeProp2(Map<String, Object> params) {
            return c.a(CommonService.class).getSeeProp(params);
        }

        @Override
        public q<BatchGrantCouponResult> getBatchGrantCoupon2(Map<String, Object> params) {
            return c.a(CommonService.class).getBatchGrantCoupon(params);
        }

        @Override
        public q<MainNewsPopupResult> getMainNewsPopup2(Map<String, Object> params) {
            return c.a(CommonService.class).getMainNewsPopup(params);
        }

        @Override
        public q<BaseIntResult> getClassifyGameId(Map<String, Object> params) {
            return c.a(CommonService.class).getClassifygameid(params);
        }

        @Override
        public q<ServiceListResult> getServiceList2(Map<String, Object> params) {
            return c.a(CommonService.class).getServiceList(params);
        }

        @Override
        public q<GetVipLeverResult> getVipLevelPop2(Map<String, Object> params) {
            return c.a(CommonService.class).getVipLevelPop(params);
        }

        @Override
        public q<BaseResult> scanPackage2(RequestBody body) {
            return c.a(CommonService.class).scanPackage(body);
        }

        /**
         * Unlike most calls here, this returns a UserInfoResult. The body is forwarded without
         * change.
         */
        @Override
        public q<UserInfoResult> newWechatLogin2(RequestBody body) {
            return c.a(CommonService.class).newWechatLogin(body);
        }

        @Override
        public q<BaseResult> saveUpdateTag2(RequestBody body) {
            return c.a(CommonService.class).saveUpdateTag(body);
        }
    }


}
