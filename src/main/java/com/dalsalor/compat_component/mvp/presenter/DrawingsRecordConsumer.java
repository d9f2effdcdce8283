package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;

import io.reactivex.functions.Consumer;

/**
 * The user info of the withdrawal records screen: code 0 refreshes the balance, 1001 ends the
 * session, any other code shows the server message.
 */
public final class DrawingsRecordConsumer implements Consumer<UserInfoResult> {

    public final DrawingsRecordPresenter presenter;

    public DrawingsRecordConsumer(DrawingsRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(UserInfoResult result) throws Exception {
        if (presenter.mRootView == null) {
            return;
        }
        if (result.getCode() == 0) {
            presenter.mRootView.showUserInfo(result);
        } else if (result.getCode() == 1001) {
            presenter.mRootView.onLoginInvalid();
        } else {
            presenter.mRootView.showMessage(result.getMessage());
        }
    }
}
