package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.BankListContract;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.BindBankListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for the bound bank card list and for unbinding a card.
 */
public class BankListPresenter extends BasePresenter<BankListContract.BankListContractModel, BankListContract.BankListView> {


    public BankListPresenter(BankListContract.BankListContractModel model, BankListContract.BankListView rootView) {
        super(model, rootView);
    }
    RxErrorHandler errorHandler;
    com.jess.arms.b.d appManager;
    com.jess.arms.http.a.c imageLoader;
    Application application;
    //请求银行卡列表
    public void loadBankList() {
        Map<String,Object> map=new HashMap<>();

        // The list request adds no parameters of its own, only what addGetParams supplies.
        model.requestBankList(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(beanApp-> handleBankList(beanApp)
                ,e -> handleLoadError(e));
    }

    private void handleBankList(BindBankListBean beanApp) throws Exception {
        if (beanApp.getCode()==0){
            view.showBankList(beanApp.getDataList());
        }else {
            view.showLoadError(beanApp.getMessage());
        }
    }

    /**
     * Load errors are only printed, and the view shows nothing for them.
     */
    private static void handleLoadError(Throwable e) throws Exception {
        e.printStackTrace();
    }
    //根据银行卡id解绑银行卡
    public void unbindBank(String bankCardId,String payPwd){
        Map<String,Object> map=new HashMap<>();
        map.put("bankCardId",bankCardId);
        map.put("payPassword",payPwd);

        // Unbinding sends both the card id and the pay password. A non-zero code shows the server
        // message through showUnbindError.
        model.requestUnbind(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(result -> handleUnbindResult(result)
                ,e -> handleUnbindError(e));
    }

    private void handleUnbindResult(BaseResult result) throws Exception {
        if (result.getCode()==0){
            view.onUnbindSuccess();
        }else {
            view.showUnbindError(result.getMessage());
        }

    }

    /**
     * Unbind transport errors are only printed. The view receives neither onUnbindSuccess nor
     * showUnbindError.
     */
    private static void handleUnbindError(Throwable e) throws Exception {
        e.printStackTrace();
    }

    /**
     * Clears the held references after the base teardown.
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
