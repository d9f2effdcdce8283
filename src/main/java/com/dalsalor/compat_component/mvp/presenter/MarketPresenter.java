/*
 * Drives the trading market screen: loadMarketProps fetches a filtered, sorted page of listed
 * items, and loadServers fetches a page of servers for one game. Each builds a parameter map and
 * sends it through the model on an IO thread. The reply is routed on the main thread to the view
 * by response code, and for items the page number chooses between first-page and more-page
 * callbacks. Item requests use this class's addCommonParams and are tracked in a
 * CompositeDisposable that onDestroy clears. Server requests use the base presenter's
 * addGetParams.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.MarketContractModel;
import app.contract.MarketPropView;

import android.app.Application;

import com.dalsalor.compat_component.mvp.model.entity.GetServerListResult;
import com.dalsalor.compat_component.mvp.model.entity.MarketPropListResult;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 交易市场
 */

public class MarketPresenter extends BasePresenter<MarketContractModel, MarketPropView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    /**
     * Holds the loadMarketProps subscription so onDestroy can dispose it and no late item reply
     * reaches the view.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();


    @Inject
    public MarketPresenter(MarketContractModel model, MarketPropView rootView) {
        super(model, rootView);
    }

    /**
     * 加载道具列表
     *
     * @param pageIndex   页码
     * @param gameId      游戏id
     * @param serverId    区服
     * @param isMobile    设备
     * @param sortOptions 价格排序
     */
    public void loadMarketProps(final int pageIndex, int gameId, int serverId,
                                int isMobile, int sortOptions) {
        // Zero for gameId, serverId and sortOptions, and -1 for isMobile, mean no filter, so those
        // keys are left out. For example, loadMarketProps(1, 0, 0, -1, 0) sends only pageNo 1 and
        // pageSize 10 plus the common parameters. An isMobile of 0 is still sent, as goodsDevice
        // 0.
        Map<String, Object> itemMap = new HashMap<>();
        itemMap.put("pageNo", pageIndex);
        itemMap.put("pageSize", 10);
        if (gameId != 0) {
            itemMap.put("classifygameid", gameId);
        }
        if (serverId != 0) {
            itemMap.put("serverid", serverId);
        }
        if (isMobile != -1) {
            itemMap.put("goodsDevice", isMobile);
        }
        if (sortOptions != 0) {
            itemMap.put("salesPriceState", sortOptions);
        }
        Map<String, Object> map = addCommonParams(itemMap);
        // The cast is needed because the model takes a HashMap. addCommonParams returns the same
        // HashMap it was given, so the cast holds here.
        mDisposables.add(mModel.getMarketHomeList((HashMap) map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<MarketPropListResult>() {
                    @Override
                    public void accept(MarketPropListResult o) throws Exception {
                        if (o.getCode() == 0) {
                            // Pages above 1 go to showMarketPropsMore, and page 1 or lower goes to
                            // showMarketProps.
                            if (pageIndex > 1) {
                                mRootView.showMarketPropsMore(o);
                            } else {
                                mRootView.showMarketProps(o);
                            }
                        } else if (o.getCode() == 1001) {
                            // For code 1001 only the loading indicator is hidden, and no error
                            // text is shown.
                            mRootView.hideLoading();
                        } else {
                            mRootView.showError(o.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showError("网络异常");
                        }
                    }
                }));
    }

    /**
     * Adds os 1, the current time in seconds as timestamp, and the version code to the given map,
     * then returns that same map. userId and appUserId are added only while logged in, so a
     * logged-out request carries no user ids. Existing keys with these names are overwritten.
     */
    public Map<String, Object> addCommonParams(Map<String, Object> map) {
        long timeStamp = currentTimeSeconds();
        map.put("os", 1);
        map.put("timestamp", timeStamp);
        map.put("versionCode", AppParamsUtils.getVersionCode());
        if (AppParamsUtils.isLogin()) {
            map.put("userId", AppParamsUtils.getUserid());
            map.put("appUserId", AppParamsUtils.getAppUserId());
        }
        // Logs the full parameter map, including the user ids when present.
        LogUtils.d("", "Buff GetMap:" + map);
        return map;
    }

    /**
     * 加载服务器列表
     *
     * @param pageIndex  页码
     * @param gameId     游戏id
     * @param serverName 服务器名
     */
    public void loadServers(final int pageIndex, int gameId, String serverName) {
        // classifygameid is always sent, even when gameId is 0, and pages here hold 20 servers.
        Map<String, Object> itemMap = new HashMap<>();
        itemMap.put("pageNo", pageIndex);
        itemMap.put("pageSize", 20);
        itemMap.put("classifygameid", gameId);
        // serverName is omitted when empty, so the request lists servers without a name filter.
        if (!StringUtil.isEmpty(serverName)) {
            itemMap.put("serverName", serverName);
        }
        Map<String, Object> map = addGetParams(itemMap);
        mModel.getMarketHomeServer((HashMap) map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GetServerListResult>() {
                    @Override
                    public void accept(GetServerListResult o) throws Exception {
                        if (o.getCode() == 0) {
                            // pageIndex is handed to showServerList along with the result, so the
                            // view decides whether to replace or append.
                            mRootView.showServerList(o, pageIndex);
                        } else if (o.getCode() == 1001) {
                            mRootView.hideLoading();
                        } else {
                            mRootView.showError(o.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures here show a fixed server-list message rather than the network
                        // one.
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showError("区服不存在");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Disposes the tracked item request before the base teardown runs.
        mDisposables.clear();
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
