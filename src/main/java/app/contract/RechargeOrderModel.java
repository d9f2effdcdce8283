package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;
import com.dalsalor.compat_component.mvp.presenter.FirstRechargeLimitObserver;
import com.dalsalor.compat_component.mvp.presenter.RechargePresenter;
import com.jess.arms.mvp.IModel;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;

/**
 * 订单数据
 */
public interface RechargeOrderModel extends IModel {

    /**
     * SkuList
     */
    Observable checkGetAccount(HashMap map);

    /**
     * App支付场景
     */
    Observable cancelAttention(HashMap map);

    /**
     * 赠送规则
     */
    Observable getTencentOrderAccount(HashMap map);

    /**
     * balance
     */
    Observable getLateDown(HashMap map);

    /**
     * balance
     */
    Observable getBindStatus(HashMap map);

    /**
     * 渠道SDK
     */
    Observable getCoupon(HashMap map);

    /**
     * HCW
     */
    Observable initRecharge(HashMap map);

    /**
     * 跳转
     */
    Observable attentionGame(HashMap map);

    /**
     * imgs
     */
    Observable orderPay(HashMap map);

    /**
     * 开关
     */
    Observable getRechargeMsg(HashMap map);

    /**
     * 服务端
     */
    Observable checkUserRecharge(HashMap map);

    /**
     * 服务端
     */
    Observable getPriceList(HashMap map);

    /**
     * WPA
     */
    Observable getRebate(HashMap map);

    /**
     * 弹框
     */
    Observable selectPayChannel(HashMap map);

    /**
     * 上传
     */
    Observable uploadRechargeProof(MultipartBody map);

    /**
     * 创建订单
     */
    Observable<CreateOrderResult> createOrder(Map<String, Object> params);

    /**
     * 在线充值
     */
    Observable addRechargeEvent(HashMap map);

    /**
     * 二维码支付
     */
    Observable getTencentAccount(HashMap map);

    /**
     * 二维码支付
     */
    Observable getRebateAccount(HashMap map);

    /**
     * 货币支付场景
     */
    Observable verifiedName(HashMap map);

    /**
     * Same shape as the other map-based requests here: a HashMap in and Observable with no type argument
     * out, so the emitted value's type is not checked at compile time. Unlike createOrder, which
     * takes Map<String, Object>, this takes a raw HashMap, so keys and values are unchecked as
     * well.
     */
    Observable getAttentionStatus(HashMap params);

    /**
     * 方法描述：使用Callback
     */
    void requestRechargeOrderWithCallback(HashMap map, RechargePresenter.PlatformBalancePayCodeObserver callback);

    /**
     * APP支付
     */
    Observable getOrderInfo(HashMap map);

    /**
     * APP支付
     */
    Observable getRechargeRecord(HashMap map);

    /**
     * 充值限制
     */
    void requestRechargeOrderWithListener(HashMap map, FirstRechargeLimitObserver listener);
}
