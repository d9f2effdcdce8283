package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;

import io.reactivex.functions.Consumer;

/**
 * Hands the family-code login reply to the screen, which checks its code.
 */
public final class FamLoginConsumer implements Consumer<Object> {
    public final FamCodePresenter presenter;

    public FamLoginConsumer(FamCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object result) {
        if (presenter.mRootView != null) {
            presenter.mRootView.showLoginResult((UserInfoResult) result);
        }
    }
}
