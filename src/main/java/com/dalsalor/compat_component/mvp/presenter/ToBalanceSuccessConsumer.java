package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import io.reactivex.functions.Consumer;

/**
 * The server answered the transfer to balance: code 0 shows the result, 1001 (login expired)
 * resets the account screen, any other code shows the server's message.
 */
public final class ToBalanceSuccessConsumer implements Consumer<BaseResult> {

    public final ToBalancePresenter presenter;

    public ToBalanceSuccessConsumer(ToBalancePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseResult result) throws Exception {
        if (result.getCode() == 0) {
            presenter.mRootView.showToBalanceResult(result);
        } else if (result.getCode() == 1001) {
            presenter.mRootView.onLoginInvalid();
        } else {
            presenter.mRootView.showAccountError(result.getMessage());
        }
    }
}
