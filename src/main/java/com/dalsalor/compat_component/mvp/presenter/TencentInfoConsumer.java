package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.CheckUserResult;

import io.reactivex.functions.Consumer;

/** The Tencent order accounts of the game arrived; the view shows them. */
public final class TencentInfoConsumer implements Consumer<CheckUserResult> {
    public final RechargePresenter presenter;

    public TencentInfoConsumer(RechargePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(CheckUserResult result) throws Exception {
        presenter.mRootView.showCheckUser(result);
    }
}
