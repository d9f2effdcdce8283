package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.UserRebateContract;
import com.dalsalor.buff.mvp.model.entity.UserRebateResult;
import com.dalsalor.common.utils.AppParamsUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * The four fields below are only cleared in onDestroy within this class.
 */
public class UserRebatePresenter extends BasePresenter<UserRebateContract.UserRebateModel,UserRebateContract.UserRebateView>{
    RxErrorHandler rxErrorHandler;
    Application application;
    com.jess.arms.http.a.c imageLoader;
    com.jess.arms.b.d appManager;
    public UserRebatePresenter(UserRebateContract.UserRebateModel model, UserRebateContract.UserRebateView rootView) {
        super(model, rootView);
    }
    //获取返利信息
    public void loadRebates(final int pageNo){
        Map<String,Object> map = new HashMap<>();
        map.put("pageNo",pageNo);
        map.put("appUserId", AppParamsUtils.getAppUserId());
        model.getRebates(addGetParams(map))
                .subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<UserRebateResult>() {
                    @Override
                    public void accept(UserRebateResult result) throws Exception {
                        // The view may be detached by the time the reply arrives. The reply is
                        // then dropped.
                        if(view==null){
                            return;
                        }
                        if(result.getCode()==0){
                            // A success with a null page, a null list or an empty list goes to
                            // showError. Running past the last page therefore surfaces as an error
                            // message.
                            if(result.getDataPage()!=null&&result.getDataPage().getResult()!=null&&result.getDataPage().getResult().size()>0){
                                // Pages above 1 are appended; page 1 or lower replaces the list.
                                if(pageNo>1){
                                    view.appendRebates(result);
                                }else {
                                    view.showRebates(result);
                                }
                            }else{
                                view.showError(result.getMessage());
                            }
                        }else if(result.getCode()==1001){
                            view.onLoginInvalid();
                        }else{
                            view.showError(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // After the retries fail, a fixed network message is shown only while a
                        // view is attached.
                        if(view!=null) {
                            view.showError("网络异常");
                        }
                    }
                });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // These are released after the base cleanup.
        rxErrorHandler=null;
        appManager=null;
        imageLoader=null;
        application=null;
    }
}
