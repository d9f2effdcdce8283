package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import io.reactivex.functions.Consumer;

/**
 * Answer to the SMS code request: code 0 moves the view to the code step; any other code shows the
 * server message.
 */
public final class SendCodeConsumer implements Consumer<BaseResult> {

    public final RegisterLoginPresenter presenter;

    public SendCodeConsumer(RegisterLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseResult result) throws Exception {
        if (result.getCode() == 0) {
            presenter.mRootView.showLogoutResult(result);
        } else {
            presenter.mRootView.showMessage(result.getMessage());
        }
    }
}
