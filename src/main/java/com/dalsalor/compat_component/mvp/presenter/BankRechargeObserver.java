/*
 * Watches a bank recharge status request bound to a Lifecycle and stores its Disposable on the
 * presenter so the request can be cancelled. A response counts as final only when it is
 * successful, carries data and is no longer paying. A final response disposes the subscription,
 * shows one of two fixed messages chosen by isPaySuccess, and resets the view to the empty
 * recharge state. A still-paying response changes nothing. An error also disposes the subscription
 * and shows the server message.
 */
package com.dalsalor.compat_component.mvp.presenter;

import androidx.lifecycle.Lifecycle;

import com.dalsalor.data_component.model.BaseDataModel;
import com.dalsalor.compat_component.mvp.model.entity.BaseDataModelObserver;
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceBankRechargeResult;

import org.jetbrains.annotations.NotNull;

public final class BankRechargeObserver extends BaseDataModelObserver<BaseDataModel<PlatformBalanceBankRechargeResult>> {
    public final RechargeBalancePresenter presenter;

    public BankRechargeObserver(RechargeBalancePresenter presenter, Lifecycle lifecycle) {
        super(lifecycle);
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {
        super.onSubscribe(d);
        // onSuccess and onError read this field without a null check to dispose the subscription,
        // so it has to be set here before either of them runs.
        presenter.bankRechargeDisposable = d;
    }

    @Override
    public void onSuccess(@NotNull BaseDataModel<PlatformBalanceBankRechargeResult> rechargeResultBaseDataModel) {
        PlatformBalanceBankRechargeResult bankRechargeResult = rechargeResultBaseDataModel.getData();

        if (rechargeResultBaseDataModel.isSuccess() && bankRechargeResult != null && !bankRechargeResult.isPaying()) {
            presenter.bankRechargeDisposable.dispose();

            String msg = bankRechargeResult.isPaySuccess() ? "充值成功" : "充值失败";
            if (presenter.mRootView != null) {
                presenter.mRootView.showMessage(msg);
                presenter.mRootView.showRechargeEmpty();
            }
        }
    }

    @Override
    public void onError(int code, @NotNull String msg) {
        presenter.bankRechargeDisposable.dispose();
        if (presenter.mRootView != null) {
            presenter.mRootView.showMessage(msg);
        }
    }
}
