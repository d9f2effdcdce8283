/*
 * Makes two rebate requests. submitRebateInfo reports a share outcome to the server and reacts
 * only by logging or hiding loading. loadRebateInfo fetches rebate details and hands them to the
 * view. Both subscribe on the io scheduler, deliver on the main thread, and retry up to twice with
 * no delay before their error consumers run.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.RebateInfoContractModel;
import app.contract.RebateInfoView;

import android.app.Application;

import com.dalsalor.compat_component.app.BuffApplication;
import com.dalsalor.compat_component.mvp.model.entity.BaseDataResult;
import com.dalsalor.compat_component.mvp.model.entity.RebateInfoResult;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class RebateInfoPresenter extends BasePresenter<RebateInfoContractModel, RebateInfoView> {
    RxErrorHandler rxErrorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public RebateInfoPresenter(RebateInfoContractModel model, RebateInfoView rootView) {
        super(model, rootView);
    }

    /**
     * success and type are sent exactly as given, and gleId is sent under the classifygameId key.
     * The invite code is read from preferences under invite_code, using the application returned
     * by BuffApplication.
     */
    public void submitRebateInfo(String success, String type, int gleId, int welfareId){
        Map<String, Object> map = new HashMap<>();
        map.put("success",success);
        map.put("type",type);
        map.put("inviteCode", PreferencesUtils.getString(BuffApplication.getApplication(),"invite_code"));
        map.put("classifygameId",gleId);
        map.put("welfareId",welfareId);
        // subjectId is always sent as an empty string.
        map.put("subjectId","");


        // The raw HashMap cast requires addGetParams to return a HashMap instance, or it throws
        // before the request starts.
        mModel.notifyShareState((HashMap) addGetParams(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0)).subscribe(new Consumer<BaseDataResult>() {
            @Override
            public void accept(BaseDataResult result) throws Exception {
                handleSubmitRebateResult(result);
            }

            public void handleSubmitRebateResult(BaseDataResult result) throws Exception {
                // Code 0 is only logged, code 1001 hides loading, and any other code is ignored,
                // so the view never learns the outcome of the report.
                if (result.getCode() == 0){
                    //通知服务器成功
                    LogUtils.e(className,"通知服务器成功");
                }else if (result.getCode() == 1001){
                    mRootView.hideLoading();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                handleSubmitRebateError(e);
            }

            // After the retries fail, this prints the stack trace and logs a failure line. The
            // view is not informed.
            public void handleSubmitRebateError(Throwable e) throws Exception {
                e.printStackTrace();
                LogUtils.e(className,"通知服务器失败");
            }
        });
    }

    /**
     * Fetches rebate details for one combination of game id, welfare id and apply-result id.
     */
    public void loadRebateInfo(int classifygameId, int welfareId, int applyResultId){
        Map<String, Object> map = new HashMap<>();
        map.put("classifygameId",classifygameId);
        map.put("welfareId",welfareId);
        map.put("applyResultId",applyResultId);

        mModel.getRebateInfo((HashMap) addGetParams(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0)).subscribe(new Consumer<RebateInfoResult>() {
            @Override
            public void accept(RebateInfoResult result) throws Exception {
                handleRebateInfoResult(result);
            }

            public void handleRebateInfoResult(RebateInfoResult result) throws Exception {
                // Every code other than 1001, error codes included, reaches showRebateInfo, so the
                // view has to check result.getCode itself.
                if (result.getCode() == 1001){
                    mRootView.hideLoading();
                }else {
                    mRootView.showRebateInfo(result);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                handleRebateInfoError(e);
            }

            // Errors are only logged at debug level, and the view receives nothing.
            public void handleRebateInfoError(Throwable e) throws Exception {
                LogUtils.d("getRebateInfo",e.getMessage());
            }
        });
    }


    @Override
    public void onDestroy() {
        // Releases the held references after the base cleanup has run.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
