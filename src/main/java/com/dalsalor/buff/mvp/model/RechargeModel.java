/*
 * Holds the network calls of the recharge flow: account and user checks, rebate lookups, order
 * creation, payment and order details, price and coupon lists, the attention status of a game,
 * name verification, file upload, event logging, bind status and recharge records. Each method is
 * a one-line pass-through that hands its argument unchanged to a CommonService method obtained
 * from the repository manager and returns that method's q. Any order between steps, such as
 * creating an order before paying it, is therefore left to the caller. The class keeps no fields,
 * so no call depends on an earlier one here.
 */
package com.dalsalor.buff.mvp.model;

import com.dalsalor.buff.mvp.contract.RechargeContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseIntResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.CheckGetAccountResult;
import com.dalsalor.buff.mvp.model.entity.CheckUserResult;
import com.dalsalor.buff.mvp.model.entity.CreateOrderResult;
import com.dalsalor.buff.mvp.model.entity.GetBindStatusResult;
import com.dalsalor.buff.mvp.model.entity.GetLateDownResult;
import com.dalsalor.buff.mvp.model.entity.GetRebateAccountResult;
import com.dalsalor.buff.mvp.model.entity.GetRebateResult;
import com.dalsalor.buff.mvp.model.entity.OrderInfoResult;
import com.dalsalor.buff.mvp.model.entity.OrderPayResult;
import com.dalsalor.buff.mvp.model.entity.PriceListResult;
import com.dalsalor.buff.mvp.model.entity.RechargeInitResult;
import com.dalsalor.buff.mvp.model.entity.RechargeMsgResult;
import com.dalsalor.buff.mvp.model.entity.RechargeRecordResultNew;
import com.dalsalor.buff.mvp.model.entity.SelectCouponResult;
import com.dalsalor.buff.mvp.model.entity.UploadResult;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import io.reactivex.q;
import okhttp3.RequestBody;

public class RechargeModel extends BaseModel implements RechargeContract.RechargeApi {


    public RechargeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public q<CheckUserResult> checkUserRecharge2(Map<String, Object> map) {
        return mRepositoryManager.a(CommonService.class).checkUserRecharge(map);
    }

    @Override
    public q<CheckGetAccountResult> checkGetAccount2(Map<String, Object> map) {
        return mRepositoryManager.a(CommonService.class).checkGetAccount(map);
    }

    @Override
    public q<GetRebateAccountResult> getRebateAccount(Map<String, Object> map) {
        // This calls the service method spelled GetRebateAccount, with a capital G;
        // SearchDownModel.getRebateAccount uses the same one.
        return mRepositoryManager.a(CommonService.class).GetRebateAccount(map);
    }

    @Override
    public q<GetRebateResult> getRebate2(Map<String, Object> map) {
        return mRepositoryManager.a(CommonService.class).getRebate(map);
    }

    @Override
    public q<CreateOrderResult> createOrder2(Map<String, Object> map) {
        // Nothing here carries values from the CreateOrderResult into later requests. The caller
        // must put them into the maps it passes to payOrder and getOrderInfo.
        return mRepositoryManager.a(CommonService.class).createOrder(map);
    }

    @Override
    public q<OrderPayResult> payOrder(Map<String, Object> map) {
        // This maps to CommonService.orderPay, not to appCurrencyPay or virtualOrderPay, which the
        // balance and virtual-order models use.
        return mRepositoryManager.a(CommonService.class).orderPay(map);
    }

    @Override
    public q<OrderInfoResult> getOrderInfo(Map<String, Object> map) {
        // The service method is spelled getOderInfo; RechargeQQCoinModel.getOrderInfo calls it
        // too.
        return mRepositoryManager.a(CommonService.class).getOderInfo(map);
    }

    @Override
    public q<PriceListResult> getPriceList2(Map<String, Object> map) {
        return mRepositoryManager.a(CommonService.class).getPriceList(map);
    }

    @Override
    public q<GetLateDownResult> getLateDown3(Map<String, Object> map) {
        // This uses the same getLateDown endpoint as RechargeGameSearchModel.getLateDown2.
        return mRepositoryManager.a(CommonService.class).getLateDown(map);
    }

    @Override
    public q<RechargeInitResult> initRecharge2(Map<String, Object> map) {
        return mRepositoryManager.a(CommonService.class).initRecharge(map);
    }

    @Override
    public q<SelectCouponResult> getCoupon2(Map<String, Object> map) {
        return mRepositoryManager.a(CommonService.class).getCoupon(map);
    }

    @Override
    public q<RechargeMsgResult> getRechargeMsg2(Map<String, Object> map) {
        return mRepositoryManager.a(CommonService.class).getRechargeMsg(map);
    }

    @Override
    public q<BaseIntResult> getPayChannel(Map<String, Object> map) {
        return mRepositoryManager.a(CommonService.class).selectPayChannel(map);
    }

    @Override
    public q<CheckUserResult> getTencentAccount2(Map<String, Object> map) {
        // It returns CheckUserResult, like checkUserRecharge2, but goes to its own service
        // endpoint rather than to checkUserRecharge.
        return mRepositoryManager.a(CommonService.class).getTencentAccount(map);
    }

    @Override
    public q<BaseIntResult> getAttentionStatus5(Map<String, Object> map) {
        // This method, attentionGame4 and cancelAttention4 go to getAttentionStatus, attentionGame
        // and cancelAttention. The model caches no status between these calls.
        return mRepositoryManager.a(CommonService.class).getAttentionStatus(map);
    }

    @Override
    public q<BaseResult> attentionGame4(Map<String, Object> map) {

        return mRepositoryManager.a(CommonService.class).attentionGame(map);
    }

    @Override
    public q<BaseResult> cancelAttention4(Map<String, Object> map) {
        return mRepositoryManager.a(CommonService.class).cancelAttention(map);
    }

    @Override
    public q<BaseIntResult> getTencentOrderAccount2(Map<String, Object> map) {
        return mRepositoryManager.a(CommonService.class).getTencentOrderAccount(map);
    }

    @Override
    public q<BaseResult> verifyName(Map<String, Object> map) {
        // verifyName here and verifyName in RechargeBalanceModel both reach
        // CommonService.verifiedName.
        return mRepositoryManager.a(CommonService.class).verifiedName(map);
    }

    @Override
    public q<UploadResult> uploadFile(RequestBody map) {
        // It takes an okhttp RequestBody instead of a map, so the caller builds the upload body
        // and its content type. ReplyCommentModel.uploadFile sends to the same uploadFileMulti
        // method.
        return mRepositoryManager.a(CommonService.class).uploadFileMulti(map);
    }

    @Override
    public q<BaseResult> addRechargeEvent2(Map<String, Object> map) {
        return mRepositoryManager.a(CommonService.class).addRechargeEvent(map);
    }

    @Override
    public q<GetBindStatusResult> getBindStatus2(Map<String, Object> map) {
        return mRepositoryManager.a(CommonService.class).getBindStatus(map);
    }

    @Override
    public q<RechargeRecordResultNew> getRechargeRecord2(Map<String, Object> map) {
        // This returns RechargeRecordResultNew from getRechargeRecord. That is a different
        // endpoint and result type from RechargeRecordModel.getOrderList2, which yields
        // RechargeRecordResult.
        return mRepositoryManager.a(CommonService.class).getRechargeRecord(map);
    }
}
