package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.data_component.model.BaseDataModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The first-recharge limit check of a recharge: a refused check shows the server's reason, a
 * passed one lets the recharge go on silently.
 */
public final class FirstRechargeLimitObserver implements Observer<BaseDataModel<Object>> {
    public final RechargePresenter presenter;

    public FirstRechargeLimitObserver(RechargePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onNext(BaseDataModel<Object> result) {
        if (presenter.mRootView != null && result.isFail()) {
            presenter.mRootView.showRechargeNotice(result.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.mRootView != null) {
            presenter.mRootView.showRechargeNotice("网络异常");
        }
    }

    @Override
    public void onComplete() {
    }
}
