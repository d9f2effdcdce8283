/*
 * loadComQue sends only what addGetParams puts in the map. It passes the result to showComQue
 * without checking its code, so the view must read any server code itself. Errors that outlast the
 * two retries become the fixed message 网络异常, shown only if a view is still attached. onDestroy
 * only defers to the base class.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.ComQueView;
import app.contract.ComQueContractModel;
import com.dalsalor.compat_component.mvp.model.entity.ComQueResult;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import java.util.HashMap;

/**
 * Fetches the ComQue data through commonProblemList and hands the whole result to the view.
 */
public class ComQuePresenter extends BasePresenter<ComQueContractModel, ComQueView> {
    public ComQuePresenter(ComQueContractModel model, ComQueView view) {
        super(model, view);
    }

    public final void loadComQue() {
        HashMap<String, Object> paraMap = new HashMap<>();
        addGetParams(paraMap);
        ((io.reactivex.Observable<ComQueResult>) mModel.commonProblemList(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()))
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe((ComQueResult result) -> {
                    if (mRootView != null) {
                        mRootView.showComQue(result);
                    }
                }, (Throwable throwable) -> {
                    if (mRootView != null) {
                        mRootView.showMessage("网络异常");
                    }
                });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }
}
