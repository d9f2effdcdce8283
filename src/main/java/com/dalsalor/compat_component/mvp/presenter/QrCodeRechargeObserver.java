/*
 * Follows a QR-code recharge request bound to a Lifecycle. Its Disposable is registered with the
 * presenter and also kept in qrCodeRechargeDisposable so any branch can cancel it. A detached view
 * disposes it without showing anything. A failed call or missing data disposes it and shows the
 * server message. A final pay result, failed or succeeded, disposes it, resets the view to the
 * empty recharge state and shows the message. Any other status shows the QR code and leaves the
 * subscription open. Errors dispose it and show the message when a view remains.
 */
package com.dalsalor.compat_component.mvp.presenter;

import androidx.lifecycle.Lifecycle;

import com.dalsalor.data_component.model.BaseDataModel;
import com.dalsalor.compat_component.mvp.model.entity.BaseDataModelObserver;
import com.dalsalor.compat_component.mvp.model.entity.PlatformQrCodeRechargeResult;

import org.jetbrains.annotations.NotNull;

public final class QrCodeRechargeObserver extends BaseDataModelObserver<BaseDataModel<PlatformQrCodeRechargeResult>> {

    public final RechargeBalancePresenter presenter;

    public QrCodeRechargeObserver(RechargeBalancePresenter presenter, Lifecycle lifecycle) {
        super(lifecycle);
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {
        super.onSubscribe(d);
        presenter.addDisposable(d);
        presenter.qrCodeRechargeDisposable = d;
    }

    @Override
    public void onSuccess(@NotNull BaseDataModel<PlatformQrCodeRechargeResult> qrCodeRechargeResultBaseDataModel) {
        PlatformQrCodeRechargeResult qrCodeRechargeResult = qrCodeRechargeResultBaseDataModel.getData();
        // This is checked first, so a reply that arrives after the view is gone still stops the
        // subscription before any view call is attempted.
        if (presenter.mRootView == null) {
            if(presenter.qrCodeRechargeDisposable!= null) {
                presenter.qrCodeRechargeDisposable.dispose();
            }
            return;
        }
        if (qrCodeRechargeResultBaseDataModel.isFail() || qrCodeRechargeResult == null) {
            if(presenter.qrCodeRechargeDisposable!= null) {
                presenter.qrCodeRechargeDisposable.dispose();
            }
            presenter.mRootView.showMessage(qrCodeRechargeResultBaseDataModel.getMessage());
        } else {
            // Example: a result with neither isPayFail nor isPaySuccess goes to the else branch
            // and only refreshes the QR code display.
            if (qrCodeRechargeResult.isPayFail() || qrCodeRechargeResult.isPaySuccess()) {
                if(presenter.qrCodeRechargeDisposable!= null) {
                    presenter.qrCodeRechargeDisposable.dispose();
                }
                presenter.mRootView.showRechargeEmpty();
                presenter.mRootView.showMessage(qrCodeRechargeResultBaseDataModel.getMessage());
            } else {
                presenter.mRootView.showQrCodeRecharge(qrCodeRechargeResult);
            }
        }
    }

    @Override
    public void onError(int code, @NotNull String msg) {
        if(presenter.qrCodeRechargeDisposable!= null) {
            presenter.qrCodeRechargeDisposable.dispose();
        }
        if (presenter.mRootView!= null) {
            presenter.mRootView.showMessage(msg);
        }
    }
}
