package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BankAgreementsResult;
import com.dalsalor.compat_component.mvp.model.entity.GetVerifyCodeResult;

import io.reactivex.functions.Consumer;

/**
 * Replies of the bank identity check handed to the view as they are: kind 0 is the code sent by
 * SMS, kind 1 the agreement list.
 */
public final class PresenterResponseConsumer implements Consumer<Object> {
    public final IdentityAuthActivityPresenter presenter;
    public final int kind;

    public PresenterResponseConsumer(IdentityAuthActivityPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object o) {
        if (presenter.mRootView == null) {
            return;
        }
        if (kind == 0) {
            presenter.mRootView.showBankVerifyCode((GetVerifyCodeResult) o);
        } else {
            presenter.mRootView.showBankAgreements((BankAgreementsResult) o);
        }
    }
}
