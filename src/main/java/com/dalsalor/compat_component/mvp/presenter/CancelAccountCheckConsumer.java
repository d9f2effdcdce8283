package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import io.reactivex.functions.Consumer;

/**
 * Result of the cancel-account code request: code 0 starts the countdown, any other code shows
 * the server's message. type is kept for the request kinds that share this consumer; 0 is the
 * code request.
 */
public final class CancelAccountCheckConsumer implements Consumer {
    public final AccountCancelPresenter presenter;
    public final int type;

    public CancelAccountCheckConsumer(AccountCancelPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void accept(Object o) {
        BaseResult result = (BaseResult) o;
        if (result == null || presenter.mRootView == null) {
            return;
        }
        if (result.getCode() == 0) {
            presenter.mRootView.showMessage("验证码已发送");
            presenter.startCountdown();
        } else {
            presenter.mRootView.showMessage(result.getMessage());
        }
    }
}
