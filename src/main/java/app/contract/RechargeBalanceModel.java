package app.contract;

import com.dalsalor.data_component.model.BaseDataModel;
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceBankRechargeResult;
import com.dalsalor.compat_component.mvp.model.entity.PlatformQrCodeRechargeResult;
import com.dalsalor.compat_component.mvp.presenter.RechargeBalancePresenter;
import com.jess.arms.mvp.IModel;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 充值页面数据
 */
public interface RechargeBalanceModel extends IModel {

    /**
     * 获取个人信息
     */
    Observable appCurrencyPay(HashMap map);

    /**
     * 获取可用的次数
     */
    Observable syncUserInfo(HashMap map);

    /**
     * 获取二维码数据
     */
    Observable selectPayChannel(HashMap map);

    /**
     *  查询二维码支付状态
     */
    Observable<BaseDataModel<PlatformQrCodeRechargeResult>> checkAppCurrencyRechargeStatus(Map<String, Object> params);

    /**
     * 银行转账是否使用过
     */
    Observable verifiedName(HashMap map);

    /**
     *  获取银行卡信息
     */
    Observable<BaseDataModel<PlatformBalanceBankRechargeResult>> requestBankRecharge(Map<String, Object> params);

    /**
     * 方法描述：使用Callback
     */
    void requestRechargeWithCallback(HashMap map, RechargeBalancePresenter.PlatformBalanceBanksObserver callback);
}
