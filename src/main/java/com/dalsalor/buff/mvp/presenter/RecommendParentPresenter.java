/*
 * Loads three independent pieces of data for a recommendation screen: the block list, the default
 * search hint and the user info. Each method builds a parameter map and passes it through a
 * base-class helper: addBaseParams for the block list and addGetParams for the other two. It then
 * calls the matching model method, runs the request on the IO scheduler and delivers the reply on
 * the Android main thread, where it is handed to RecommendContractView. RetryWithDelay retries
 * each request up to two times with no delay before the error consumer runs.
 */
package com.dalsalor.buff.mvp.presenter;

import android.annotation.SuppressLint;

import com.dalsalor.buff.mvp.contract.RecommendContract.RecommendContractView;
import com.dalsalor.buff.mvp.contract.RecommendContract.RecommendParentModel;
import com.dalsalor.buff.mvp.model.entity.BlockListResult;
import com.dalsalor.buff.mvp.model.entity.SearchDefaultKeyResult;
import com.dalsalor.buff.mvp.model.entity.UserInfoResult;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class RecommendParentPresenter extends BasePresenter<RecommendParentModel, RecommendContractView> {


    public RecommendParentPresenter(RecommendParentModel model, RecommendContractView view) {
        super(model, view);
    }

    /**
     * The Disposable returned by subscribe is not stored, which is the warning this suppression
     * silences, so nothing here cancels the request once started.
     */
    @SuppressLint("CheckResult")
    //获取区块列表
    public void loadBlockList(final boolean isRefresh) {
        Map<String,Object> params = new HashMap<>();
        params.put("userId", AppParamsUtils.getSubUserId());
        // The invite code depends on login state: a logged-in user sends the invite code from the
        // stored user data, while a guest sends the family code read with the application context.
        if (AppParamsUtils.isLogin()){
            params.put("inviteCode", AppParamsUtils.getUserData().getInviteCode());
        }else {    //添加家族邀请码
            params.put("inviteCode", AppParamsUtils.getFamilyCode(AppParamsUtils.getApplication()));
        }
        model.blockList(addBaseParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<BlockListResult>() {
                    @Override
                    public void accept(BlockListResult result) throws Exception {

                        // The block list reaches the view without any reply-code check, and
                        // isRefresh is passed through unchanged from the caller.
                        view.showBlockList(result,isRefresh);
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Runs only after both retries have failed, and shows a fixed
                        // network-error message when view is not null.
                        if (view != null) view.showMessage("网络异常");
                    }
                });
    }



    //搜索默认提示文案
    public void loadSearchDefaultKey() {
        HashMap<String,Object> params = new HashMap<>();
        model.searchDefaultKey(addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<SearchDefaultKeyResult>() {
                    @Override
                    public void accept(SearchDefaultKeyResult result) throws Exception {
                        // Codes 0 and 5 both count as a usable hint, 1001 routes to
                        // showLoginRequired, and any other code shows the server's own message.
                        if (result.getCode() == 0 || result.getCode() == 5) {
                            view.showSearchDefaultKey(result);
                        }else if (result.getCode() == 1001) {
                            view.showLoginRequired();
                        }else {
                            view.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (view != null) {
                            view.showMessage("网络异常");
                        }
                    }
                });
    }

    //获取用户信息
    public void loadUserInfo() {
        Map<String,Object> params = new HashMap<>();
        params.put("appUserId",AppParamsUtils.getAppUserId());

        model.userInfo(addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<UserInfoResult>() {
                    @Override
                    public void accept(UserInfoResult result) throws Exception {
                        // With code 0 but null data no view method is called at all.
                        if (result.getCode() == 0){
                            if (result.getData() != null){
                                view.showUserInfo(result);
                            }
                        }else if (result.getCode() == 1001){
                            view.showLoginRequired();
                        }else {
                            view.showMessage(result.getMessage());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only logged under the tag UserPresenter, and the view is
                        // given no message, unlike the other two loads.
                        LogUtils.e("UserPresenter",throwable.getMessage());

                    }
                });
    }



}
