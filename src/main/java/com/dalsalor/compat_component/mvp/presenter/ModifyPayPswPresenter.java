/*
 * Submits a pay-password change for the given user and reports the outcome to the view. loadModify
 * puts the user id and password into a map and passes it through the base presenter's
 * addGetParams. It then calls the model's validatePayPsw on an IO thread, and the reply is routed
 * on the main thread by response code. onDestroy drops the injected references.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import app.contract.ModifyPayPswContractModel;
import app.contract.ModifyPayPswContractView;
import com.dalsalor.compat_component.mvp.model.entity.BaseDataResult;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ModifyPayPswPresenter extends BasePresenter<ModifyPayPswContractModel, ModifyPayPswContractView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public ModifyPayPswPresenter(ModifyPayPswContractModel model, ModifyPayPswContractView rootView) {
        super(model, rootView);
    }

    /**
     * 修改支付密码
     *
     * @param appUserId   用户id
     * @param payPassword 支付密码
     */
    public void loadModify(int appUserId, String payPassword) {
        // The password is placed in the parameter map as given, under the key payPassWord.
        Map<String, Object> itemMap = new HashMap<>();
        itemMap.put("appUserId", appUserId);
        itemMap.put("payPassWord", payPassword);
        Map<String, Object> map = addGetParams(itemMap);
        // The addGetParams result is copied into a new HashMap because the model takes a HashMap.
        // RetryWithDelay(0, 0) allows no retries, so one failure goes straight to the error
        // consumer and this chain does not resubmit the request.
        mModel.validatePayPsw(new HashMap<>(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(0, 0))
                .subscribe(new Consumer<BaseDataResult>() {
                    @Override
                    public void accept(BaseDataResult result) throws Exception {
                        // Codes 0 and 1 both reach showOrderStats, so the view must tell them
                        // apart from the result itself. 1001 goes to hideLoading (login expired).
                        if (result.getCode() == 0 || result.getCode() == 1) {
                            mRootView.showOrderStats(result);
                        } else if (result.getCode() == 1001) {
                            mRootView.hideLoading();
                        } else {
                            // Any other code shows the server message through showMessage, the
                            // same channel used for network failures.
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Shows the fixed network message only while a view is still attached.
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so nothing injected is held by the destroyed presenter.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
