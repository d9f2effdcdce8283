package com.dalsalor.compat_component.mvp.presenter;

import app.contract.DrawingsContractView;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import io.reactivex.functions.Consumer;

/**
 * The withdrawal answer: code 1001 means the login expired; any other code goes to the screen,
 * which opens the records on 0 and shows the message either way.
 */
public final class WithdrawalConsumer implements Consumer<BaseResult> {

    public final DrawingsPresenter presenter;

    public WithdrawalConsumer(DrawingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseResult result) throws Exception {
        DrawingsContractView view = presenter.mRootView;
        if (view == null) {
            return;
        }
        if (result.getCode() == 1001) {
            view.onLoginInvalid();
        } else {
            view.showWithdrawalResult(result);
        }
    }
}
