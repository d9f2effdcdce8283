package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;

import reactive.Consumer2;

/**
 * Passes the user info result to the view unfiltered, so showUserInfo has to inspect the code
 * itself.
 */
public final class UserInfoConsumer implements Consumer2<UserInfoResult> {

    public final RegisterLoginPresenter presenter;

    public UserInfoConsumer(RegisterLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(UserInfoResult userInfoResult) throws Exception {
        presenter.mRootView.showUserInfo(userInfoResult);
    }

}
