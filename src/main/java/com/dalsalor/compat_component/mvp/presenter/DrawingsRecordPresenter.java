/*
 * Loads records from getRebateList ten per page and passes non-empty pages to the view together
 * with the refresh flag. Each subscription is added to a CompositeDisposable that onDestroy
 * clears, so responses that arrive after destruction are dropped.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.RebateModel;
import app.contract.DrawingsRecordContractView;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.compat_component.mvp.model.entity.DrawingsRecordResult;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import java.util.HashMap;

public class DrawingsRecordPresenter extends BasePresenter<RebateModel, DrawingsRecordContractView> {
    /**
     * Collects every loadDrawingsRecords subscription. clear() disposes them but leaves the
     * container usable, unlike dispose().
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    public DrawingsRecordPresenter(RebateModel model, DrawingsRecordContractView view) {
        super(model, view);
    }

    public final void loadDrawingsRecords(final int pageNo, final boolean isRefresh) {
        HashMap<String, Object> paraMap = new HashMap<>();
        paraMap.put("pageNo", pageNo);
        paraMap.put("pageSize", 10);
        // appUserId is added only for a logged-in user; otherwise the request carries only paging
        // and GET parameters.
        boolean isLogin = AppParamsUtils.isLogin();
        if (isLogin) {
            paraMap.put("appUserId", AppParamsUtils.getAppUserId());
        }
        addGetParams(paraMap);
        mDisposables.add(((Observable<DrawingsRecordResult>) mModel.getRebateList(paraMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                .subscribe((DrawingsRecordResult result) -> {
                    // A code-0 answer with no dataPage, a null list or an empty list only hides
                    // the loading view, so isRefresh matters only when rows exist. For example,
                    // page 3 returning [] ends in hideLoadingView.
                    if (result.getCode() == 0) {
                        if (result.getDataPage() != null) {
                            if (result.getDataPage().getResult() != null && result.getDataPage().getResult().size() > 0) {
                                mRootView.showRecordList(result.getDataPage().getResult(), isRefresh);
                            } else {
                                mRootView.hideLoadingView();
                            }
                        } else {
                            mRootView.hideLoadingView();
                        }
                    } else {
                        // Code 1001 reports the login as invalid instead of a message. Every other
                        // nonzero code shows the server message.
                        if (result.getCode() == 1001) {
                            mRootView.onLoginInvalid();
                        } else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                }, (Throwable throwable) -> {
                    // Failures left after the retries print the trace and hide the loading view
                    // without showing a message.
                    throwable.printStackTrace();
                    if (mRootView != null) {
                        mRootView.hideLoadingView();
                    }
                }));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // clear runs after the base cleanup and disposes requests still in flight, so their
        // callbacks never reach the view.
        mDisposables.clear();
    }
}
