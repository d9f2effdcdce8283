/*
 * Asks the server to verify the phone number tied to a bank card and reports the outcome to the
 * view. sendVerifyCode builds the parameter map, and the model call runs on the io scheduler with
 * up to two immediate retries. The reply is handled on the Android main thread by handleAuthPhone.
 * A reply needs both code 0 and a data status of 1 to count as done.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import app.contract.AuthBindBankPhoneActContractView;
import com.dalsalor.compat_component.mvp.model.AuthBindBankPhoneActModel;
import com.dalsalor.compat_component.mvp.model.entity.AuthPhoneBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class AuthBindBankPhoneActPresenter extends BasePresenter<AuthBindBankPhoneActModel, AuthBindBankPhoneActContractView> {
    RxErrorHandler errorHandler;
    com.jess.arms.integration.AppManager appManager;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    Application application;


    public AuthBindBankPhoneActPresenter(AuthBindBankPhoneActModel model, AuthBindBankPhoneActContractView rootView) {
        super(model, rootView);
    }

    /**
     * The phone and card id go out as GET parameters. Transport errors are printed and shown
     * to the view as an error.
     */
    public void sendVerifyCode(String phoneCode, String bankCardId) {
        Map<String, Object> map = new HashMap<>();
        map.put("phoneCode", phoneCode);
        map.put("bankCardId", bankCardId);
        // apiType is always 2 here, and the other two values come from the caller.
        map.put("apiType",2);
        mModel.verifyBankCardPhone(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(beanApp-> handleAuthPhone(beanApp)
                        ,e -> {
                            handleError(e);
                            if (mRootView != null) {
                                mRootView.showSimpleError(e.getMessage());
                            }
                        });
    }

    /**
     * With code 0 the data object is read and its status decides the path: status 1 calls
     * onSimpleDone, and any other status shows the data's failmsg. A nonzero code shows the
     * top-level message as an error.
     */
    private void handleAuthPhone(AuthPhoneBean beanApp) throws Exception {
        if (beanApp.getCode() == 0){
            AuthPhoneBean.DataListBean data = beanApp.getData();
            String failmsg = data.getFailmsg();
            if (data.getStatus()==1){
                mRootView.onSimpleDone();
            }else {
                mRootView.showSimpleMessage(failmsg);
            }

        }else {
            mRootView.showSimpleError(beanApp.getMessage());
        }

    }

    /**
     * Only prints the stack trace; the lambda in sendVerifyCode shows the message to the view
     * afterwards.
     */
    private static void handleError(Throwable e) throws Exception {
        e.printStackTrace();
    }

    /**
     * Runs the base teardown, then clears the framework references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
