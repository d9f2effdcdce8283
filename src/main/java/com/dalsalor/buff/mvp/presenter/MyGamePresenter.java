/*
 * Fetches the default search keyword for the my-games screen and routes the reply to the view by
 * response code. loadSearchDefaultKey sends an otherwise empty parameter map through the base
 * presenter's addGetParams. It runs the request on an IO thread and delivers the reply on the main
 * thread. onDestroy drops the injected references.
 */
package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.MyGameContract;
import com.dalsalor.buff.mvp.model.entity.SearchDefaultKeyResult;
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

public class MyGamePresenter extends BasePresenter<MyGameContract.MyGameModel, MyGameContract.MyGameView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public MyGamePresenter(MyGameContract.MyGameModel model, MyGameContract.MyGameView rootView) {
        super(model, rootView);
    }

    public void loadSearchDefaultKey() {
        HashMap<String, Object> itemMap = new HashMap<>();
        // The map starts empty, so whatever addGetParams adds is the whole request.
        Map<String, Object> map = addGetParams(itemMap);
        // A failed request is retried up to twice with no delay before the error consumer runs.
        mModel.getSearchDefaultKey(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<SearchDefaultKeyResult>() {
                    @Override
                    public void accept(SearchDefaultKeyResult result) throws Exception {
                        // Codes 0 and 5 both count as success and pass the result to the view
                        // unchanged. Code 1001 goes to onLoginExpired, and every other code shows
                        // the server message.
                        if (result.getCode() == 0 || result.getCode() == 5) {
                            mRootView.showSearchDefaultKey(result);
                        } else if (result.getCode() == 1001) {
                            mRootView.onLoginExpired();
                        } else {
                            mRootView.showError(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The stack trace is printed first, and the fixed network message is shown
                        // only while a view is attached.
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showError("网络异常");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
