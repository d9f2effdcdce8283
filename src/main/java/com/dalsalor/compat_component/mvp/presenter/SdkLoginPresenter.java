/*
 * Requests a game SDK token for one game id and routes the outcome to mRootView. The id goes into
 * a map that buildJsonBody turns into the request body. The call runs on the io scheduler,
 * delivers on the main thread and retries up to twice on error. Code 0 shows the token, 1001 shows
 * the empty state, any other code shows the server message, and a transport failure shows a fixed
 * network-error message.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import app.contract.SdkLoginContractModel;
import app.contract.GameSdkTokenView;
import com.dalsalor.compat_component.mvp.model.entity.GetGameSdkTokenResult;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class SdkLoginPresenter extends BasePresenter<SdkLoginContractModel, GameSdkTokenView> {

    /**
     * Framework references that onDestroy sets back to null.
     */
    RxErrorHandler rxErrorHandler;
    AppManager appManager;
    ImageLoader imageLoader;
    Application application;

    public SdkLoginPresenter(SdkLoginContractModel model, GameSdkTokenView view) {
        super(model, view);
    }

    public void getGameSdkToken(int gameId){
        Map<String,Object> map=new HashMap<>();
        map.put("gameId",gameId);
        // The map is wrapped by buildJsonBody instead of going through a shared parameter helper,
        // so only gameId is sent from here.
        mModel.getGameSdkToken(buildJsonBody(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((GetGameSdkTokenResult) o);
                    }

                    public void handleResult(GetGameSdkTokenResult result) throws Exception {
                        if (result.getCode()==0){
                            mRootView.showGameSdkToken(result);
                        }else if (result.getCode()==1001){
                            // Here 1001 leads to showEmpty, not to a login prompt.
                            mRootView.showEmpty();
                        }
                        else  {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) throws Exception{
                        // The stack trace is printed, then the view gets fixed network-error text
                        // only if it is still attached.
                        throwable.printStackTrace();
                        if (mRootView!=null){
                            mRootView.showMessage("网络异常");
                        }}
                });
    }
    @Override
    public void onDestroy() {
        // The base teardown runs first, then the framework fields are cleared.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
