/*
 * Loads pages of open-server entries filtered by a time window and a server type. The success and
 * error handlers are built first as local Consumers. The request is then subscribed and its
 * Disposable handed to addDisposable. A non-zero code falls through every branch, so the view gets
 * no call.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.OpenServerModel;
import app.contract.OpenServerView;
import com.dalsalor.compat_component.mvp.model.entity.GameOpenServerResult;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class GameOpenServerFragmentPresenter extends BasePresenter<OpenServerModel, OpenServerView> {
    public GameOpenServerFragmentPresenter(OpenServerModel model, OpenServerView view) {
        super(model, view);
    }

    public final void loadOpenServerList(int time, int pageNo, int pageSize, int type, final boolean isRefresh) {
        HashMap<String, Object> paraMap = new HashMap<>();
        paraMap.put("pageNo", pageNo);
        paraMap.put("pageSize", pageSize);
        // timeType is one more than the time argument: time 0 is sent as 1 and time 2 as 3.
        paraMap.put("timeType", time + 1);
        paraMap.put("openServerType", type);
        Consumer<Object> onResult = (Object response) -> {
            GameOpenServerResult result = (GameOpenServerResult) response;
            if (result.getCode() == 0) {
                // On refresh, any non-null dataPage is shown even when its list is empty; when
                // loading more, an empty page calls showOpenServerEmpty. For example, a refresh
                // with [] gives showOpenServers([], true), while page 2 with [] gives
                // showOpenServerEmpty.
                if (isRefresh) {
                    if (result.getDataPage() != null) {
                        mRootView.showOpenServers(result.getDataPage().getResult(), isRefresh);
                    } else {
                        mRootView.showOpenServerEmpty();
                    }
                } else {
                    if (result.getDataPage() != null && result.getDataPage().getResult().size() > 0) {
                        mRootView.showOpenServers(result.getDataPage().getResult(), isRefresh);
                    } else {
                        mRootView.showOpenServerEmpty();
                    }
                }
            }
        };

        // Failures show only 网络异常 and, unlike the success handler, check that a view is still
        // attached.
        Consumer<Throwable> onError = (Throwable throwable) -> {
            if (mRootView != null) {
                mRootView.showMessage("网络异常");
            }
        };
        addGetParams(paraMap);
        // Registered through addDisposable instead of RequestHelper.withRetry. retryWhen sits after
        // subscribeOn, so each retry runs the request again on the IO scheduler, up to 2 more
        // times with no delay.
        addDisposable(mModel.requestOpenServers(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(onResult, onError));
    }

    @Override
    public final void onDestroy() {

        super.onDestroy();

    }
}
