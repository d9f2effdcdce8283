package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;
import com.dalsalor.compat_component.mvp.presenter.FirstRechargeLimitObserver;
import com.dalsalor.compat_component.mvp.presenter.RechargePresenter;
import com.jess.arms.mvp.IModel;

import java.util.HashMap;
import java.util.Map;

import oa.l_2;
import okhttp3.MultipartBody;

/**
 * 订单数据
 */
public interface RechargeOrderModel extends IModel {

    /**
     * SkuList
     */
    l_2 requestRechargeOrderA(HashMap map);

    /**
     * App支付场景
     */
    l_2 requestRechargeOrderB(HashMap map);

    /**
     * 赠送规则
     */
    l_2 requestRechargeOrderC(HashMap map);

    /**
     * balance
     */
    l_2 requestRechargeOrderD(HashMap map);

    /**
     * balance
     */
    l_2 requestRechargeOrderE(HashMap map);

    /**
     * 渠道SDK
     */
    l_2 requestRechargeOrderF(HashMap map);

    /**
     * HCW
     */
    l_2 requestRechargeOrderG(HashMap map);

    /**
     * 跳转
     */
    l_2 requestRechargeOrderH(HashMap map);

    /**
     * imgs
     */
    l_2 requestRechargeOrderI(HashMap map);

    /**
     * 开关
     */
    l_2 requestRechargeOrderJ(HashMap map);

    /**
     * 服务端
     */
    l_2 requestRechargeOrderK(HashMap map);

    /**
     * 服务端
     */
    l_2 requestRechargeOrderL(HashMap map);

    /**
     * WPA
     */
    l_2 requestRechargeOrderM(HashMap map);

    /**
     * 弹框
     */
    l_2 requestRechargeOrderN(HashMap map);

    /**
     * 上传
     */
    l_2 uploadRechargeProof(MultipartBody map);

    /**
     * 创建订单
     */
    l_2<CreateOrderResult> createOrder(Map<String, Object> params);

    /**
     * 在线充值
     */
    l_2 requestRechargeOrderO(HashMap map);

    /**
     * 二维码支付
     */
    l_2 requestRechargeOrderP(HashMap map);

    /**
     * 二维码支付
     */
    l_2 requestRechargeOrderQ(HashMap map);

    /**
     * 货币支付场景
     */
    l_2 requestRechargeOrderR(HashMap map);

    /**
     * Same shape as the other map-based requests here: a HashMap in and l_2 with no type argument
     * out, so the emitted value's type is not checked at compile time. Unlike createOrder, which
     * takes Map<String, Object>, this takes a raw HashMap, so keys and values are unchecked as
     * well.
     */
    l_2 requestRechargeOrderS(HashMap params);

    /**
     * 方法描述：使用Callback
     */
    void requestRechargeOrderWithCallback(HashMap map, RechargePresenter.PlatformBalancePayCodeObserver callback);

    /**
     * APP支付
     */
    l_2 requestRechargeOrderT(HashMap map);

    /**
     * APP支付
     */
    l_2 requestRechargeOrderU(HashMap map);

    /**
     * 充值限制
     */
    void requestRechargeOrderWithListener(HashMap map, FirstRechargeLimitObserver listener);
}
