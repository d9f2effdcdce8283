/*
 * Invoked as a Kotlin Function0, it reaches through the activity's presenter to the QR-code
 * recharge Disposable and disposes it. It then returns Unit.INSTANCE, which is the value a Kotlin
 * caller of a () -> Unit expects.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.mvp.presenter.RechargeBalancePresenter;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The QR-code payment dialog closed: its status check stops. */
public final class RechargeDialogCallback implements Function0<Unit> {
    public final int type;
    public final RechargeBalanceActivity activity;

    public RechargeDialogCallback(int type, RechargeBalanceActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        RechargeBalancePresenter presenter = activity.mPresenter;
        // With no presenter, or no disposable stored on it, invoke does nothing except return
        // Unit.
        if (presenter != null) {
            Disposable disposable = presenter.qrCodeRechargeDisposable;
            if (disposable != null) {
                disposable.dispose();
            }
        }
        return Unit.INSTANCE;
    }
}
