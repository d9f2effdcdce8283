package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import io.reactivex.functions.Consumer;

/**
 * The server answered the role info of a recharge order: code 0 shows the result, 1001 opens the
 * login prompt, any other code shows the server's message.
 */
public final class RechargeRecordSuccessConsumer implements Consumer<BaseResult> {

    public final RechargeRecordPresenter presenter;

    public RechargeRecordSuccessConsumer(RechargeRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseResult result) throws Exception {
        if (result.getCode() == 0) {
            presenter.mRootView.onAddSuccess(result);
        } else if (result.getCode() == 1001) {
            presenter.mRootView.onLoginInvalid();
        } else {
            presenter.mRootView.showMessage(result.getMessage());
        }
    }
}
