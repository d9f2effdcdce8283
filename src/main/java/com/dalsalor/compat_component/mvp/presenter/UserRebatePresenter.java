/*
 * Loads the current user's rebate records one page at a time and hands each page to the rebate
 * activity. A non-empty first page replaces the list, and a later page is appended through
 * showMoreUserRebate. An empty page, an error code, or a network failure ends in onRequestFailed,
 * and code 1001 ends in onLoginInvalid. The request uses the shared pipeline: it runs on
 * Schedulers.io(), the reply arrives on the main thread, and it is retried up to twice. onDestroy
 * runs the base cleanup and then nulls the four framework fields.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import com.dalsalor.compat_component.mvp.model.UserRebateModel;
import com.dalsalor.compat_component.mvp.model.entity.UserRebateResult;
import com.dalsalor.compat_component.mvp.ui.activity.UserRebateActivity;
import com.dalsalor.common.utils.AppParamsUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class UserRebatePresenter extends BasePresenter<UserRebateModel, UserRebateActivity>{
    RxErrorHandler rxErrorHandler;
    Application application;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    com.jess.arms.integration.AppManager appManager;
    public UserRebatePresenter(UserRebateModel model, UserRebateActivity rootView) {
        super(model, rootView);
    }
    //获取返利信息
    public void loadRebates(final int pageNo){
        Map<String,Object> map = new HashMap<>();
        map.put("pageNo",pageNo);
        map.put("appUserId", AppParamsUtils.getAppUserId());
        // The merged parameters are cast to a raw HashMap for getUserRebate, so addGetParams must
        // return a HashMap at runtime or the call throws here.
        mModel.getUserRebate((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<UserRebateResult>() {
                    @Override
                    public void accept(UserRebateResult result) throws Exception {
                        // A null view drops the reply without any other handling.
                        if(mRootView==null){
                            return;
                        }
                        if(result.getCode()==0){
                            // A success with a null page, a null list or an empty list goes to
                            // onRequestFailed, which only ends the refresh.
                            if(result.getDataPage()!=null&&result.getDataPage().getResult()!=null&&result.getDataPage().getResult().size()>0){
                                // The page number decides between replacing and appending. For
                                // example, pageNo 1 (or 0) calls showUserRebate, while pageNo 2
                                // calls showMoreUserRebate.
                                if(pageNo>1){
                                    mRootView.showMoreUserRebate(result);
                                }else {
                                    mRootView.showUserRebate(result);
                                }
                            }else{
                                mRootView.onRequestFailed(result.getMessage());
                            }
                        }else if(result.getCode()==1001){
                            mRootView.onLoginInvalid();
                        }else{
                            mRootView.onRequestFailed(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(mRootView!=null) {
                            // Any thrown error shows the fixed network text, and the view must
                            // still be non-null for this.
                            mRootView.onRequestFailed("网络异常");
                        }
                    }
                });
    }
    @Override
    public void onDestroy() {
        // The base cleanup runs first, and then the four fields are nulled.
        super.onDestroy();
        rxErrorHandler=null;
        appManager=null;
        imageLoader=null;
        application=null;
    }
}
