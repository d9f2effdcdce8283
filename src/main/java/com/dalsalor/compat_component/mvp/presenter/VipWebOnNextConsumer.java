package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.FanUserListResult;

import io.reactivex.functions.Consumer;

/**
 * Fan accounts that can be bound on the VIP page: code 0 offers them in a popup, 1001 is an
 * expired login, anything else shows the server message.
 */
public final class VipWebOnNextConsumer implements Consumer<Object> {
    public final VipWebPresenter presenter;

    public VipWebOnNextConsumer(VipWebPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) {
        FanUserListResult result = (FanUserListResult) o;
        if (presenter.mRootView == null || result == null) {
            return;
        }
        if (result.getCode() == 0) {
            presenter.mRootView.showFanUsers(result);
        } else if (result.getCode() == 1001) {
            presenter.mRootView.hideLoading();
        } else {
            presenter.mRootView.showMessage(result.getMessage());
        }
    }
}
