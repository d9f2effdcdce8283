/*
 * View contract for a recharge screen: user info, verification result, order payment, QR-code
 * recharge, bank list, generic int result, error text, and empty, retry and loading states.
 */
package app.contract;

import androidx.lifecycle.Lifecycle;

import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceBankResult;
import com.dalsalor.compat_component.mvp.model.entity.PlatformQrCodeRechargeResult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * 充值页面数据
 */
public interface RechargeView extends IView {

    void showRechargeIntResult(BaseIntResult result);

    void showRechargeUserInfo(UserInfoResult result);

    void showErrorMessage(String message);

    void showVerifiedResult(BaseResult result);

    void showRechargeOrderPay(OrderPayResult result);

    void showQrCodeRecharge(PlatformQrCodeRechargeResult result);

    void showRechargeBanks(List<PlatformBalanceBankResult> list, boolean isFirstLoad);

    void showRechargeRetry();

    void hideLoading();

    /**
     * Exposes an androidx Lifecycle and is the only method here that returns a value, so code
     * holding this view can tie its work to the view's lifecycle state.
     */
    Lifecycle getViewLifecycle();

    void showRechargeEmpty();
}
