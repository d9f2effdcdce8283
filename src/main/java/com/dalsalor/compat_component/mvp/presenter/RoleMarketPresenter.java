/*
 * Loads the role-sale listing and the game category list for a market screen. loadRoleList turns
 * the view's search text and the filter arguments into a parameter map and adds the shared os,
 * timestamp, version and user fields through addCommonParams. It then sends the map through the
 * model on the IO scheduler and dispatches the result to the view on the main thread. loadClassify
 * fetches categories with an empty map and ignores both failures and non-zero result codes.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.RoleMarketContractModel;
import app.contract.RoleMarketContractView;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.compat_component.app.BuffApplication;
import com.dalsalor.compat_component.mvp.model.entity.ClassifyCategoryResult;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class RoleMarketPresenter extends BasePresenter<RoleMarketContractModel, RoleMarketContractView> {
    RxErrorHandler rxErrorHandler;
    Application application;
    com.jess.arms.integration.AppManager appCache;
    com.jess.arms.http.imageloader.ImageLoader httpCache;

    public RoleMarketPresenter(RoleMarketContractModel model, RoleMarketContractView view) {
        super(model, view);
    }

    /**
     * Leaves out each filter that sits at its neutral value: empty search text, categoryid 0, a
     * 0..0 price range and sort 0. pageSize is fixed at 10 rows.
     */
    @SuppressLint("CheckResult")
    public void loadRoleList(int page, int categoryid, int mSelectedPrice, int priceStart, int priceEnd) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The search text is read from the view on the calling thread, so mRootView must be
        // present when this is called.
        String gameName = mRootView.getSearchText();
        if (!TextUtils.isEmpty(gameName)){
            hashMap.put("pfgameName", gameName);
        }
        if (categoryid != 0) {
            hashMap.put("categoryid", categoryid + "");
        }
        // Price example: start 100 and end 500 sends both as strings. Start 100 and end -1 sends
        // only priceStart, leaving the top open. Start 0 and end 0 sends neither.
        if (priceStart != 0 || priceEnd != 0) {
            hashMap.put("priceStart", priceStart + "");
            if (priceEnd != -1) {
                hashMap.put("priceEnd", priceEnd + "");
            }
        }
        hashMap.put("pageNo", page);
        hashMap.put("pageSize", 10);
        if (mSelectedPrice != 0) {
            hashMap.put("sort", mSelectedPrice);
        }

        // addCommonParams fills and returns the very HashMap passed in, so the raw cast back to
        // HashMap holds.
        mModel.getRoleSaleList((HashMap) addCommonParams(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(result -> {
            if (result.getCode() == 0) {
                if (page > 1) {
                    mRootView.showRoleSaleList(result);
                } else {
                    mRootView.showMoreRoleSaleList(result);
                }
            } else {
                // Code 1001 only hides the loading indicator, with no message. Other non-zero
                // codes show the server message through showError.
                if (result.getCode() == 1001) {
                    mRootView.hideLoading();
                } else {
                    mRootView.showError(result.getMessage());
                }
            }
        }, throwable -> {
            throwable.printStackTrace();
            if (mRootView != null) {
                mRootView.showError("网络异常");
            }
        });
    }

    /**
     * Mutates the given map in place and returns it. userId and appUserId are added only when
     * logged in, so a guest request carries just os, timestamp and versionCode on top of the
     * caller's fields.
     */
    public Map<String, Object> addCommonParams(Map<String, Object> map) {
        long time = currentTimeSeconds();
        //设备类型 1 android
        map.put("os", 1);
        map.put("timestamp", time);
        map.put("versionCode", BuffApplication.versionCode);
        if (AppParamsUtils.isLogin()) {
            map.put("userId", AppParamsUtils.getUserid()); // add userid
            map.put("appUserId", AppParamsUtils.getAppUserId());
        }
        LogUtils.d("","Buff GetMap:"+map);
        return map;
    }

    @SuppressLint("CheckResult")
    public void loadClassify() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // A non-zero result code leaves the categories unchanged, with no message to the user.
        mModel.getclassifyGameCategorie(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(result -> {
                            if (result.getCode() == 0) {
                                List<ClassifyCategoryResult.DataListBean> dataList = result.getDataList();
                                mRootView.showCategories(dataList);
                            }
                        }
                        , RoleMarketPresenter::ignoreError);
    }

    /**
     * Swallows every error from loadClassify, so on failure the view gets no categories and no
     * message.
     */
    private static void ignoreError(Throwable throwable) throws Exception {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appCache = null;
        this.httpCache = null;
        this.application = null;
    }
}
