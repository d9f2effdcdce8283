/*
 * Observes one rules request that LotteryDescribePresenter starts after showing its loading
 * dialog. Each subscription is registered with the presenter. Every callback reads the presenter's
 * current view instead of keeping its own, so a view that is gone before the answer arrives is not
 * touched.
 */
package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.LotteryDescribeResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The answer of a rules request: code 0 shows the description, another code its message, a
 * failure the network message. The loading dialog closes either way.
 */
public final class LotteryDescribeCallback implements Observer<LotteryDescribeResult> {
    public final LotteryDescribePresenter presenter;

    public LotteryDescribeCallback(LotteryDescribePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public final void onNext(LotteryDescribeResult result) {
        if (presenter.mRootView == null) {
            return;
        }
        // The dialog closes before the code is checked, so both branches end with it hidden.
        presenter.mRootView.hideLoading();
        if (result.getCode() == 0) {
            presenter.mRootView.showLotteryDescribe(result);
        } else {
            presenter.mRootView.showToast(result.getMessage());
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (presenter.mRootView != null) {
            presenter.mRootView.hideLoading();
            presenter.mRootView.showToast("网络异常");
        }
    }

    @Override
    public final void onComplete() {
    }
}
