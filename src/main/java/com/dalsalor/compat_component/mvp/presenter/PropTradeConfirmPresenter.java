/*
 * Backs an order-confirmation screen for a goods item: it looks up the item, creates an order,
 * pays it, fetches pay-channel data and recently used servers and roles, and submits real-name
 * details. Each request builds a parameter map, adds shared fields through addCommonParams (goods
 * lookup only) or addGetParams (all the others), sends it through the model on the io scheduler
 * and handles the reply on the main thread. Replies are routed by code: wherever a code is
 * checked, 1001 only hides the loading state and other codes go to a view callback. Network
 * failures are logged and, when the view is attached, shown as a fixed message.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.PropTradeConfirmContractModel;
import app.contract.PropOrderView;

import android.app.Application;

import com.dalsalor.compat_component.app.BuffApplication;
import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.dalsalor.compat_component.mvp.model.entity.PropLatelySerRoleResult;
import com.dalsalor.compat_component.mvp.model.entity.SeePropResult;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class PropTradeConfirmPresenter extends BasePresenter<PropTradeConfirmContractModel, PropOrderView> {

    RxErrorHandler errorHandler;

    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public PropTradeConfirmPresenter(PropTradeConfirmContractModel model, PropOrderView rootView) {
        super(model, rootView);
    }

    /**
     * Looks up a goods item by number; the cast to HashMap holds because addCommonParams returns
     * the same HashMap instance it was given.
     */
    public void getSeeProp(String no) {
        Map<String, Object> intMaps = new HashMap<>();
        intMaps.put("goodsNo", no);

        mModel.getSeeProp((HashMap) addCommonParams(intMaps))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<SeePropResult>() {
                    @Override
                    public void accept(SeePropResult result) throws Exception {
                        // Code 1001 only ends the loading state; every other code is passed, with
                        // the whole result, to showPropView.
                        if (result.getCode() == 1001) {
                            mRootView.hideLoading();
                        } else {
                            mRootView.showPropView(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The failure is logged first, then the view, if still attached, shows the
                        // fixed network-error message.
                        LogUtils.e("getAccount", throwable.getMessage());
                        if (mRootView != null) mRootView.showMessage("网络异常");
                    }
                });
    }

    /**
     * Sends the buyer's server, role name, goods number, quantity, goods text, password and
     * remark. The quantity travels as a string, and the key here is goodsno while getSeeProp uses
     * goodsNo, so the keys must be kept exactly as written.
     */
    public void createOrder(String server, String rolename, String goodsNo, String number, String goods, String password, String inputRemark) {
        Map<String, Object> intMaps = new HashMap<>();
        intMaps.put("inputServer", server);
        intMaps.put("inputRolename", rolename);
        intMaps.put("goodsno", goodsNo);
        intMaps.put("number", number);
        intMaps.put("inputGoods", goods);
        intMaps.put("inputPassword", password);
        intMaps.put("inputRemark", inputRemark);

        mModel.generatePropGoodsOrder((HashMap) addGetParams(intMaps))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<CreateOrderResult>() {
                    @Override
                    public void accept(CreateOrderResult result) throws Exception {
                        if (result.getCode() == 1001) {
                            mRootView.hideLoading();
                        } else if (result.getCode() == 1030) {
                            mRootView.finishRefresh();
                        } else {
                            mRootView.showCreateOrderResult(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("getAccount", throwable.getMessage());
                        if (mRootView != null) mRootView.showMessage("网络异常");
                    }
                });
    }

    /**
     * Only payType 5 also sends the password, under paypwd. For example, payType 5 builds four
     * keys (orderId, payType, packageName, paypwd), while any other type builds three before
     * addGetParams adds its own.
     */
    public void payOrder(String orderId, int payType, String password) {
        Map<String, Object> intMaps = new HashMap<>();
        intMaps.put("orderId", orderId);
        intMaps.put("payType", payType);
        // The package name is a fixed string here, not read from the running app.
        intMaps.put("packageName", "com.dalsalor.buff.yingyongbao");//商品包名
        if (payType == 5) intMaps.put("paypwd", password);//支付密码

        // RetryWithDelay(0, 0) allows no retries, so a failed payment request is not sent a second
        // time and the error goes straight to the error consumer.
        mModel.payPropGoodsOrder((HashMap) addGetParams(intMaps))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(0, 0))
                .subscribe(new Consumer<OrderPayResult>() {
                    @Override
                    public void accept(OrderPayResult result) throws Exception {
                        if (result.getCode() == 1001) {
                            mRootView.hideLoading();
                        } else {
                            mRootView.showPayResult(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("getAccount", throwable.getMessage());
                        if (mRootView != null) mRootView.showMessage("网络异常");
                    }
                });
    }

    /**
     * Writes the shared fields into the caller's map and returns that same map, which is why
     * callers can cast the result back to HashMap. It always adds os = 1, the current time in
     * seconds and the app version code, and adds userId and appUserId only when AppParamsUtils
     * reports a logged-in user. An anonymous call therefore gains three keys and a logged-in one
     * five, and any existing keys with these names are overwritten.
     */
    public Map<String, Object> addCommonParams(Map<String, Object> maps) {
        long timestamp = currentTimeSeconds();
        maps.put("os", 1);//app类型
        maps.put("timestamp", timestamp);
        maps.put("versionCode", BuffApplication.versionCode);
        if (AppParamsUtils.isLogin()) {
            maps.put("userId", AppParamsUtils.getUserid()); //用户id
            maps.put("appUserId", AppParamsUtils.getAppUserId()); //buff用户id
        }
        // The whole map is logged, user ids included.
        LogUtils.d("", "Buff GetMap:" + maps);
        return maps;

    }

    /**
     * 获取充值信息
     */
    public void getRechargeMsg() {
        // Pay-channel data is requested with type 4. The result goes to showIntResult with no code
        // check, and a failure is only logged, so the view gets no message in that case.
        Map<String, Object> intMaps = new HashMap<>();
        intMaps.put("type", 4);

        mModel.selectPayChannel((HashMap) addGetParams(intMaps))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseIntResult>() {
                    @Override
                    public void accept(BaseIntResult result) throws Exception {
                        mRootView.showIntResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("getRechargeMsg", throwable.getMessage());
                    }
                });
    }

    /**
     * 获取最近交易角色信息
     */
    public void getLatelySerRoles(String classifyid) {
        // The category id is sent under the key classifygameid; a 1001 reply hides loading and any
        // other reply goes to showRecentlySerRoles.
        Map<String, Object> intMaps = new HashMap<>();
        intMaps.put("classifygameid", classifyid);//商品分类id

        mModel.getPropLatelySerRole((HashMap) addGetParams(intMaps))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<PropLatelySerRoleResult>() {
                    @Override
                    public void accept(PropLatelySerRoleResult result) throws Exception {
                        if (result.getCode() == 1001) {
                            mRootView.hideLoading();
                        } else {
                            mRootView.showRecentlySerRoles(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("getAccount", throwable.getMessage());
                        if (mRootView != null) mRootView.showMessage("网络异常");
                    }
                });
    }

    /**
     * 进行实名认证
     */
    public void verifyRealName(String name, String card) {
        // Name and card number are sent as given; no format check happens here.
        Map<String, Object> intMaps = new HashMap<>();
        intMaps.put("name", name);//姓名
        intMaps.put("idcard", card);//身份证号

        mModel.verifiedName((HashMap) addGetParams(intMaps))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        // Success is tested explicitly: code 0 goes to showBaseResult, 1001 hides
                        // loading, and any other code shows the server's own message text.
                        if (result.getCode() == 0) {
                            mRootView.showBaseResult(result);
                        } else if (result.getCode() == 1001) {
                            mRootView.hideLoading();
                        } else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) mRootView.showMessage("网络异常");
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the four held references are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
