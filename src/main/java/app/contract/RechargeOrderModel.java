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
    Observable requestRechargeOrderA(HashMap map);

    /**
     * App支付场景
     */
    Observable requestRechargeOrderB(HashMap map);

    /**
     * 赠送规则
     */
    Observable requestRechargeOrderC(HashMap map);

    /**
     * balance
     */
    Observable requestRechargeOrderD(HashMap map);

    /**
     * balance
     */
    Observable requestRechargeOrderE(HashMap map);

    /**
     * 渠道SDK
     */
    Observable requestRechargeOrderF(HashMap map);

    /**
     * HCW
     */
    Observable requestRechargeOrderG(HashMap map);

    /**
     * 跳转
     */
    Observable requestRechargeOrderH(HashMap map);

    /**
     * imgs
     */
    Observable requestRechargeOrderI(HashMap map);

    /**
     * 开关
     */
    Observable requestRechargeOrderJ(HashMap map);

    /**
     * 服务端
     */
    Observable requestRechargeOrderK(HashMap map);

    /**
     * 服务端
     */
    Observable requestRechargeOrderL(HashMap map);

    /**
     * WPA
     */
    Observable requestRechargeOrderM(HashMap map);

    /**
     * 弹框
     */
    Observable requestRechargeOrderN(HashMap map);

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
    Observable requestRechargeOrderO(HashMap map);

    /**
     * 二维码支付
     */
    Observable requestRechargeOrderP(HashMap map);

    /**
     * 二维码支付
     */
    Observable requestRechargeOrderQ(HashMap map);

    /**
     * 货币支付场景
     */
    Observable requestRechargeOrderR(HashMap map);

    /**
     * Same shape as the other map-based requests here: a HashMap in and Observable with no type argument
     * out, so the emitted value's type is not checked at compile time. Unlike createOrder, which
     * takes Map<String, Object>, this takes a raw HashMap, so keys and values are unchecked as
     * well.
     */
    Observable requestRechargeOrderS(HashMap params);

    /**
     * 方法描述：使用Callback
     */
    void requestRechargeOrderWithCallback(HashMap map, RechargePresenter.PlatformBalancePayCodeObserver callback);

    /**
     * APP支付
     */
    Observable requestRechargeOrderT(HashMap map);

    /**
     * APP支付
     */
    Observable requestRechargeOrderU(HashMap map);

    /**
     * 充值限制
     */
    void requestRechargeOrderWithListener(HashMap map, FirstRechargeLimitObserver listener);
}
