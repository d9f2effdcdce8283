/*
 * View contract for the recharge and order flow. It receives rebate, price list, coupon, order
 * creation, order info, payment, balance pay code, account, user and bind checks, records and
 * upload results, each on its own callback, plus messages, a failure with parameters, a finish
 * signal and a reset. Several callbacks share an argument type, so the method that is called, not
 * the type, carries the meaning.
 */
package app.contract;

import androidx.lifecycle.Lifecycle;

import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.CheckGetAccountResult;
import com.dalsalor.compat_component.mvp.model.entity.CheckUserResult;
import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.GetBindStatusResult;
import com.dalsalor.compat_component.mvp.model.entity.GetLateDownResult;
import com.dalsalor.compat_component.mvp.model.entity.GetRebateAccountResult;
import com.dalsalor.compat_component.mvp.model.entity.GetRebateResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderInfoResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalancePayCodeResult;
import com.dalsalor.compat_component.mvp.model.entity.PriceListResult;
import com.dalsalor.compat_component.mvp.model.entity.RechargeInitResult;
import com.dalsalor.compat_component.mvp.model.entity.RechargeMsgResult;
import com.dalsalor.compat_component.mvp.model.entity.RechargeRecordResultNew;
import com.dalsalor.compat_component.mvp.model.entity.SelectCouponResult;
import com.dalsalor.compat_component.mvp.model.entity.UploadResult;

import java.util.Map;

import com.jess.arms.mvp.IView;

public interface RechargeOrderView extends IView {
    void showRebateResult(GetRebateResult result);

    void onRechargeFinished();

    /**
     * A platform id travels with the init result, and showPayIntStatus takes the same kind of id.
     */
    void showRechargeInit(RechargeInitResult result, int platformId);

    void showRebateAccount(GetRebateAccountResult result);

    /**
     * showUserVerification and showCheckUser both take CheckUserResult, so an implementer must
     * handle each of them separately.
     */
    void showUserVerification(CheckUserResult result);

    /**
     * One of three BaseIntResult callbacks here, with showIntStatus and showPayIntStatus, and only
     * the last of these also takes a platform id.
     */
    void showRechargeIntStatus(BaseIntResult result);

    void showPriceList(PriceListResult result);

    void showRechargeMessage(String message);

    void showBalancePayCode(PlatformBalancePayCodeResult result);

    /**
     * One of three BaseResult callbacks here, with showRechargeStatus and showRechargeResult.
     */
    void showRechargeSuccess(BaseResult result);

    void resetRechargeState();

    void showCheckUser(CheckUserResult result);

    void showRechargeNotice(String message);

    void showUploadResult(UploadResult result);

    void showRechargeStatus(BaseResult result);

    void showRechargeResult(BaseResult result);

    /**
     * The only method here that returns a value: the view's Lifecycle.
     */
    Lifecycle getViewLifecycle();

    void showRechargeRecords(RechargeRecordResultNew result);

    void showIntStatus(BaseIntResult result);

    void showOrderInfo(OrderInfoResult result);

    void showCouponSelection(SelectCouponResult result);

    void showPayIntStatus(BaseIntResult result, int platformId);

    /**
     * Pairs the failure message with a String-to-Object map supplied by the caller.
     */
    void showRechargeFailure(String message, Map<String, Object> params);

    void showAccountCheck(CheckGetAccountResult result);

    void showOrderPay(OrderPayResult result);

    void showLateDownInfo(GetLateDownResult result);

    void showCreateOrder(CreateOrderResult result);

    void showBindStatus(GetBindStatusResult result);

    void showRechargeMsg(RechargeMsgResult result);
}
